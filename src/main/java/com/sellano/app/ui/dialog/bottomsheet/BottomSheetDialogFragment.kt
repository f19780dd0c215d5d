/*
 * Builds a Material BottomSheetDialog from values in the arguments Bundle: a title, an optional
 * subtitle, optional title-bar and bottom-bar buttons given as string resource ids, and a body
 * view taken from createContentView, which subclasses override. onCreateDialog reads the Bundle
 * and picks one of two paths: with no title and no bottom buttons the body alone becomes the
 * sheet, otherwise the body is placed inside the dialog_bottom_sheet layout and initTitleBar and
 * initButtons set up the two bars. All four buttons share one click handler that can dismiss the
 * sheet and reports BUTTON_POSITIVE or BUTTON_NEGATIVE to onClickListener. When the sheet is
 * dismissed, onDismissListener is told or, if cancel-on-dismiss is set, the dismissal is reported
 * as a negative click. showFullScreen, removeDim and the title-bar divider flag are read only
 * while the dialog is created, so they must be set before it is shown.
 */
package com.sellano.app.ui.dialog.bottomsheet

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sellano.app.R
import com.sellano.app.extension.setTextSizeSp
import com.sellano.app.util.DeviceUtil

open class BottomSheetDialogFragment: DialogFragment() {

    /**
     * Assigned in onCreateDialog. buttonListener and subclasses use it, so it must not be read
     * before the dialog is created.
     */
    protected lateinit var bottomSheetDialog:BottomSheetDialog

    /**
     * Set only by newInstance and returned by the default createContentView. A null value leaves
     * the sheet without a body.
     */
    private var contentView: View? = null
    protected var textTitle: TextView? = null
    protected var buttonTitlePositive: TextView? = null
    protected var buttonTitleNegative: TextView? = null
    /**
     * Bottom-bar buttons, looked up only when at least one bottom button id is nonzero. Until then
     * they stay null and the enable setters do nothing.
     */
    private var buttonPositive:TextView? = null
    private var buttonNegative:TextView? = null

    protected var onClickListener: DialogInterface.OnClickListener? = null
    protected var showFullScreen = false

    /**
     * When true, any button click dismisses the sheet before onClickListener is called.
     */
    var dismissOnButtonClick = true
    protected var removeDim = false
    /**
     * When true and no onDismissListener is set, onDismiss reports the dismissal as a
     * BUTTON_NEGATIVE click.
     */
    private var isCancelOnDismiss = false
    var onDismissListener: DialogInterface.OnDismissListener? = null

    // Shared click handler for the title bar and bottom bar buttons
    private val buttonListener = { v: View ->
        if (dismissOnButtonClick)
            bottomSheetDialog.dismiss()

        if (onClickListener != null) {
            // The result is chosen by comparing view references, so the title-bar and bottom-bar
            // buttons of the same kind report the same constant. If dismissOnButtonClick is true,
            // the sheet is already dismissed when the callback runs.
            if (v == buttonPositive || v == buttonTitlePositive)
                onClickListener?.onClick(bottomSheetDialog, DialogInterface.BUTTON_POSITIVE)
            else if (v == buttonNegative || v == buttonTitleNegative)
                onClickListener?.onClick(bottomSheetDialog, DialogInterface.BUTTON_NEGATIVE)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) : Dialog {
        bottomSheetDialog = BottomSheetDialog(requireContext(), theme)

        // Throws if no arguments were set. Every newInstance in these files sets them.
        val args = arguments!!
        val title = args.getString(KEY_TITLE)
        val subTitle = args.getString(KEY_SUB_TITLE)
        // A value of 0 means "no button", because getInt returns the default 0 when the key is
        // missing.
        val titlePositiveButton = args.getInt(KEY_TITLE_POSITIVE_BUTTON, 0)
        val titleNegativeButton = args.getInt(KEY_TITLE_NEGATIVE_BUTTON, 0)
        val positiveButton = args.getInt(KEY_POSITIVE_BUTTON, 0)
        val negativeButton = args.getInt(KEY_NEGATIVE_BUTTON, 0)

        // Only the title and the bottom buttons are checked here, so title-bar buttons alone do
        // not bring in the wrapper layout. A sheet with none of these shows only the body view.
        if (title.isNullOrEmpty() && positiveButton==0 && negativeButton==0 ){
            val view = createContentView()
            view?.let {
                bottomSheetDialog.setContentView(it)
            }
        }
        else {
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.dialog_bottom_sheet, null)

            initTitleBar(view, title, titlePositiveButton, titleNegativeButton, subTitle)
            initButtons(view, positiveButton, negativeButton)

            // The wrapper layout becomes the dialog content only when createContentView returns a
            // view.
            createContentView()?.let {
                view.findViewById<FrameLayout>(R.id.contentView)!!.addView(it)
                bottomSheetDialog.setContentView(view)
            }
        }

        if (showFullScreen){
            // Sizing waits for the show callback, so the sheet container is looked up after the
            // dialog has built its layout.
            bottomSheetDialog.setOnShowListener {
                setupFullHeight(it as BottomSheetDialog)
            }

        }

        if (removeDim)
            // window may be null, so the flag is cleared only when a window exists.
            bottomSheetDialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        return bottomSheetDialog
    }


