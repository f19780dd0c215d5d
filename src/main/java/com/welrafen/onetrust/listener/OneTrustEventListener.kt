package com.welrafen.onetrust.listener

/**
 * App-facing mirror of the SDK event callbacks, with display reasons removed so implementers need
 * no SDK types.
 */
interface OneTrustEventListener {

    /**
     * Invoked when banner is displayed
     */
    fun onShowBanner()

    /**
     * Invoked when banner is dismissed
     */
    fun onHideBanner()

    /**
     * Invoked when the user accepts all the cookies by clicking on the Banner
     */
    fun onBannerClickedAcceptAll()

    /**
     * Invoked when the user rejects all the cookies by clicking  on the Banner
     */
    fun onBannerClickedRejectAll()

    /**
     * Invoked when the Preference Center view is displayed
     */
    fun onShowPreferenceCenter()

    /**
     * Invoked when the Preference Center view is removed
     */
    fun onHidePreferenceCenter()

    /**
     * Invoked when the user accepts all the cookie type from the Preference Center
     */
    fun onPreferenceCenterAcceptAll()

    /**
     * Invoked when the user rejects all the cookie type from the Preference Center
     */
    fun onPreferenceCenterRejectAll()

    /**
     * Invoked when the user saves the cookie choices made in the Preference Center
     */
    fun onPreferenceCenterConfirmChoices()

    /**
     * Invoked when the Vendor List view is displayed
     */
    fun onShowVendorList()

    /**
     * Invoked when the Vendor List view is removed
     */
    fun onHideVendorList()

    /**
     * Invoked when the user saves the vendor consent choices made in the Vendor List
     */
    fun onVendorConfirmChoices()

    /**
     * Invoked when all the SDK views are dismissed
     */
    fun allSDKViewsDismissed(CONSENT_INTERACTION_TYPE: String?)

    /**
     * Invoked when the user interacts with the consent option for a particular vendor
     */
    fun onVendorListVendorConsentChanged(vendorId: String?, consent: Int)

    /**
     * Invoked when the user interacts with the legitimate interest option for a particular vendor
     */
    fun onVendorListVendorLegitimateInterestChanged(vendorId: String?, legitimateInterest: Int)

    /**
     * Invoked when the user interacts with the consent option for a particular cookie category
     */
    fun onPreferenceCenterPurposeConsentChanged(categoryId: String?, consentType: Int)

    /**
     * Invoked when the user interacts with the legitimate interest option for a particular cookie category
     */
    fun onPreferenceCenterPurposeLegitimateInterestChanged(categoryId: String?, legitimateInterest: Int)
}
