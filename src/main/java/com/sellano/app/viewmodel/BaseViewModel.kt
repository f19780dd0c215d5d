/*
 * Base class for Android view models that need an activity. It holds the current BaseActivity, set
 * either by setup or by an app-wide lifecycle callback that is registered at construction and
 * removed in onCleared. A picker dialog and a screen navigator are built lazily from that
 * activity, and Settings and ActivityProvider are injected through Koin.
 */
package com.sellano.app.viewmodel

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import com.sellano.app.legalleads.extension.hasBusinessUnit
import com.sellano.app.legalleads.model.ScreenNavigatorImpl
import com.sellano.app.model.ScreenNavigator
import com.sellano.app.model.Settings
import com.sellano.app.ui.activity.BaseActivity
import com.sellano.app.ui.dialog.StockPickerDialog
import com.sellano.app.ui.view.ActivityLifecycleAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseViewModel(application: Application) : AndroidViewModel(application), KoinComponent {

    /**
     * Reading this before setup runs, or before any BaseActivity is created, throws
     * UninitializedPropertyAccessException, and so does first access to pickerDialog or
     * screenNavigator.
     */
    lateinit var activity: BaseActivity
    val settings by inject<Settings>()
    val activityProvider by inject<ActivityProvider>()

    /**
     * Both lazies bind to whichever activity is set on first access, and a later activity change
     * does not reach them.
     */
    val pickerDialog by lazy { StockPickerDialog(activity) }
    val screenNavigator: ScreenNavigator by lazy { ScreenNavigatorImpl(activity) }
    // Keeps the activity reference current whenever a BaseActivity is created
    private val lifecycleCallbacks by lazy {
        object : ActivityLifecycleAdapter() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                super.onActivityCreated(activity, savedInstanceState)
                if(activity is BaseActivity) {
                    this@BaseViewModel.activity = activity
                }
            }
        }
    }

    fun setup(activity: BaseActivity) {
        this.activity = activity
    }

    init {
        // The callback is registered for every activity in the application, so any BaseActivity
        // created later replaces activity, even one that is not tied to this model.
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    override fun onCleared() {
        // This unregisters the same instance the lazy delegate produced during init, so the
        // application stops referencing this model.
        getApplication<Application>().unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        super.onCleared()
    }
    open fun onResumeActivity() {}
    abstract fun onInitializedObservables()

    val isMartindaleHubbell: Boolean
        get() = settings.hasBusinessUnit("Martindale-Hubbell")

}
