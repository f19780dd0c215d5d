/*
 * Lets the caller intercept taps on URLSpan links inside a TextView. When a touch lifts over a
 * link, the link's URL goes to onClickLink. A true return consumes the tap. Otherwise, and for
 * every other touch, the default LinkMovementMethod handling runs.
 */
package com.sellano.app.ui.view

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

class InternalLinkMovementMethod(
    private val onClickLink: (String) -> Boolean
) : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            var x = event.x.toInt()
            var y = event.y.toInt()

            // The touch point is turned into text-layout coordinates by removing the padding and
            // adding the scroll offset. For example, x=120 with 20 of left padding and scrollX 0
            // gives 100.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            var layout = widget.layout
            var line = layout.getLineForVertical(y)
            var off = layout.getOffsetForHorizontal(line, x.toFloat())

            // A zero-length range returns the spans covering that character, and only the first is
            // used.
            var link = buffer.getSpans(off, off, URLSpan::class.java)
            if (link.isNotEmpty()) {

                // A false return leaves the tap to LinkMovementMethod, which then handles the span
                // as usual.
                if (onClickLink(link[0].url)) {
                    return true
                } else {
                    return super.onTouchEvent(widget, buffer, event)
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
