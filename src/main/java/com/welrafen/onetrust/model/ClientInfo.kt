package com.welrafen.onetrust.model

/**
 * @param domainUrl This is the url key for setting up the OneTrust SDK integration.
 * @param domainID This is the domain id key for setting up the OneTrust SDK integration.
 * @param languageCode This is the language code key for setting up the OneTrust SDK integration.
 * @param countryCode This is the country code key for setting up the OneTrust SDK integration.
 */
data class ClientInfo(
    val domainUrl: String,
    val domainID: String,
    val languageCode: String,
    val countryCode: String? = null
)
