/*
 * Builds an AlertDialog that shows either a text message or a PinBox for PIN entry, configured
 * from the argument bundle that the two factories fill in. Button clicks and dismissals go to one
 * PinDialogListener, which keeps a dismissal caused by a button click from also being reported as
 * a plain dismissal. In PIN mode, onStart keeps the positive button disabled until the PIN has the
 * PinBox's full digit count. The PinBox can also move focus to the positive button or submit
 * through it, and pin returns the entered text.
 */
package com.sellano.app.lib.pinlogin

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.sellano.app.R

class PinDialogFragment : DialogFragment() {

    /**
     * Only set in PIN mode; it stays null when a message is shown, so pin then returns an empty
     * string.
     */
    var pinBox: PinBox? = null
        private set
    var pinDialogListener: PinDialogListener? = null

    /**
     * Subclasses implement onClickButton and onDismissDialog, and this base class decides which of
     * them a dismissal reaches.
     */
    abstract class PinDialogListener : DialogInterface.OnClickListener,
        DialogInterface.OnDismissListener {
        // Dismissals caused by a button click are not reported through onDismissDialog
        private var isButtonClicked = false

        override fun onClick(dialogInterface: DialogInterface, i: Int) {
            isButtonClicked = true
            onClickButton(dialogInterface, i)
        }

        override fun onDismiss(dialogInterface: DialogInterface) {
            if (!isButtonClicked) {
                onDismissDialog(dialogInterface)
            }
        }

        abstract fun onDismissDialog(dialogInterface: DialogInterface)

        abstract fun onClickButton(dialogInterface: DialogInterface, i: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retaining the instance keeps pinDialogListener, which is not in the arguments, across
        // configuration changes.
        retainInstance = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The arguments must come from one of the factories; the PIN factory stores no "message",
        // so this is null there and the PinBox branch runs.
        val title = arguments!!.getString("title")
        val message = arguments!!.getString("message")
        // A missing or zero resource id reads as 0, which the checks below treat as "no button".
        val positiveId = arguments!!.getInt("positiveId")
        val negativeId = arguments!!.getInt("negativeId")
        val cancelable = arguments!!.getBoolean("cancelable")

        // Both factories may set pinDialogListener before the dialog is built; a listener set
        // after onCreateDialog is never wired to the buttons.
        val builder = AlertDialog.Builder(activity!!, R.style.AlertDialogTheme)
            .setCancelable(cancelable)
        // A non-empty message shows plain text; a null or empty one shows the PinBox instead.
        if (TextUtils.isEmpty(message) == false) {
            val messageTextView = TextView(ContextThemeWrapper(context, R.style.TextView_PinDialog))
            messageTextView.text = message
            builder.setView(messageTextView)
        } else {
            pinBox = PinBox(context)
            builder.setView(pinBox)
        }
        if (positiveId > 0) {
            builder.setPositiveButton(positiveId, pinDialogListener)
        }
        if (negativeId > 0) {
            builder.setNegativeButton(negativeId, pinDialogListener)
        }
        if (TextUtils.isEmpty(title) == false) {
            builder.setTitle(title)
        }

        return builder.create().apply {
            setCancelable(cancelable)
            // Opens the soft keyboard as soon as the dialog appears, so PIN typing can start at
            // once.
            window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
    }

    override fun onStart() {
        super.onStart()
        // AlertDialog buttons exist only once the dialog is shown, so the wiring happens here
        // rather than in onCreateDialog.
        val alertDialog = dialog as AlertDialog?
        if (alertDialog != null && pinBox != null) {
            val button: Button? = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            // In PIN mode this requires a positive button, meaning positiveId above 0; the button
            // starts disabled.
            button!!.isEnabled = false
            pinBox!!.setTextListener(object : PinBox.TextListener {
                override fun onTextChanged(text: CharSequence) {
                    if (button != null) {
                        // With 4 digits, "123" leaves the button disabled, and "1234" enables it.
                        button.isEnabled = text.length == pinBox!!.getDigits()
                    }
                }

                override fun focusPositiveButton() {
                    if (button != null) {
                        button.requestFocus()
                    }
                }

                override fun onSubmit() {
                    if (button != null) {
                        // Triggers the positive button's handler, so the listener's onClick runs
                        // just as it would for a tap.
                        button.callOnClick()
                    }
                }
            })
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // If a fragment with this tag is already attached, nothing is shown, so repeated calls do
        // not stack dialogs.
        if (manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag)
        }
    }

    val pin: String get() = pinBox?.getPin() ?: ""

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener drops this call when a button click caused the dismissal.
        pinDialogListener?.onDismiss(dialog)
    }

    companion object {

        /**
         * Creates the PIN-entry dialog; no message is stored.
         */
        fun newInstance(
            title: String?, positiveId: Int, negativeId: Int,
            listener: PinDialogListener?, cancelable: Boolean
        ): PinDialogFragment {
            val pinDialogFragment = PinDialogFragment()
            pinDialogFragment.pinDialogListener = listener

            val args = Bundle()
            args.putString("title", title)
            args.putInt("positiveId", positiveId)
            args.putInt("negativeId", negativeId)
            args.putBoolean("cancelable", cancelable)
            pinDialogFragment.arguments = args

            return pinDialogFragment
        }

        /**
         * A non-empty message turns this into a text-only dialog with no PinBox.
         */
        fun newInstance(
            title: String?, message: String?, positiveId: Int, negativeId: Int,
            listener: PinDialogListener?, cancelable: Boolean
        ): PinDialogFragment {
            val pinDialogFragment = PinDialogFragment()
            pinDialogFragment.pinDialogListener = listener

            val args = Bundle()
            args.putString("title", title)
            args.putString("message", message)
            args.putInt("positiveId", positiveId)
            args.putInt("negativeId", negativeId)
            args.putBoolean("cancelable", cancelable)
            pinDialogFragment.arguments = args

            return pinDialogFragment
        }
    }
}
