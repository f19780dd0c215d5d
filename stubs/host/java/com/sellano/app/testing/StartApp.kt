package com.sellano.app.testing

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.sellano.app.R
import com.sellano.app.ui.activity.SplashActivity
import java.io.File
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start example (host side, not a test): starts the backend replacement, installs the key-store
 * stand-in, initializes WorkManager and Firebase (what the manifest's providers start), launches SplashActivity under Robolectric, lets the launch flow run and prints each
 * screen it reaches; on the onboarding screen it taps Skip as a person would. The last screen is
 * saved to target/screenshots/start.png. Run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val session = AppSession(BackendServer())

    @Before
    fun setUp() {
        AppDriver.initWorkManager()
        AppDriver.startFirebase()
    }

    @Test
    fun start() {
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        println("screen: ${activity.javaClass.simpleName}")
        repeat(4) {
            val next = AppDriver.nextStartedActivity(activity) ?: return@repeat
            activity = AppDriver.launch(next)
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

}
