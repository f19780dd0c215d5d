/*
 * Draws a filled oval badge with a number centred on it, using colors and a text size from styled
 * attributes or built-in defaults. The init block reads the attributes once into read-only fields.
 * onDraw then paints the oval across the full view bounds and the count text on top, and both
 * steps share one Paint whose color and anti-alias flags each sets for itself.
 */
package com.sellano.app.legalleads.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.sellano.app.R

class MenuCountView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private var mCount = "7"

    private val mTextSize: Float
    private val mTextColor: Int
    private val mBackgroundColor: Int

    private val mPaint: Paint
    private val mBounds: Rect

    companion object {
        /**
         * Multiplies by the display's scaled density, so 20sp at a scaledDensity of 2.0 gives
         * 40px; this supplies the default text size.
         */
        fun sp2px(resources: Resources, sp: Float): Float {
            val scale = resources.displayMetrics.scaledDensity
            return sp * scale
        }
    }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MenuCountView)

        // Index 2: text size, index 1: text color, index 0: background color
        mTextSize = array.getDimension(2, sp2px(resources, 20f))
        mTextColor = array.getColor(
            1,
            ContextCompat.getColor(context, R.color.white),
        )
        mBackgroundColor = array.getColor(
            0,
            ContextCompat.getColor(context, R.color.orange_red),
        )

        array.recycle()

        mPaint = Paint()
        mBounds = Rect()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawCircle(canvas)
        drawCount(canvas)
    }

    private fun drawCircle(canvas: Canvas) {
        mPaint.color = mBackgroundColor
        mPaint.isAntiAlias = true
        canvas.drawOval(0f, 0f, width.toFloat(), height.toFloat(), mPaint)
        mPaint.isAntiAlias = false
    }

    private fun drawCount(canvas: Canvas) {
        mPaint.isAntiAlias = true
        mPaint.isFakeBoldText = true
        mPaint.color = mTextColor

        mPaint.textSize = mTextSize

        mPaint.getTextBounds(mCount, 0, mCount.length, mBounds)
        val textWidth = mBounds.width()
        val textHeight = mBounds.height()

        // The text is centred from its measured bounds: in a 48px view with text 20px wide and
        // 14px tall, x is 24 - 10 = 14 and the baseline y is 24 + 7 = 31, with integer division
        // dropping any half pixel.
        canvas.drawText(
            mCount,
            (width / 2 - textWidth / 2).toFloat(),
            (height / 2 + textHeight / 2).toFloat(),
            mPaint,
        )
        mPaint.isAntiAlias = false
    }

    /**
     * Only stores the string that drawCount measures and paints.
     */
    fun setCount(value: Int) {
        mCount = value.toString()
    }
}
