/*
 * Shows a list of strings either as a plain list, where a tap picks an item and closes the dialog,
 * or as a single-choice list with OK and Cancel buttons. Which form appears depends on the initial
 * selection and the mode. Title, items and selection travel in the arguments bundle, while the
 * mode and the listener live in fields that retainInstance keeps. One listener receives item taps,
 * with which set to the item index, and button presses, with which set to a negative BUTTON_
 * constant. Styling runs from show after a short delay rather than from a show listener.
 */
package com.sellano.app.ui.dialog.alert

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.sellano.app.R
import com.sellano.app.R.id as ViewIds
import com.sellano.app.extension.setTextColorRes
import com.sellano.app.util.runAfter

class OptionsDialogFragment : DialogFragment() {

  companion object {
    fun newInstance(
      title: String? = null,
      items: List<String>,
      selection: Int = -1,
      icons: IntArray? = null,
      textColors: IntArray? = null,
      subTitle: String? = null,
      mode: Mode? = null,
      onClickListener: DialogInterface.OnClickListener?
    ) = OptionsDialogFragment().apply {
      // Mode and listener live only in fields, so the instance is retained to keep them across
      // configuration changes.
      retainInstance = true
      this.mode = mode
      this.onClickListener = onClickListener

      val b = Bundle()
      b.putString("title", title)
      b.putInt("selectedItemPos", selection)
      // The list keeps its order, so the which passed to the listener for an item tap is that
      // item's index in items.
      b.putCharSequenceArray("items", items.toTypedArray())
      arguments = b
    }
  }

  enum class Mode { SINGLE_CHOICE, MULTIPLE_CHOICE, DISMISS_ON_CLICK }

  private var onClickListener: DialogInterface.OnClickListener? = null

  /**
   * newInstance overwrites this default with its mode argument, which defaults to null; null then
   * behaves like DISMISS_ON_CLICK in both checks of onCreateDialog.
   */
  private var mode: Mode? = Mode.DISMISS_ON_CLICK
  @ColorRes
  private var buttonPositiveColor: Int? = null

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val bundle = arguments!!
    // Throws if the fragment is not attached to an activity when the dialog is built.
    val builder = AlertDialog.Builder(activity!!, R.style.AlertDialogTheme)

    bundle.getString("title")?.let { builder.setTitle(it) }
    val selection = bundle.getInt("selectedItemPos")
    val items = bundle.getCharSequenceArray("items")
    // With selection -1 and a null mode, this gives a plain list with no buttons. With selection
    // 2, the third item is checked and OK and Cancel are added. MULTIPLE_CHOICE with -1 also takes
    // this plain-list branch and only gains the buttons below. SINGLE_CHOICE with -1 shows radio
    // items with none checked.
    if (selection < 0 && mode != Mode.SINGLE_CHOICE) {
      builder.setItems(items, onClickListener)
    } else {
      builder.setSingleChoiceItems(items, selection, onClickListener)
    }
    if (selection >= 0 || mode == Mode.SINGLE_CHOICE || mode == Mode.MULTIPLE_CHOICE) {
      builder.setPositiveButton(R.string.button_ok, onClickListener)
      builder.setNegativeButton(R.string.button_cancel, onClickListener)
    }
    return builder.create()
  }

  override fun show(manager: FragmentManager, tag: String?) {
    if (manager.findFragmentByTag(tag) == null) {
      super.show(manager, tag)
      // style the buttons once the dialog has been laid out
      runAfter(10L) { customizeDialogStyle() }
    }
  }

  private fun customizeDialogStyle() {
    // A list dialog may have no message or title view, so each lookup can return null and the ?.
    // calls skip it.
    val textView = dialog?.findViewById<TextView>(android.R.id.message)
    val alertTitle = dialog?.findViewById<TextView>(ViewIds.alertTitle)
    val okBtn = dialog?.findViewById<Button>(android.R.id.button1)
    val cancelBtn = dialog?.findViewById<Button>(android.R.id.button2)

    textView?.let { TextViewCompat.setTextAppearance(it, R.style.AlertDialogText) }
    alertTitle?.let { TextViewCompat.setTextAppearance(it, R.style.AlertDialogTitle) }
    okBtn?.setTextColorRes(buttonPositiveColor ?: R.color.blueAccent)
    cancelBtn?.setTextColorRes(R.color.gray_56)
  }
}
