/*
 * Shows a string-resource label followed by the count in parentheses, with the count in bold and
 * black through HTML helpers.
 */
package com.sellano.app.legalleads.extension

import android.text.Html
import android.widget.TextView
import androidx.annotation.StringRes
import com.sellano.app.extension.htmlBold
import com.sellano.app.extension.htmlFontColor
import com.sellano.app.util.getString

fun TextView.setLeadCount(@StringRes labelResId: Int, count: Int) =
    setText(Html.fromHtml(getString(labelResId)
        + " ($count)".htmlBold().htmlFontColor("#000000")))
