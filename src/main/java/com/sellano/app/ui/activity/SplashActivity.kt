/*
 * Shows a full-screen splash animation and reports its progress to an AppLaunchManager, which
 * calls viewModel.onSplashFinished() once it finishes; it is configured to wait for the animation
 * to end. Animation start and end are passed to the manager, while pressing back or leaving the
 * app cancels it. initViews uses binding and appLaunchManager, both lateinit and assigned in
 * setContentView, so it must run after that method.
 */
package com.sellano.app.ui.activity

import android.animation.Animator
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.sellano.app.R
import com.sellano.app.databinding.ActivitySplashBinding
import com.sellano.app.manager.AppLaunchManager
import com.sellano.app.util.runAfter
import com.sellano.app.viewmodel.AuthViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : BaseActivity() {
    private lateinit var binding: ActivitySplashBinding
    private val viewModel: AuthViewModel by viewModel()
    private lateinit var appLaunchManager: AppLaunchManager

    override fun setContentView() {
        // Android requires window features to be requested before any content is set, so this
        // comes before the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        viewModel.setup(this)

        appLaunchManager = AppLaunchManager.Builder(this)
            .waitForAnimationToEnd(true)
            .onFinished { viewModel.onSplashFinished() }
            .build()

    }

    override fun initViews() {
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) = Unit
            override fun onAnimationEnd(animator: Animator) {
                appLaunchManager.onAnimationEnded()
            }

            override fun onAnimationCancel(animator: Animator) = Unit
            override fun onAnimationStart(animator: Animator) {
                appLaunchManager.onStart()
                // The delay is the animation's duration minus 300, so a 2000 duration gives 1700
                // and the background turns white shortly before the animation completes.
                runAfter(binding.animationView.duration-300) {
                    binding.rootView.setBackgroundColor(
                        ContextCompat.getColor(
                            this@SplashActivity,
                            R.color.white
                        )
                    )
                }
            }
        })
    }

    /**
     * Cancels the launch manager before the default back handling, so the splash-finished callback
     * is not run for an abandoned launch.
     */
    override fun onBackPressed() {
        appLaunchManager.onCancel()
        super.onBackPressed()
    }

    override fun onUserLeaveHint() {
        appLaunchManager.onCancel()
        super.onUserLeaveHint()
    }
}
