package com.sellano.app.ui.view

import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.URLSpan
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellano.app.ui.loadingindicator.LoadNextOnScroll

/**
 * Gives the list a vertical LinearLayoutManager, the adapter, an optional decoration and an
 * optional next-page loader; returns the layout manager.
 */
fun RecyclerView.setup(
    adapter: RecyclerView.Adapter<*>,
    decoration: RecyclerView.ItemDecoration? = null,
    loadNextOnScroll: LoadNextOnScroll? = null
): RecyclerView.LayoutManager {
    // LinearLayoutManager defaults to vertical.
    val manager = LinearLayoutManager(context)
    layoutManager = manager
    this.adapter = adapter
    // Each call adds another decoration, so calling setup twice draws it twice.
    decoration?.let { addItemDecoration(it) }
    loadNextOnScroll?.let { addOnScrollListener(it) }
    return manager
}

/**
 * Sets the hint and modes of the search field; onSubmit gets the query and tells whether it
 * handled it.
 */
fun SearchView.setup(
    hint: String,
    iconifiedByDefault: Boolean,
    submitButtonEnabled: Boolean,
    onSubmit: (String) -> Boolean
) {
    queryHint = hint
    setIconifiedByDefault(iconifiedByDefault)
    isSubmitButtonEnabled = submitButtonEnabled
    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        // Returning false lets the SearchView run its own submit handling.
        override fun onQueryTextSubmit(query: String): Boolean = onSubmit(query)

        // Text changes are left to the SearchView's default handling.
        override fun onQueryTextChange(newText: String): Boolean = false
    })
}

/** Watches the text field inside the search view. */
fun SearchView.addTextChangedListener(watcher: TextWatcher) {
    // Throws if the view holds no appcompat search text field.
    findViewById<EditText>(androidx.appcompat.R.id.search_src_text)!!.addTextChangedListener(watcher)
}

/** Shows html with its links not underlined. */
fun TextView.setNoUnderlineHtmlText(html: String) {
    // Legacy mode separates block elements with two newlines.
    val spannable = SpannableString(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY))
    for (span in spannable.getSpans(0, spannable.length, URLSpan::class.java)) {
        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)
        // The replacement keeps the URL and the same start and end, so links still open on click.
        spannable.removeSpan(span)
        spannable.setSpan(object : URLSpan(span.url) {
            override fun updateDrawState(paint: TextPaint) {
                super.updateDrawState(paint)
                paint.isUnderlineText = false
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = spannable
}
