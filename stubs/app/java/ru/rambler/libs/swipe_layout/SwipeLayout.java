// Stand-in for ru.rambler.android:swipe-layout (not served): a small working swipe row written from the app's calls.
// Children carry app:gravity="left|center|right"; side children may set app:clamp and app:sticky (dimensions).
package ru.rambler.libs.swipe_layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

public class SwipeLayout extends ViewGroup {

    /** Reports drags; moveToRight is the direction of the movement that triggered the call. */
    public interface OnSwipeListener {
        void onBeginSwipe(SwipeLayout swipeLayout, boolean moveToRight);
        void onSwipeClampReached(SwipeLayout swipeLayout, boolean moveToRight);
        void onLeftStickyEdge(SwipeLayout swipeLayout, boolean moveToRight);
        void onRightStickyEdge(SwipeLayout swipeLayout, boolean moveToRight);
    }

    public static final int LEFT = -1, CENTER = 0, RIGHT = 1;
    private static final long SETTLE_MS = 200;

    private final int touchSlop;
    private OnSwipeListener listener;
    private boolean rightSwipeEnabled = true;
    private int offset;                 // x shift of the centre child: < 0 shows the right view, > 0 the left one
    private ValueAnimator animator;
    private float downX, downY, lastX;
    private boolean dragging, clampReported;

    public SwipeLayout(Context context) { this(context, null); }

    public SwipeLayout(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSwipeListener(OnSwipeListener listener) { this.listener = listener; }

    public boolean isRightSwipeEnabled() { return rightSwipeEnabled; }

    /** When false the right view cannot be revealed (an open one is closed). */
    public void setRightSwipeEnabled(boolean enabled) {
        rightSwipeEnabled = enabled;
        if (!enabled && offset < 0) reset();
    }

    public int getOffset() { return offset; }

    /** Moves the centre child; public so ObjectAnimator can animate property "offset". */
    public void setOffset(int offset) {
        this.offset = offset;
        layoutChildren();
        invalidate();
    }

    public void reset() {
        cancelAnimation();
        clampReported = false;
        setOffset(0);
    }

    public void animateReset() { animateTo(0, null); }

    // ---- layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (gravityOf(child) == CENTER) width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        // Children that match the parent take its final size (side views keep their own width).
        int innerW = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int innerH = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            boolean center = lp.gravity == CENTER;
            int w = center && lp.width == LayoutParams.MATCH_PARENT
                    ? MeasureSpec.makeMeasureSpec(innerW, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY);
            int h = lp.height == LayoutParams.MATCH_PARENT
                    ? MeasureSpec.makeMeasureSpec(innerH, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY);
            child.measure(w, h);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) { layoutChildren(); }