    /**
     * Read in initTitleBar, so showTitleBarDivider has to be called before the dialog is created.
     */
    private var isShowTitleBarDivider = false

    /**
     * The title bar stays visible if the title is non-empty or a positive title button is set. A
     * negative title button on its own does not keep it: with an empty title and only a negative
     * id, the whole bar is hidden.
     */
    private fun initTitleBar(parentView: View, title:String?, positiveTitleButtonRes: Int, negativeTitleButtonRes: Int, subTitle: String?) {
        if (!title.isNullOrEmpty() || positiveTitleButtonRes != 0) {
            parentView.findViewById<View>(R.id.title_bar_divider)!!
                .visibility = if (isShowTitleBarDivider) View.VISIBLE else View.GONE

            textTitle = parentView.findViewById(R.id.textTitle)
            textTitle?.text = title

            val textSubTitle = parentView.findViewById<TextView>(R.id.textSubTitle)
            textSubTitle?.text = subTitle

            // When a subtitle is shown, the title shrinks to 15sp. It gets 16/14/16/26 dp padding
            // (left/top/right/bottom), converted to pixels through DeviceUtil.
            if (!subTitle.isNullOrEmpty()) {
                textTitle!!.setTextSizeSp( 15F)
                textTitle!!.setPadding(
                    DeviceUtil.dpToPx(requireContext(), 16F).toInt(),
                    DeviceUtil.dpToPx(requireContext(), 14F).toInt(),
                    DeviceUtil.dpToPx(requireContext(), 16F).toInt(),
                    DeviceUtil.dpToPx(requireContext(), 26F).toInt(),
                )
            }

            buttonTitlePositive = parentView.findViewById(R.id.buttonTitlePositive)
            // Each title-bar button is shown and wired to buttonListener only when its resource id
            // is nonzero. Otherwise it is hidden with GONE.
            if (positiveTitleButtonRes != 0) {
                buttonTitlePositive?.apply {
                    visibility = View.VISIBLE
                    setOnClickListener { buttonListener(it) }
                    setText(positiveTitleButtonRes)
                }
            } else buttonTitlePositive?.visibility = View.GONE

            buttonTitleNegative = parentView.findViewById(R.id.buttonTitleNegative)
            if (negativeTitleButtonRes != 0) {
                buttonTitleNegative?.apply {
                    visibility = View.VISIBLE
                    setOnClickListener { buttonListener(it) }
                    setText(negativeTitleButtonRes)
                }
            } else buttonTitleNegative?.visibility = View.GONE
        } else {
            parentView.findViewById<View>(R.id.titleBar)!!.visibility = View.GONE
        }
    }


