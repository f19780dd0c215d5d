/*
 * Shows an alert dialog built from strings in the fragment arguments, with web addresses in the
 * message made tappable. Button clicks and dismissals go to listeners passed to newInstance. Those
 * listeners are kept only in fields, not in the bundle, so onCreate retains the instance to keep
 * them. Every button reports to onClick, which sets a flag; onDismiss checks it so the dismiss
 * listener hears only dismissals that no button caused.
 */
package com.ib.foreceup.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ib.foreceup.R

class UpdateDialogFragment : DialogFragment(), DialogInterface.OnClickListener {

    companion object {
        const val TitleKey = "title"
        const val MessageKey = "message"
        const val PositiveButtonKey = "positiveButton"
        const val NegativeButtonKey = "negativeButton"
        const val NeutralButtonKey = "neutralButton"

        /**
         * Text values go into the arguments bundle, and a null button label leaves that button out
         * when the dialog is built.
         */
        fun newInstance(
            title: String,
            message: String,
            positiveButton: String?,
            negativeButton: String?,
            neutralButton: String?,
            isCancellable: Boolean,
            onClickListener: DialogInterface.OnClickListener,
            onDismissListener: DialogInterface.OnDismissListener
        ) = UpdateDialogFragment().apply {
            this.onClickListener = onClickListener
            this.onDismissListener = onDismissListener
            this.isCancelable = isCancellable
            arguments = Bundle().apply {
                putString(TitleKey, title)
                putString(MessageKey, message)
                putString(PositiveButtonKey, positiveButton)
                putString(NegativeButtonKey, negativeButton)
                putString(NeutralButtonKey, neutralButton)
            }
        }
    }

    private var onClickListener: DialogInterface.OnClickListener? = null
    private var onDismissListener: DialogInterface.OnDismissListener? = null
    /**
     * Any button click sets this and nothing clears it, so after a click onDismiss no longer calls
     * onDismissListener.
     */
    private var isDismissedOnButtonClick: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, and with it the listener fields that the arguments bundle lacks,
        // when the host activity is recreated.
        retainInstance = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val alertDialog = arguments?.let { params ->
            val builder = AlertDialog.Builder(activity!!)
            params.getString(TitleKey)?.let { builder.setTitle(it) }
            // The message goes into a themed TextView so that links found by Linkify respond to
            // taps through LinkMovementMethod.
            params.getString(MessageKey)?.let { message ->
                val contextThemeWrapper = ContextThemeWrapper(context, R.style.UpdateDialogText)
                val textView = TextView(contextThemeWrapper)
                val spannableString = SpannableString(message)
                Linkify.addLinks(spannableString, Linkify.WEB_URLS)
                textView.text = spannableString
                textView.movementMethod = LinkMovementMethod.getInstance()
                builder.setView(textView)
            }
            params.getString(PositiveButtonKey)?.let { builder.setPositiveButton(it, this) }
            params.getString(NeutralButtonKey)?.let { builder.setNeutralButton(it, this) }
            params.getString(NegativeButtonKey)?.let { builder.setNegativeButton(it, this) }
            return@let builder.create()
        }

        return (alertDialog as Dialog).apply { window!!.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Skipped when a button led to the dismissal, since onClick has already told the caller.
        if (!isDismissedOnButtonClick) onDismissListener?.onDismiss(dialog)
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        isDismissedOnButtonClick = true
        onClickListener?.onClick(dialog, which)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Does nothing when a fragment with this tag is already in the manager, so repeated calls
        // do not stack dialogs.
        if (manager.findFragmentByTag(tag) == null) super.show(manager, tag)
    }
}
