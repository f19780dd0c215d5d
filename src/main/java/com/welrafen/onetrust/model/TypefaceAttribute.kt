/*
 * Pairs a font key string with an Android Typeface.
 */
package com.welrafen.onetrust.model

import android.graphics.Typeface

data class TypefaceAttribute(
    val fontKey: String,
    val typeface: Typeface
)
