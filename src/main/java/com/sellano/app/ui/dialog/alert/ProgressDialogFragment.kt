/*
 * Shows a frameless dialog with no title, holding a spinning icon and a loading message while work
 * runs. The factory stores the message in the arguments and the cancelability on the fragment, and
 * onCreate retains the instance. The isDismissed flag is set in onDismiss and cleared in show. It
 * lets isShowing, and the duplicate check in show, treat a dialog that has been dismissed but is
 * still registered under its tag as gone.
 */
package com.sellano.app.ui.dialog.alert

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.sellano.app.R
import com.sellano.app.R.id as ViewIds

class ProgressDialogFragment : DialogFragment() {

  companion object {

    fun newInstance(cancellable: Boolean, loadingMessage: String): ProgressDialogFragment {
      val pdf = ProgressDialogFragment()
      pdf.barColor = pdf.barColor
      // isCancelable on the fragment decides whether back press or an outside touch can dismiss
      // the spinner.
      pdf.isCancelable = cancellable
      val b = Bundle()
      b.putString("loadingMessage", loadingMessage)
      pdf.arguments = b
      return pdf
    }
  }

  @ColorInt var barColor = 0
  private var isDismissed = false

  /**
   * This is true only while a dialog exists, its window is showing, and onDismiss has not yet run
   * for this instance.
   */
  val isShowing: Boolean
    get() = dialog != null && dialog!!.isShowing && !isDismissed

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    retainInstance = true
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val inflater = requireActivity().layoutInflater
    // The view is inflated with no parent because it becomes the dialog's content through
    // setContentView.
    val view = inflater.inflate(R.layout.dialog_progress, null)
    view.visibility = View.VISIBLE

    val icon = view.findViewById<ImageView>(ViewIds.icon)!!
    val rotateAnim = AnimationUtils.loadAnimation(context, R.anim.rotate)
    // fillAfter keeps the icon at its final rotation when the animation ends instead of snapping
    // back.
    rotateAnim.fillAfter = true
    icon.startAnimation(rotateAnim)

    // The text view is made visible only when the bundle actually holds a message.
    requireArguments().getString("loadingMessage")?.let {
      view.findViewById<TextView>(ViewIds.text)!!.run {
        text = it
        visibility = View.VISIBLE
      }
    }
    return Dialog(requireActivity()).apply {
      // requestWindowFeature must come before setContentView, or Android throws.
      requestWindowFeature(Window.FEATURE_NO_TITLE)
      // The transparent window background removes the default dialog frame, so only the layout's
      // own drawing shows.
      window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      setContentView(view)
    }
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    isDismissed = true
  }

  /**
   * Adding through a transaction with commitAllowingStateLoss lets the spinner be shown even after
   * state is saved, where plain show would throw; the same-tag check prevents stacking. A dismissed
   * dialog still found under the tag is on its way out and does not count.
   */
  override fun show(manager: FragmentManager, tag: String?) {
    val shown = manager.findFragmentByTag(tag)
    if (shown == null || (shown as? ProgressDialogFragment)?.isDismissed == true) {
      // Clearing the flag lets an instance that was shown before report isShowing again after this
      // add.
      isDismissed = false
      val transaction = manager.beginTransaction()
      transaction.add(this, tag)
      transaction.commitAllowingStateLoss()
    }
  }
}
