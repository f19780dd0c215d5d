/*
 * Reserves a strip under every item and paints a gray counter in it, centred across the list.
 * Assigning position redraws the list this decoration last drew on.
 */
package com.sellano.app.legalleads.view

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws "position / count" centred under a horizontal list (position counts from one).
 */
class CountIndicatorDecoration : RecyclerView.ItemDecoration() {

    /**
     * Uses the system display density, not the density of the list's own context.
     */
    private val density = Resources.getSystem().displayMetrics.density
    private val indicatorHeight = (24 * density).toInt()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textSize = 12 * density
        textAlign = Paint.Align.CENTER
    }
    /**
     * Stays null until the first onDrawOver, so setting position before the first draw causes no
     * redraw.
     */
    private var recyclerView: RecyclerView? = null

    var position: Int = 1
        set(value) {
            field = value
            recyclerView?.invalidate()
        }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every item gets the same bottom offset. In a horizontal list this makes the list taller,
        // which leaves room for the text.
        outRect.bottom = indicatorHeight
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        recyclerView = parent
        val count = parent.adapter?.itemCount ?: 0
        // An empty or missing adapter draws nothing.
        if (count == 0) return
        val x = parent.width / 2f
        // Places the baseline in the middle of the strip. For example, at density 2 the strip is
        // 48 px and the text is 24 px, so y = height - 12.
        val y = parent.height - (indicatorHeight - paint.textSize) / 2f
        canvas.drawText("$position / $count", x, y, paint)
    }
}
