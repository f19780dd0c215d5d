/*
 * ContentResolver helpers that add rows to the external images MediaStore table and delete by a
 * Uri that may be null.
 */
package com.sellano.app.extension

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import com.sellano.app.util.appendTimestampExtension
import java.io.File

/**
 * Inserts a row that has only a timestamped .jpg title, and returns its Uri or null.
 */
fun ContentResolver.makeImagesMediaStoreUri() =
    insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
        put(MediaStore.MediaColumns.TITLE, "image".appendTimestampExtension(".jpg"))
        // MediaStore dates count seconds, hence dividing milliseconds by 1000.
        put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
        put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000)
    })

fun ContentResolver.insertToImagesMediaStore(imageFile: File) =
    insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
        put(MediaStore.MediaColumns.TITLE, imageFile.name)
        put(MediaStore.MediaColumns.DATA, imageFile.absolutePath)
        put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
        put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000)
        put(MediaStore.MediaColumns.SIZE, imageFile.length())
    })

/**
 * Returns the deleted row count, or null without calling delete when uri is null.
 */
fun ContentResolver.runDelete(uri: Uri?, where: String? = null, selectionArgs: Array<String>? = null) =
    uri?.let { delete(it, where, selectionArgs) }
