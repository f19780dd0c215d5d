/*
 * Reads a raw resource chosen by name at runtime into one string, or null on any failure.
 */
package com.welrafen.onetrust.util

import android.content.Context

internal object Utils {
    fun readRawJsonFromResources(context: Context, jsonFileName: String): String? {
        return try {
            // An unknown name gives id 0, so openRawResource throws and null is returned.
            val resourceId = context.resources.getIdentifier(jsonFileName, "raw", context.packageName)
            val inputStream = context.resources.openRawResource(resourceId)
            inputStream.bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