    private void layoutChildren() {
        int left = getPaddingLeft() + offset, top = getPaddingTop();
        View center = child(CENTER);
        int centerRight = left + (center != null ? center.getMeasuredWidth() : 0);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            switch (gravityOf(child)) {
                case LEFT: child.layout(left - w, top, left, top + h); break;
                case RIGHT: child.layout(centerRight, top, centerRight + w, top + h); break;
                default: child.layout(left, top, left + w, top + h);
            }
        }
    }

    // ---- dragging ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragging || maybeStartDrag(ev);
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !maybeStartDrag(ev)) return true;
                drag(ev.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) settle();
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private void startTouch(MotionEvent ev) {
        cancelAnimation();
        downX = lastX = ev.getX();
        downY = ev.getY();
        dragging = false;
    }

    private boolean maybeStartDrag(MotionEvent ev) {
        float dx = ev.getX() - downX, dy = ev.getY() - downY;
        if (Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(dy)) return false;
        if (dx < 0 ? offset <= -reach(RIGHT) : offset >= reach(LEFT)) return false; // nothing to reveal that way
        dragging = true;
        lastX = ev.getX();
        ViewParent parent = getParent();
        if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
        if (listener != null) listener.onBeginSwipe(this, dx > 0);
        return true;
    }

    private void drag(float x) {
        boolean moveToRight = x > lastX;
        int wanted = offset + Math.round(x - lastX);
        lastX = x;
        int min = -reach(RIGHT), max = reach(LEFT);
        int next = Math.max(min, Math.min(max, wanted));
        setOffset(next);
        boolean atClamp = next != 0 && (next == min || next == max);
        if (atClamp && !clampReported) {
            clampReported = true;
            if (listener != null) listener.onSwipeClampReached(this, moveToRight);
        } else if (!atClamp) {
            clampReported = false;
        }
    }

    /** On release: past a side's sticky distance the row stays open at the clamp, else it closes. */
    private void settle() {
        if (offset < 0 && -offset >= sticky(RIGHT)) {
            final int target = -reach(RIGHT);
            animateTo(target, () -> { if (listener != null) listener.onLeftStickyEdge(this, false); });
        } else if (offset > 0 && offset >= sticky(LEFT)) {
            animateTo(reach(LEFT), () -> { if (listener != null) listener.onRightStickyEdge(this, true); });
        } else {
            animateTo(0, null);
        }
    }

    /** How far the centre may move to show the given side: its clamp, or its width; 0 if absent or disabled. */
    private int reach(int side) {
        View v = child(side);
        if (v == null || (side == RIGHT && !rightSwipeEnabled)) return 0;
        LayoutParams lp = (LayoutParams) v.getLayoutParams();
        return lp.clamp >= 0 ? lp.clamp : v.getMeasuredWidth();
    }

    private int sticky(int side) {
        View v = child(side);
        if (v == null) return Integer.MAX_VALUE;
        LayoutParams lp = (LayoutParams) v.getLayoutParams();
        return lp.sticky >= 0 ? lp.sticky : Math.max(1, reach(side) / 2);
    }

    private void animateTo(int target, Runnable end) {
        cancelAnimation();
        if (offset == target) {
            if (end != null) end.run();
            return;
        }
        ValueAnimator a = ValueAnimator.ofInt(offset, target);
        a.setDuration(SETTLE_MS);
        a.addUpdateListener(va -> setOffset((Integer) va.getAnimatedValue()));
        a.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean cancelled;
            @Override public void onAnimationCancel(android.animation.Animator animation) { cancelled = true; }
            @Override public void onAnimationEnd(android.animation.Animator animation) {
                if (animator == animation) animator = null;
                if (target == 0) clampReported = false;
                if (!cancelled && end != null) end.run();
            }
        });
        animator = a;
        a.start();
    }

    private void cancelAnimation() {
        if (animator != null) {
            ValueAnimator a = animator;
            animator = null;
            a.cancel();
        }
    }

    private View child(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() != GONE && gravityOf(c) == gravity) return c;
        }
        return null;
    }

    private static int gravityOf(View child) {
        return ((LayoutParams) child.getLayoutParams()).gravity;
    }

    // ---- layout params: app:gravity (left|center|right), app:clamp, app:sticky ----

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) { return p instanceof LayoutParams; }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) { return new LayoutParams(p); }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) { return new LayoutParams(getContext(), attrs); }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int gravity = CENTER;
        public int clamp = -1;   // px the centre may move to show this view; -1 = the view's width
        public int sticky = -1;  // px past which a released row stays open; -1 = half the clamp

        public LayoutParams(int width, int height) { super(width, height); }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof LayoutParams) {
                LayoutParams s = (LayoutParams) source;
                gravity = s.gravity; clamp = s.clamp; sticky = s.sticky;
            }
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            gravity = read(c, attrs, "gravity", CENTER, false);
            clamp = read(c, attrs, "clamp", -1, true);
            sticky = read(c, attrs, "sticky", -1, true);
        }

        // Attributes are found by name in the app's resources, so the stand-in needs no R class.
        private static int read(Context c, AttributeSet attrs, String name, int def, boolean dimension) {
            int id = c.getResources().getIdentifier(name, "attr", c.getPackageName());
            if (id == 0 || attrs == null) return def;
            TypedArray a = c.obtainStyledAttributes(attrs, new int[] {id});
            try {
                return dimension ? a.getDimensionPixelSize(0, def) : a.getInt(0, def);
            } finally {
                a.recycle();
            }
        }
    }
}