    private fun initButtons(parentView: View, positiveButton : Int, negativeButton : Int){

        // When both ids are 0, the whole bottom bar is hidden and the bottom-button fields stay
        // null.
        if (positiveButton==0&&negativeButton==0){
            parentView.findViewById<View>(R.id.bottomBar)!!.visibility = View.GONE
        }
        else {
            buttonPositive = parentView.findViewById(R.id.buttonPositive)
            buttonNegative = parentView.findViewById(R.id.buttonNegative)

            if (positiveButton!=0||negativeButton!=0){
                buttonPositive?.apply {
                    // A missing button is made INVISIBLE rather than GONE, so it keeps its space
                    // and the other button does not move.
                    visibility = if (positiveButton != 0) View.VISIBLE else View.INVISIBLE
                    setOnClickListener { buttonListener(it) }
                    if (positiveButton != 0) setText(positiveButton)
                }

                buttonNegative?.apply {
                    visibility = if (negativeButton != 0) View.VISIBLE else View.INVISIBLE
                    setOnClickListener { buttonListener(it) }
                    if (negativeButton != 0) setText(negativeButton)
                }

                // The divider is shown only when a negative button exists. For example, a
                // positive-only sheet hides it.
                parentView.findViewById<View>(R.id.divider)!!.visibility = if (negativeButton!=0) View.VISIBLE else View.GONE
            }

        }
    }

    fun showTitleBarDivider(showTitleBarDivider: Boolean){
        this.isShowTitleBarDivider = showTitleBarDivider
    }


    /**
     * Hook for subclasses to supply the body. The default returns the view given to newInstance,
     * and null means no body.
     */
    open fun createContentView(): View? = contentView


    /**
     * Runs on every dismissal, including those triggered by buttonListener. When an
     * onDismissListener is set it is the only one notified, and the cancel-on-dismiss negative
     * click is skipped.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        when {
            onDismissListener!=null -> onDismissListener?.onDismiss(dialog)
            isCancelOnDismiss -> onClickListener?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // If a fragment with this tag is already in the manager, the call does nothing, so
        // repeated calls do not stack copies of the sheet.
        if (manager.findFragmentByTag(tag)==null)
            super.show(manager, tag)
    }

    fun setCancelOnDismiss(cancelOnDismiss: Boolean) {
        isCancelOnDismiss = cancelOnDismiss
    }

    /**
     * Affects only the bottom-bar buttons. It has no effect before onCreateDialog has looked them
     * up.
     */
    protected fun setButtonPositiveEnabled(enabled: Boolean){
        buttonPositive?.isEnabled = enabled
    }

    protected fun setButtonNegativeEnabled(enabled: Boolean){
        buttonNegative?.isEnabled = enabled
    }


    /**
     * Sets the sheet height to the window height minus the action bar height (e.g. 2000 − 150 =
     * 1850 px), then expands it. The casts require the host context to be an Activity.
     */
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {

        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams

        val windowHeight = DeviceUtil.getWindowHeight(context as Activity)
        DeviceUtil.getStatusBarHeight(context as Activity)
        val actionBarHeight = DeviceUtil.getActionBarHeight(context as Activity)
        if (layoutParams != null) {
            layoutParams.height = windowHeight - actionBarHeight
        }
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {

        /**
         * Argument keys shared with subclasses, which write the same keys into their own Bundles.
         */
        const val KEY_TITLE = "title"
        const val KEY_TITLE_POSITIVE_BUTTON = "title_positive_button"
        const val KEY_TITLE_NEGATIVE_BUTTON = "title_negative_button"
        const val KEY_POSITIVE_BUTTON = "positive_button"
        const val KEY_NEGATIVE_BUTTON = "negative_button"
        const val KEY_SUB_TITLE = "sub_title"

        /**
         * contentView is kept in a field, not in the Bundle. No title-bar button keys are written,
         * so instances made here show no title-bar buttons.
         */
        fun newInstance(contentView: View, title: String, positiveButtonRes:Int, negativeButtonRes:Int, subTitle:String? = null): BottomSheetDialogFragment {
            return BottomSheetDialogFragment().apply {
                this.contentView = contentView
                arguments = Bundle().apply {
                    putString(KEY_TITLE, title)
                    putInt(KEY_POSITIVE_BUTTON, positiveButtonRes)
                    putInt(KEY_NEGATIVE_BUTTON, negativeButtonRes)
                    putString(KEY_SUB_TITLE, subTitle)
                }
            }
        }
    }
}
