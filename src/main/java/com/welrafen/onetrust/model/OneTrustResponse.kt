package com.welrafen.onetrust.model

/**
 *  set of properties to be contained in onetrust response
 */
data class OneTrustResponse(
    val responseType: String,
    val responseCode: Int,
    val responseMessage: String,
    val responseData: String?
)
