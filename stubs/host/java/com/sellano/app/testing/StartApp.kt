package com.sellano.app.testing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.sellano.app.R
import com.sellano.app.ui.activity.SplashActivity
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start example (host side, not a test): starts the backend replacement, installs the key-store
 * stand-in, initializes WorkManager (a library manifest's part), launches SplashActivity under Robolectric, lets the launch flow run and prints each
 * screen it reaches; on the onboarding screen it taps Skip as a person would. The last screen is
 * saved to target/screenshots/start.png. Run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val backend = BackendServer()

    @Before
    fun setUp() {
        FakeAndroidKeyStore.install()
        AppDriver.initWorkManager()
        backend.start()
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
        AppProcess.end()
    }

    @Test
    fun start() {
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        println("screen: ${activity.javaClass.simpleName}")
        repeat(4) {
            val next = nextStartedActivity(activity) ?: return@repeat
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            println("screen: ${activity.javaClass.simpleName}")
            activity.findViewById<android.view.View>(R.id.buttonSkip)?.performClick()
        }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screenshots/start.png")
        out.parentFile!!.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.absolutePath}")
    }

    /** Runs the main looper, a tenth of a second at a time for up to 10 s, until a screen is started. */
    private fun nextStartedActivity(from: Activity): Intent? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20) // the animation loads on a background thread
            shadowOf(from.application).nextStartedActivity?.let { return it }
        }
        return null
    }
}
