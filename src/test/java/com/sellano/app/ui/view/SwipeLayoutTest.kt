/*
 * Builds a SwipeLayout with a full-width centre view and a 120 px right view clamped at 80 px, and
 * lays it out at 400×100 without starting any screen. It then feeds a left drag of synthetic touch
 * events and checks the offset, where each child sits, and the order of the listener calls. Last
 * it checks that animateReset moves back over time rather than at once. Robolectric still creates
 * the app for each test, so the @After method does the teardown that AppSession does in other
 * tests.
 */
package com.sellano.app.ui.view

import org.junit.After
import com.sellano.app.testing.AppProcess
import org.koin.core.context.stopKoin
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.rambler.libs.swipe_layout.SwipeLayout
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SwipeLayoutTest {

    /**
     * No AppSession rule is used here, so Koin and the app's singletons are cleared by hand;
     * otherwise the next test would inherit them.
     */
    @After
    fun stopApp() {
        stopKoin()
        AppProcess.end()
    }

    @Test
    fun dragPastClampRevealsRightViewAndAnimateResetClosesIt() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val swipe = SwipeLayout(context)
        val center = View(context)
        val right = View(context)
        swipe.addView(center, SwipeLayout.LayoutParams(MATCH_PARENT, 100))
        // The assertions below expect the layout to settle at this 80 px clamp, not at the view's
        // 120 px width.
        swipe.addView(right, SwipeLayout.LayoutParams(120, 100).apply { gravity = SwipeLayout.RIGHT; clamp = 80 })
        val events = mutableListOf<String>()
        swipe.setOnSwipeListener(object : SwipeLayout.OnSwipeListener {
            override fun onBeginSwipe(swipeLayout: SwipeLayout, moveToRight: Boolean) { events += "begin" }
            override fun onSwipeClampReached(swipeLayout: SwipeLayout, moveToRight: Boolean) { events += "clamp" }
            override fun onLeftStickyEdge(swipeLayout: SwipeLayout, moveToRight: Boolean) { events += "leftSticky" }
            override fun onRightStickyEdge(swipeLayout: SwipeLayout, moveToRight: Boolean) { events += "rightSticky" }
        })
        // Exact 400×100 specs give the layout a known width, so the children's positions can be
        // checked in pixels.
        swipe.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        swipe.layout(0, 0, 400, 100)
        assertEquals(400, right.left) // hidden beyond the right edge

        // Drag left by 200 px, past the 80 px clamp, then release.
        val t = SystemClock.uptimeMillis()
        // Down at x=300 and up at x=100 is a 200 px drag to the left. The events are 16 ms apart
        // (0, 16, 32, 48, 64) and share the down time t. y=50 is the vertical middle of the 100 px
        // view.
        listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 250f,
            MotionEvent.ACTION_MOVE to 150f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 100f)
            .forEachIndexed { i, (action, x) ->
                val e = MotionEvent.obtain(t, t + i * 16L, action, x, 50f, 0)
                swipe.dispatchTouchEvent(e)
                // The event is returned to the pool only after dispatch has finished with it.
                e.recycle()
            }
        // Advancing the clock by one second lets any settle animation after the release finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // The drag was 200 px, but the offset stops at the clamp of 80.
        assertEquals(-80, swipe.offset)
        // 400 − 80 = 320; the right view's other 40 px are still beyond the edge.
        assertEquals(320, right.left)
        assertEquals(-80, center.left)
        // The order matters: begin, then clamp, then leftSticky; rightSticky must never fire for a
        // left drag.
        assertEquals(listOf("begin", "clamp", "leftSticky"), events)

        swipe.animateReset()
        // The offset is read before the looper runs, so it is still negative if the reset is
        // animated.
        assertTrue(swipe.offset < 0) // animated, not jumped
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0, swipe.offset)
        // After the animation, the right view is back at its hidden position, x=400.
        assertEquals(400, right.left)
    }
}
