/*
 * Keeps the currently resumed activity by listening to lifecycle callbacks on the Application:
 * resuming sets it and pausing clears it.
 */
package com.sellano.app.viewmodel

import android.app.Activity
import android.app.Application

import com.sellano.app.extension.isNotNull
import com.sellano.app.ui.activity.BaseActivity
import com.sellano.app.ui.view.ActivityLifecycleAdapter

class ActivityProvider(application: Application) {

    var activeActivity: Activity? = null
    val isInForeground: Boolean get() = activeActivity.isNotNull()

    /**
     * This is null while nothing is resumed or when the resumed activity is not a BaseActivity.
     */
    fun getActivity() = activeActivity as? BaseActivity

    init {
        application.registerActivityLifecycleCallbacks(object : ActivityLifecycleAdapter() {
            override fun onActivityResumed(activity: Activity) {
                activeActivity = activity
            }

            override fun onActivityPaused(activity: Activity) {
                activeActivity = null
            }
        })
    }
}
