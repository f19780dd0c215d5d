package com.welrafen.onetrust.listener

/**
 * Receives consent changes per category; categoryId is non-null here, unlike the event listener
 * callbacks.
 */
interface OneTrustConsentListener {

    /**
     * Callback invoked when the user consent changed for a category
     */
    fun onConsentChange(isEnabled: Boolean, categoryId: String)
}
