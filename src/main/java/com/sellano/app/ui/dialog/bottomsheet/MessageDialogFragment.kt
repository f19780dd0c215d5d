/*
 * Shows a text message as the body of a bottom sheet, framed by the base class's title and
 * bottom-button layout. newInstance puts the message under its own key, next to the base class's
 * title and button keys, and sets the cancelable and dismiss-on-click flags.
 */
package com.sellano.app.ui.dialog.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.sellano.app.R

class MessageDialogFragment : BottomSheetDialogFragment() {

    /**
     * The layout's root view must be a TextView, or the cast below throws.
     */
    override fun createContentView(): View {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.layout_bottom_sheet_message, null)

        (view as TextView).apply {
            // A missing message key gives an empty string.
            text = arguments?.getString(KEY_MESSAGE, "")
        }

        return view
    }


    companion object {
        private const val KEY_MESSAGE = "message"

        /**
         * With a null title and both button ids 0, the base class shows the message alone.
         * isCancelable controls whether back presses and outside taps can close the sheet.
         */
        fun newInstance(title: String?, message: String, positiveButton:Int, negativeButton:Int, cancelable:Boolean=true, dismissOnButtonClick:Boolean = true, onClickListener: DialogInterface.OnClickListener?): MessageDialogFragment {
            return MessageDialogFragment().apply {
                this.onClickListener = onClickListener

                arguments = Bundle().apply {
                    putString(KEY_MESSAGE, message)
                    putString(KEY_TITLE, title)
                    putInt(KEY_POSITIVE_BUTTON, positiveButton)
                    putInt(KEY_NEGATIVE_BUTTON, negativeButton)
                }
                isCancelable = cancelable
                this.dismissOnButtonClick = dismissOnButtonClick
            }
        }
    }

}
