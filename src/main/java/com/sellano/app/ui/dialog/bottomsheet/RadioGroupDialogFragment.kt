/*
 * Shows a bottom sheet listing string options as rows with a radio button beside the text, and
 * marks the row at the given selection. newInstance stores the options and selection in the
 * arguments bundle and keeps the click listener on the fragment. createContentView reads them back
 * into a ListView. Instead of using the list's item click, each row's text and radio button
 * forward their own clicks, recovering the row position from the view tag.
 */
package com.sellano.app.ui.dialog.bottomsheet

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.RadioButton
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import androidx.annotation.Nullable
import com.sellano.app.R

class RadioGroupDialogFragment : BottomSheetDialogFragment() {

    companion object {
        private const val KEY_SELECTION = "selection"
        private const val KEY_OPTIONS = "options"
        private const val KEY_OPTIONS_ICON = "options_icon"
        private const val KEY_OPTIONS_COLORS = "options_colors"

        fun newInstance(
            title: String? = null,
            options: Array<String>,
            @IntRange(from = -1, to = Int.MAX_VALUE.toLong()) selection: Int = -1,
            @DrawableRes @Nullable icons: IntArray? = null,
            @ColorRes @Nullable textColors: IntArray? = null,
            subTitle: String? = null,
            onClickListener: DialogInterface.OnClickListener? = null,
        ): RadioGroupDialogFragment {
            return RadioGroupDialogFragment().also {
                it.onClickListener = onClickListener

                it.arguments = Bundle().apply {
                    putString("title", title)
                    putStringArray(KEY_OPTIONS, options)
                    putInt(KEY_SELECTION, selection)
                    putIntArray(KEY_OPTIONS_ICON, icons)
                    putIntArray(KEY_OPTIONS_COLORS, textColors)
                    putString("sub_title", subTitle)
                }
                it.setCancelOnDismiss(true)
                it.showTitleBarDivider(true)
            }
        }
    }

    override fun createContentView(): View {
        val listView = ListView(context)
        val margin = context?.resources?.getDimension(R.dimen.margin_10)?.toInt() ?: 0
        listView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            .apply {
                topMargin = margin
                bottomMargin = margin
            }
        listView.dividerHeight = 0

        val optionsIcon = arguments?.getIntArray(KEY_OPTIONS_ICON)
        val optionsColors = arguments?.getIntArray(KEY_OPTIONS_COLORS)
        val options = arguments?.getStringArray(KEY_OPTIONS)
        val selection = arguments?.getInt(KEY_SELECTION, -1)!!

        // The text view id is passed because the row layout also holds a radio button, so
        // ArrayAdapter must find the text by id rather than treat the whole row as the text view.
        listView.adapter = object : ArrayAdapter<String>(requireContext(), R.layout.list_item_radio_option, android.R.id.text1, options!!) {

            // A single listener serves every row and learns which row was tapped only from the
            // tag, so the tag must hold an Int.
            val listener = View.OnClickListener {
                val position = it.tag as Int
                onClickListener?.onClick(dialog, position)
            }

            @SuppressLint("ClickableViewAccessibility")
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent)
                val checkedTextView = view.findViewById<CheckedTextView>(android.R.id.text1)!!
                val toggle = view.findViewById<RadioButton>(android.R.id.toggle)!!
                // Both checked states are reset on each bind, since recycled rows may still show
                // an old selection.
                checkedTextView.isChecked = (selection == position)
                toggle.isChecked = (selection == position)
                // Tags are rewritten on each bind because a recycled view may still carry the
                // position of the row it showed before.
                checkedTextView.tag = position
                toggle.tag = position
                // Setting listeners on both children means tapping either the text or the radio
                // button reports the same position.
                checkedTextView.setOnClickListener(listener)
                toggle.setOnClickListener(listener)
                return view
            }
        }
        return listView
    }
}
