package com.sellano.app.extension

import android.text.Html
import android.text.InputFilter
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.sellano.app.util.getString

/**
 * {@link TextView.setTextColor(int)} expects color to be already resolved. Use this method when you have the resource id rather than the color.
 * @param color The color resource id that will be used. Zero does not set the text color.
 */
fun TextView.setTextColorRes(@ColorRes color: Int) {
    // Zero is a valid no-op here because resource ids are never zero, so callers can pass 0 to
    // keep the current color.
    if (color != 0) setTextColor(context.getColorCompat(color))
}

/**
 * Sets the text size in scaled pixels.
 * @param size float of the size in SP
 */
fun TextView.setTextSizeSp(size: Float) = setTextSize(TypedValue.COMPLEX_UNIT_SP, size)

// Appends a red asterisk to mark the field as required; blank text is left unchanged.
fun TextView.required(text: String) {
    if (text.trim().isNotEmpty()) {
        setText(Html.fromHtml("$text <font color=\"#E3251B\">*</font>"))
    }
}

/**
 * Unlike the String overload, this one adds the asterisk even when the resource text is blank.
 */
fun TextView.required(@StringRes resId: Int) {
    setText(Html.fromHtml(getString(resId) + " <font color=\"#E3251B\">*</font>"))
}

// Shows text1 with the first case-insensitive occurrence of text2 in bold.
fun TextView.highlightTextMatches(text1: String, text2: String) {
    val index = text1.indexOf(text2, ignoreCase = true)
    // indexOf returns 0 for an empty text2, so the isNotEmpty check is what stops an empty match
    // from being bolded.
    if (index > -1 && text2.isNotEmpty()) {
        // The match is cut from text1 so the bold keeps text1's casing, e.g. "Family Law" with
        // "law" shows "Family <b>Law</b>".
        val match = text1.substring(index, index + text2.length)
        setText(Html.fromHtml(text1.replaceFirst(match, "<b>$match</b>", true)))
    } else {
        setText(text1)
    }
}

fun TextView.setMaxLength(max: Int) {
    // This replaces every existing input filter on the view, not just an earlier length limit.
    filters = arrayOf(InputFilter.LengthFilter(max))
}
