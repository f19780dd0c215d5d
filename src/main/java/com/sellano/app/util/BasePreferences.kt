/*
 * Base class for encrypted key-value settings. A subclass passes a store name, and the store is
 * opened once, at construction, through the injected App. Typed setters and getters then read and
 * write it by key. setString, setValue and clear write through commit and finish before returning,
 * while deleteValue uses apply and returns at once.
 */
package com.sellano.app.util

import android.content.SharedPreferences
import com.sellano.app.App
import com.sellano.app.extension.createEncryptedSharedPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BasePreferences(key: String) : KoinComponent {

    val context by inject<App>()
    /**
     * Reading context here triggers the Koin lookup during construction, so App must already be
     * registered; a null store throws at once.
     */
    private val manager =  context.createEncryptedSharedPreferences(key)!!

    protected fun setString(key: String, value: String?) {
        manager.edit().putString(key, value).commit()
    }


    protected fun setValue(key: String, value: Any) {
        val editor = manager.edit()
        when (value) {
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is String -> if (value == "null") editor.putString(key,  "") else editor.putString(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            is Double -> editor.putLong(key, value.toBits())
            is Set<*> -> editor.putStringSet(key, value as MutableSet<String>?)
            is List<*> -> editor.putStringSet(key, (value as List<String>).toSet())
        }
        // A value of any other type is skipped, and commit then writes nothing new.
        editor.commit()
    }

    protected fun deleteValue(key: String) {
        manager.edit().apply {
            remove(key)
            apply()
        }
    }

    fun setKey(key: String) = setValue(key, true)

    open fun getStringSet(key: String, defaultValue: Set<String>) = manager.getStringSet(key, defaultValue)

    fun isSet(key: String) = getBoolean(key, false)

    fun clear() {
        manager.edit().clear().commit()
    }

    fun getBoolean(key: String, defaultValue: Boolean) =
        manager.getBoolean(key, defaultValue)

    fun getString(key: String, defaultValue: String?) =
        manager.getString(key, defaultValue)

    fun getInt(key: String, defaultValue: Int) =
        manager.getInt(key, defaultValue)

    fun getLong(key: String, defaultValue: Long) =
        manager.getLong(key, defaultValue)

    fun getFloat(key: String, defaultValue: Float) =
        manager.getFloat(key, defaultValue)

    abstract fun logoutUser()

    fun getSharedPreferences() = manager

}
