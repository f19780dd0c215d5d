/*
 * Shows a file-preview layout with a delete button as a bottom sheet. newInstance stores the image
 * URL in the arguments, attaches the click listener, removes the dim and turns on
 * cancel-on-dismiss. It sets no title or buttons, so the base class shows the preview layout
 * alone. Pressing delete reports BUTTON_POSITIVE. Any dismissal reaches the listener as
 * BUTTON_NEGATIVE through the base onDismiss, unless an onDismissListener is set.
 */
package com.sellano.app.ui.dialog.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import com.sellano.app.R
import com.pnikosis.materialishprogress.ProgressWheel

class FilePreviewDialogFragment: BottomSheetDialogFragment() {

    override fun createContentView(): View {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.layout_bottom_sheet_file_preview, null)

        val imageView = view.findViewById<ImageView>(R.id.image)
        val buttonDelete = view.findViewById<ImageButton>(R.id.buttonDelete)!!
        val progressWheel = view.findViewById<ProgressWheel>(R.id.progressWheel)!!

        val imageUrl = requireArguments().getString(KEY_IMAGE_URL)
        progressWheel.visibility = View.VISIBLE
        // This click skips buttonListener, so dismissOnButtonClick does not apply and the sheet
        // stays open unless the listener closes it.
        buttonDelete.setOnClickListener {
            onClickListener?.onClick(bottomSheetDialog, DialogInterface.BUTTON_POSITIVE)
        }

        return view
    }


    companion object {

        private const val KEY_IMAGE_URL = "image_url"

        fun newInstance(imageUrl:String, onClickListener: DialogInterface.OnClickListener?=null):FilePreviewDialogFragment{
            return FilePreviewDialogFragment().apply {
                this.onClickListener = onClickListener
                removeDim = true

                val args = Bundle()
                args.putString(KEY_IMAGE_URL, imageUrl)
                // With this set, swiping or tapping outside the sheet reaches the listener as a
                // negative click.
                setCancelOnDismiss(true)
                arguments = args
                showTitleBarDivider(true)
            }
        }

    }
}
