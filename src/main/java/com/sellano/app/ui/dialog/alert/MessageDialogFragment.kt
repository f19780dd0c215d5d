/*
 * Builds an alert dialog with an optional title, a message and up to two buttons, then restyles
 * its text and button colors once it is shown. The factory writes the texts, the button label ids
 * and the cancelable flag into the arguments bundle. The click listener and the positive color go
 * into plain fields, which is why onCreate retains the instance. onCreateDialog reads the bundle
 * back and hands one listener to both buttons. Styling waits for the show listener, when the
 * message, title and button views can be looked up, and show refuses to add a second copy under
 * the same tag.
 */
package com.sellano.app.ui.dialog.alert

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.sellano.app.R
import com.sellano.app.R.id as ViewIds
import com.sellano.app.extension.setTextColorRes

class MessageDialogFragment : DialogFragment() {

  companion object {
    /**
     * Each value except the listener and the positive color goes into the bundle under the string
     * keys that onCreateDialog reads back; passing 0 for a label id leaves that button out.
     */
    fun newInstance(
      title: String? = null,
      message: String,
      @StringRes positiveId: Int,
      @StringRes negativeId: Int = 0,
      cancelable: Boolean = true,
      @ColorRes buttonPositiveColor: Int? = null,
      onClickListener: DialogInterface.OnClickListener? = null
    ) = MessageDialogFragment().apply {
      // These live only in fields, so after a configuration change they survive only through the
      // retainInstance set in onCreate.
      this.onClickListener = onClickListener
      this.buttonPositiveColor = buttonPositiveColor

      val b = Bundle()
      b.putString("title", title)
      b.putString("message", message)
      b.putInt("positiveId", positiveId)
      b.putInt("negativeId", negativeId)
      b.putBoolean("cancelable", cancelable)
      arguments = b
    }
  }

  /**
   * One listener receives both buttons; its which argument is DialogInterface.BUTTON_POSITIVE or
   * BUTTON_NEGATIVE.
   */
  var onClickListener: DialogInterface.OnClickListener? = null
  var onDismissListener: DialogInterface.OnDismissListener? = null
  @ColorRes
  private var buttonPositiveColor: Int? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    retainInstance = true
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // newInstance always sets arguments; a fragment created any other way throws here.
    val bundle = arguments!!
    val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
    // A null title leaves the dialog without a title row.
    bundle.getString("title")?.let { builder.setTitle(it) }
    bundle.getString("message")?.let { builder.setMessage(it) }
    builder.setCancelable(bundle.getBoolean("cancelable"))
    // Zero marks a missing button, so with the default negativeId of 0 only the positive button
    // appears.
    bundle.getInt("positiveId").let { if (it != 0) builder.setPositiveButton(it, onClickListener) }
    bundle.getInt("negativeId").let { if (it != 0) builder.setNegativeButton(it, onClickListener) }
    val dialog = builder.create()
    // FLAG_FULLSCREEN on the dialog window hides the status bar while the dialog is up.
    dialog.window!!.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
      WindowManager.LayoutParams.FLAG_FULLSCREEN)
    dialog.setOnShowListener { customizeDialogStyle() }
    return dialog
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // Runs after the base class has done its dismiss handling; newInstance never sets this field,
    // so callers assign it directly.
    onDismissListener?.onDismiss(dialog)
  }

  override fun show(manager: FragmentManager, tag: String?) {
    // The tag check stops a double call from stacking two identical dialogs, and the isDestroyed
    // check avoids committing to a manager that is already torn down.
    if (manager.findFragmentByTag(tag) == null && !manager.isDestroyed) {
      super.show(manager, tag)
    }
  }

  private fun customizeDialogStyle() {
    val textView = dialog?.findViewById<TextView>(android.R.id.message)
    val alertTitle = dialog?.findViewById<TextView>(ViewIds.alertTitle)
    val okBtn = dialog?.findViewById<Button>(android.R.id.button1)
    val cancelBtn = dialog?.findViewById<Button>(android.R.id.button2)

    textView?.let { TextViewCompat.setTextAppearance(it, R.style.AlertDialogText) }
    alertTitle?.let { TextViewCompat.setTextAppearance(it, R.style.AlertDialogTitle) }
    // Falls back to blueAccent when newInstance received no color, while the negative button
    // always uses gray_56.
    okBtn?.setTextColorRes(buttonPositiveColor ?: R.color.blueAccent)
    cancelBtn?.setTextColorRes(R.color.gray_56)
  }
}
