package com.sellano.app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** "image".appendTimestampExtension(".jpg") gives "image_20240131_235959.jpg". */
fun String.appendTimestampExtension(ext: String): String =
    this + "_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ext
