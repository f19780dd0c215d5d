package com.sellano.app.util

import android.content.Context
import androidx.annotation.StringRes

/** A string of the application context (the Context Koin holds). */
fun getString(@StringRes resId: Int, vararg args: Any): String = get<Context>().getString(resId, *args)

/**
 * Uses the vararg overload with no arguments, so the resource still goes through formatting.
 */
fun Int.getString(): String = getString(this)
