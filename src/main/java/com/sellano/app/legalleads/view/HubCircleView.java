/*
 * Draws an animated ring chart in which each HubCircle gets an arc sized by its value's share of
 * the total, and the total is printed in the centre. setValues sums the values into mCount, stores
 * each item's cumulative end angle as its progress, then restarts the animator. The animator's
 * 0-to-1 fraction, kept in mProgress, scales every arc on each redraw. onDraw fits the arc
 * rectangle to the current size, then draws the arcs and the count.
 */
package com.sellano.app.legalleads.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.sellano.app.R;
import com.sellano.app.legalleads.model.data.HubCircle;

import java.util.ArrayList;
import java.util.List;

public class HubCircleView extends View {

    private float mStrokeSize;
    private float mPadding;
    private float mTextSize;
    private int mTextColor;
    /**
     * Animation fraction from 0 to 1 with ease-in/ease-out; every arc's sweep is its stored end
     * angle times this value.
     */
    private float mProgress = 0;
    /**
     * Sum of all item values, used both as the divisor for the angles and as the centre text.
     */
    private int mCount;

    private List<HubCircle> mItems;
    private Paint mPaint;
    private Paint mPaintProgress;
    private Rect mBounds;
    private RectF mRect;

    private ValueAnimator mAnimator;

    public HubCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HubCircleView);
        // The defaults apply when an attribute is absent: 16dp stroke, 20sp text, white text.
        // dp2px adds 0.5, so the 0dp padding default still yields 0.5px.
        mPadding = typedArray.getDimension(R.styleable.HubCircleView_circlePadding,
                dp2px(getResources(), 0));
        mStrokeSize = typedArray.getDimension(R.styleable.HubCircleView_circleStrokeWidth,
                dp2px(getResources(), 16));
        mTextSize = typedArray.getDimension(R.styleable.HubCircleView_circleTextSize,
                sp2px(getResources(), 20));
        mTextColor = typedArray.getColor(R.styleable.HubCircleView_circleTextColor,
                getResources().getColor(R.color.white));
        typedArray.recycle();

        mItems = new ArrayList<>();
        mBounds = new Rect();

        mRect = new RectF();
        mPaint = new Paint();
        mPaintProgress = new Paint();
        mAnimator = ValueAnimator.ofFloat(0, 1);
        mAnimator.setDuration(1000);
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Each frame stores the fraction and invalidates, which triggers onDraw with the new
        // sweep.
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Strokes are centred on the arc path, so insetting by half the stroke keeps the outer
        // half of the ring from being clipped at the view edge.
        float offset = mStrokeSize / 2;
        this.mRect.set(mPadding + offset, mPadding + offset, getWidth() -
                (mPadding + offset), getHeight() - (mPadding + offset));

        drawValues(canvas);
        drawCount(canvas);
    }

    private void drawValues(Canvas canvas) {
        mPaintProgress.setAntiAlias(true);
        mPaintProgress.setStrokeWidth(mStrokeSize);
        mPaintProgress.setStyle(Paint.Style.STROKE);
        mPaintProgress.setStrokeCap(Paint.Cap.BUTT);

        // Items are drawn last to first because progress is cumulative. For values 1, 1, 2 the
        // ends are 90, 180 and 360. The full 360 arc is drawn first and the shorter arcs are drawn
        // over it, which leaves three separate segments.
        for (int i = mItems.size() - 1; i >= 0; i--) {
            HubCircle item = mItems.get(i);
            // getColor() is used as a color resource id and resolved here.
            mPaintProgress.setColor(ContextCompat.getColor(getContext(), item.getColor()));
            // Android measures angles clockwise from three o'clock, so 90 starts every arc at the
            // bottom of the ring.
            canvas.drawArc(mRect, 90, item.getProgress() * mProgress, false,
                    mPaintProgress);
        }
        mPaintProgress.setAntiAlias(false);
    }

    private void drawCount(Canvas canvas) {
        mPaint.setStrokeWidth(1);
        mPaint.setTextSize(mTextSize);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mTextColor);
        mPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        mPaint.setFakeBoldText(true);
        mPaint.setAntiAlias(true);

        String text = String.valueOf(mCount);

        mPaint.getTextBounds(text, 0, text.length(), mBounds);
        int textWidth = mBounds.width();
        int textHeight = mBounds.height();

        // Uses integer halves of the glyph bounds. The baseline goes half the text height below
        // the centre, so the digits sit roughly centred vertically.
        int xPos = (getWidth() / 2) - textWidth / 2;
        int yPos = (getHeight() / 2) + textHeight / 2;

        canvas.drawText(text, xPos, yPos, mPaint);
        mPaint.setAntiAlias(false);
    }

    public void animateProgress() {
        // Calling end() first means a call during a running animation restarts from 0 rather than
        // being ignored.
        mAnimator.end();
        mAnimator.start();
    }

    public void setValues(List<HubCircle> values) {
        if (values != null) {
            // Keeps the caller's list itself, and setProgress below writes into the caller's
            // HubCircle objects.
            mItems = values;
            mCount = 0;
            for (HubCircle circle : values) {
                mCount += circle.getValue();
            }

            int size = values.size();
            // Degrees per unit of value. For a total of 4 this is 90, so each item's progress is
            // the running sum times 90, and the last item ends at 360.
            float degree = (float) 360 / mCount;
            float currentDegree = 0;
            for (int i = 0; i < size; i++) {
                currentDegree += mItems.get(i).getValue() * degree;
                mItems.get(i).setProgress(currentDegree);
            }
            animateProgress();
        }
    }

    public static float dp2px(Resources resources, float dp) {
        final float scale = resources.getDisplayMetrics().density;
        // The 0.5 is a rounding offset, but the result stays a float. For example, 10dp at density
        // 2 gives 20.5.
        return dp * scale + 0.5f;
    }

    public static float sp2px(Resources resources, float sp) {
        final float scale = resources.getDisplayMetrics().scaledDensity;
        return sp * scale;
    }
}
