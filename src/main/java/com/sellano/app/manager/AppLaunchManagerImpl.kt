/*
 * Coordinates the end of a splash screen with a remote force-update check and an entrance
 * animation. onStart runs the check on the main thread. The listener callbacks, onAnimationEnded
 * and two timed steps all lead into showNext or forceStopSplash, which reach onSplashFinished.
 * That last step fires onFinished at most once, and only when not cancelled and once the animation
 * has ended.
 */
package com.sellano.app.manager

import android.annotation.SuppressLint
import com.ib.foreceup.ForceUpdateManager
import com.ib.foreceup.ui.UpdateListener
import com.sellano.app.R
import com.sellano.app.lib.appreview.AppReviewSettings
import com.sellano.app.ui.activity.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AppLaunchManagerImpl(private val activity: BaseActivity) : AppLaunchManager, KoinComponent {

    private var isCancelled = false
    private var isSplashShown = false

    // Used for Force Update
    private var isCheckUpdateFinished = false

    /**
     * Must be assigned through the Builder before any finish path runs; reading an unassigned
     * lateinit throws.
     */
    internal lateinit var onFinished: () -> Unit
    internal var onStarted: (() -> Unit)? = null

    private val appReviewSettings: AppReviewSettings by inject()
    @SuppressLint("SyntheticAccessor")
    internal var hasAnimationEnded = false
    /**
     * Starts true so the 1.5-second showNext cannot finish the splash until onNext reports no
     * dialog.
     */
    private var isForceUpdateDialogVisible = true
    @SuppressLint("SyntheticAccessor")
    private val forceUpdateListener: UpdateListener = object : UpdateListener {
        override fun onNext() {
            isCheckUpdateFinished = true
            isForceUpdateDialogVisible = false
            showNext()
        }

        override fun onError(t: Throwable) {
            t.printStackTrace()
            isCheckUpdateFinished = true
            // Cancelling blocks any later finish attempt while the activity closes.
            isCancelled = true
            activity.finish()
        }

        override fun onDialogShown() {
            isCheckUpdateFinished = true
            isForceUpdateDialogVisible = true
        }
    }

    private val forceUpdateManager: ForceUpdateManager by lazy {
        ForceUpdateManager(
            activity,
            R.xml.remote_config_defaults,
            "com.sellano.legalleads",
            forceUpdateListener
        )
    }

    override fun onStart() {
        appReviewSettings.saveFirstRunDate()

        GlobalScope.launch(Dispatchers.Main) {
            try {
                isSplashShown = false
                forceUpdateManager.checkRemoteConfig()
                onStarted?.invoke()
                // Give the force update check time before moving on
                delay(1500)
                showNext()
                // If the check has not reported about five seconds after start, forceStopSplash
                // finishes anyway; a shown dialog keeps the splash up.
                delay(3500)
                forceStopSplash()
            } catch (e: IllegalStateException) {
                // An outdated database from a prior installation ends up here
                e.printStackTrace()
                activity.pickerDialog.showErrorDialog(
                    dialogTitle = "Database Integrity Error",
                    dialogMessage = "The app detected that there was a prior installation using an old and outdated database. " +
                        "Please make sure you've deleted any prior installation and then reinstall the latest version",
                    onDismiss = {
                        activity.finish()
                    }
                )
            }
        }
    }

    override fun onCancel() {
        isCancelled = true
    }

    override fun onAnimationEnded() {
        hasAnimationEnded = true
        showNext()
    }

    private fun forceStopSplash() {
        if (!isCheckUpdateFinished) {
            onSplashFinished()
        }
    }

    private fun showNext() {
        // Example: onNext at 400 ms passes this check but stops at hasAnimationEnded;
        // onAnimationEnded at 800 ms passes both and finishes, and the 1.5-second call is then
        // ignored.
        if (isCheckUpdateFinished && !isForceUpdateDialogVisible) {
            onSplashFinished()
        }
    }

    private fun onSplashFinished() {
        if (!isCancelled && !isSplashShown && hasAnimationEnded) {
            // Set before invoking so repeated calls from the timers and callbacks cannot run
            // onFinished twice.
            isSplashShown = true
            onFinished()
        }
    }
}
