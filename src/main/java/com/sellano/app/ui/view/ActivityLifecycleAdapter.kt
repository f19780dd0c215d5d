/*
 * Gives an empty body for every Application.ActivityLifecycleCallbacks method. An open subclass
 * can then override only the callbacks it needs and still be registered as a full listener.
 */
package com.sellano.app.ui.view

import android.app.Activity
import android.app.Application
import android.os.Bundle

open class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity) { } // not implemented

    override fun onActivityStarted(activity: Activity) { } // not implemented

    override fun onActivityDestroyed(activity: Activity) { } // not implemented

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { } // not implemented

    override fun onActivityStopped(activity: Activity) { } // not implemented

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { } // not implemented

    override fun onActivityResumed(activity: Activity) { } // not implemented
}
