/*
 * Updates a counter label with the current text length against a limit on every text change, and
 * turns it red once the limit is exceeded.
 */
package com.sellano.app.ui.view.listener

import android.widget.TextView
import com.sellano.app.R
import com.sellano.app.extension.setTextColorRes

class CharCountWatcher(private val textCount: TextView, private val maxLength: Int) : TextWatcherAdapter() {

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        textCount.text = textCount.context.getString(R.string.text_char_counter, text.length, maxLength)

        // Exactly maxLength characters still counts as within the limit.
        if (text.length > maxLength) {
            textCount.setTextColorRes(R.color.red)
        } else {
            textCount.setTextColorRes(R.color.light_gray_text)
        }
    }
}
