package com.sellano.app.testing

import android.widget.TextView
import android.widget.CompoundButton
import android.view.ViewGroup
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.sellano.app.R
import com.sellano.app.model.Settings
import com.sellano.app.ui.activity.SplashActivity
import com.sellano.app.ui.view.InputField
import java.time.Duration
import org.koin.core.context.GlobalContext
import androidx.work.Configuration
import com.google.firebase.provider.FirebaseInitProvider
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Drives the app from its start as a person would, for tests (the host's side of a run). */
object AppDriver {
    const val USERNAME = "dana.reyes@harborlaw.example"
    const val PASSWORD = "Harbor-2026"

    /** Runs the main looper (and real time, for background work) until a screen is started. */
    fun nextStartedActivity(from: Activity, seconds: Int = 10): Intent? {
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            shadowOf(from.application).nextStartedActivity?.let { return it }
        }
        return null
    }

    /** Runs the main looper and real time until the condition holds. */
    fun waitUntil(seconds: Int = 10, condition: () -> Boolean) {
        repeat(seconds * 10) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** A view and all views under it, the view first. */
    fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** The first text on the screen (a switch's or box's label aside) that reads as given. */
    fun withText(screen: Activity, text: String): View? =
        views(screen.window.decorView).firstOrNull { it is TextView && it !is CompoundButton && it.text.toString() == text }

    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** Turns the screen as a rotation does: the system recreates the activity; returns the new one. */
    fun recreate(screen: Activity): Activity =
        ReflectionHelpers.getField<ActivityController<*>>(shadowOf(screen), "controller").recreate().get()

    /**
     * WorkManager's default initializer comes from a library manifest, which this host does not
     * merge: the host initializes it, running work at once.
     */
    fun initWorkManager() = WorkManagerTestInitHelper.initializeTestWorkManager(
        RuntimeEnvironment.getApplication(), Configuration.Builder().setExecutor(SynchronousExecutor()).build()
    )

    /** Firebase's default app, which the system starts from the manifest's FirebaseInitProvider before the app. */
    fun startFirebase() { Robolectric.setupContentProvider(FirebaseInitProvider::class.java) }

    /** The login screen reached from SplashActivity (onboarding already seen, no session). */
    fun loginScreen(): Activity {
        initWorkManager()
        startFirebase()
        GlobalContext.get().get<Settings>().isOnboardingScreenShown = true
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        return launch(nextStartedActivity(splash)!!)
    }

    /** The input field on the screen that stands under the label given. */
    fun field(screen: Activity, label: String): InputField =
        generateSequence(withText(screen, label)) { it.parent as? View }.filterIsInstance<InputField>().first()

    /** Signs in on the login screen from the app's start, typing into its labelled fields; returns the screen the app opens next. */
    fun signIn(username: String = USERNAME, password: String = PASSWORD): Activity {
        val login = loginScreen()
        field(login, "Email").setText(username)
        field(login, "Password").setText(password)
        login.findViewById<View>(R.id.buttonLogin).performClick()
        return launch(nextStartedActivity(login)!!)
    }
}

/**
 * Signs in and goes on as the app routes a login to home: on the group call forward screen (first login) a
 * number is confirmed, the user's call forward screen is skipped.
 */
fun AppDriver.home(username: String = AppDriver.USERNAME, password: String = AppDriver.PASSWORD): Activity {
    var screen = signIn(username, password)
    while (screen.javaClass.simpleName != "HomeActivity") {
        when (screen.javaClass.simpleName) {
            "GroupCallForwardActivity" -> {
                screen.findViewById<InputField>(R.id.inputPhoneNumber).setText("5105550111")
                screen.findViewById<View>(R.id.buttonConfirm).performClick()
            }
            "UserCallForwardActivity" -> screen.findViewById<View>(R.id.buttonSkip).performClick()
            else -> error("unexpected screen on the way home: " + screen.javaClass.name)
        }
        screen = launch(nextStartedActivity(screen, 30)!!)
    }
    return screen
}
