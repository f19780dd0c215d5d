/*
 * Shows a bottom sheet with a single-choice list of string options. The chosen row gets a check
 * drawable, and each row may have its own start icon and text color. newInstance packs the
 * options, selection, icons, colors, title and subtitle into the arguments bundle, and keeps the
 * click listener on the fragment itself. createContentView later reads the bundle back to build a
 * ListView whose adapter styles each row. A row tap reports its position to that listener.
 */
package com.sellano.app.ui.dialog.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.ListView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import androidx.annotation.Nullable
import androidx.core.content.ContextCompat
import com.sellano.app.R
import com.sellano.app.extension.setTextColorRes

class OptionsDialogFragment : BottomSheetDialogFragment() {

    companion object {
        private const val KEY_SELECTION = "selection"
        private const val KEY_OPTIONS = "options"
        private const val KEY_OPTIONS_ICON = "options_icon"
        private const val KEY_OPTIONS_COLORS = "options_colors"

        /**
         * icons and textColors are indexed by option position, so when given they need at least as
         * many entries as options. A selection of -1 matches no row because positions start at 0.
         */
        fun newInstance(
            title: String? = null,
            options: Array<String>,
            @IntRange(from = -1, to = Int.MAX_VALUE.toLong()) selection: Int = -1,
            @DrawableRes @Nullable icons: IntArray? = null,
            @ColorRes @Nullable textColors: IntArray? = null,
            subTitle: String? = null,
            onClickListener: DialogInterface.OnClickListener? = null,
        ): OptionsDialogFragment {
            return OptionsDialogFragment().also {
                it.onClickListener = onClickListener

                it.arguments = Bundle().apply {
                    putString("title", title)
                    putStringArray(KEY_OPTIONS, options)
                    putInt(KEY_SELECTION, selection)
                    putIntArray(KEY_OPTIONS_ICON, icons)
                    putIntArray(KEY_OPTIONS_COLORS, textColors)
                    putString("sub_title", subTitle)
                }
                it.setCancelOnDismiss(false)
                it.showTitleBarDivider(true)
            }
        }
    }

    override fun createContentView(): View {
        val listView = ListView(context)
        // Falls back to a zero margin when no context is attached.
        val margin = context?.resources?.getDimension(R.dimen.margin_10)?.toInt() ?: 0
        listView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            .apply {
                topMargin = margin
                bottomMargin = margin
            }
        listView.dividerHeight = 0

        // The bundle comes from newInstance, so the non-null assertion holds there. The -1 default
        // applies only if the key is absent.
        val selection = arguments?.getInt(KEY_SELECTION, -1)!!
        val options = arguments?.getStringArray(KEY_OPTIONS)
        val optionsIcon = arguments?.getIntArray(KEY_OPTIONS_ICON)
        val optionsColors = arguments?.getIntArray(KEY_OPTIONS_COLORS)

        listView.adapter = object : ArrayAdapter<String>(requireContext(), R.layout.list_item_bottom_sheet_option, options!!) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent)
                val checkedTextView = view.findViewById<CheckedTextView>(android.R.id.text1)!!
                // Rows are recycled through convertView, so the checked state and drawables are
                // reset on every bind rather than set only for the selected row.
                checkedTextView.isChecked = (selection == position)

                val checkBoxDrawableRes = if (selection == position) R.drawable.ic_check_checkable else 0
                val startDrawableRes = optionsIcon?.get(position) ?: 0
                // With icons, the icon sits at the start and the check at the end; without them,
                // the check takes the start slot. For example, with selection 1 and icons present,
                // row 1 shows its icon plus the check, while row 0 shows only its icon.
                if (optionsIcon != null) {
                    checkedTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(startDrawableRes, 0, checkBoxDrawableRes, 0)
                } else {
                    checkedTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(checkBoxDrawableRes, 0, 0 , 0)
                }
                if (optionsColors != null) {

                    val optionColor = optionsColors.get(position)
                    // 0 means no color was given for this option
                    if (optionColor != 0) {
                        checkedTextView.setTextColorRes(optionColor)
                        // The tint is set together with the text color so the icon and check
                        // drawable match the row's text.
                        checkedTextView.compoundDrawableTintList =
                            ContextCompat.getColorStateList(context, optionColor)
                    } else {
                        checkedTextView.setTextColorRes(R.color.gray_56)
                        checkedTextView.compoundDrawableTintList =
                            ContextCompat.getColorStateList(context, R.color.gray_56)
                    }
                }
                return view
            }
        }

        // The tapped row's position is passed as the which argument, together with the fragment's
        // dialog.
        listView.setOnItemClickListener { _, _, position, _ ->
            onClickListener?.onClick(dialog, position)
        }

        return listView
    }
}
