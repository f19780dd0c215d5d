/*
 * Stateless helpers that read device and window facts: network state, pixel sizes of the window,
 * status bar and action bar, whether MIUI's system property is set, and the overlay permission.
 * Each call reads fresh from the passed Context or Activity and keeps nothing.
 */
package com.sellano.app.util

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings
import android.util.TypedValue
import android.graphics.Rect

object DeviceUtil {

    fun isNetworkConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // When there is no active network info, the == true comparison gives false.
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    fun getWindowHeight(activity: Activity): Int = activity.resources.displayMetrics.heightPixels

    fun getStatusBarHeight(activity: Activity): Int {
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        // The top edge of the window's visible frame, in pixels, is taken as the status bar
        // height.
        return rect.top
    }

    fun getActionBarHeight(activity: Activity): Int {
        val typedValue = TypedValue()
        return if (activity.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            // The theme attribute holds a complex dimension, which is converted to whole pixels
            // for this display; an attribute that does not resolve gives 0.
            TypedValue.complexToDimensionPixelSize(typedValue.data, activity.resources.displayMetrics)
        } else 0
    }

    /** MIUI sets the ro.miui.ui.version.name system property. */
    fun isMIUI(): Boolean = try {
        // SystemProperties is reached by reflection, and any failure, such as a missing class or
        // method, returns false.
        val systemProperties = Class.forName("android.os.SystemProperties")
        val name = systemProperties.getMethod("get", String::class.java)
            .invoke(null, "ro.miui.ui.version.name") as String?
        !name.isNullOrEmpty()
    } catch (e: Exception) {
        false
    }

    fun checkOverlayPermission(context: Context): Boolean = Settings.canDrawOverlays(context)
}
