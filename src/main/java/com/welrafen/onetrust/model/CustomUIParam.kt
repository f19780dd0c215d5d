package com.welrafen.onetrust.model

/**
 * @param rawJsonUIFileName this is the raw file name that has UI configuration
 * @param typefaceAttributeList this is the typeface attribute list that has font key and font file
 */
data class CustomUIParam(
    val rawJsonUIFileName: String,
    val typefaceAttributeList: List<TypefaceAttribute>? = null
)
