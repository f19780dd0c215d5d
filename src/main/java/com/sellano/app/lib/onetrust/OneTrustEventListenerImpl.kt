/*
 * Implements the consent manager's event listener by writing each banner, preference-center and
 * vendor-list event to the error log, with the callback's arguments where it has them. No method
 * changes state or calls back into the manager, so the class only traces user interaction.
 * OneTrustHelper.install adds an instance only when one is passed to it, and only after the
 * manager starts successfully; otherwise these callbacks are never registered from there.
 */
package com.sellano.app.lib.onetrust

import com.sellano.app.util.logError
import com.welrafen.onetrust.listener.OneTrustEventListener

class OneTrustEventListenerImpl : OneTrustEventListener {
    override fun onShowBanner() {
        logError("onShowBanner")
    }

    override fun onHideBanner() {
        logError("onHideBanner")
    }

    override fun onBannerClickedAcceptAll() {
        logError("onBannerClickedAcceptAll")
    }

    override fun onBannerClickedRejectAll() {
        logError("onBannerClickedRejectAll")
    }

    override fun onShowPreferenceCenter() {
        logError("onShowPreferenceCenter")
    }

    override fun onHidePreferenceCenter() {
        logError("onHidePreferenceCenter")
    }

    override fun onPreferenceCenterAcceptAll() {
        logError("onPreferenceCenterAcceptAll")
    }

    override fun onPreferenceCenterRejectAll() {
        logError("onPreferenceCenterRejectAll")
    }

    override fun onPreferenceCenterConfirmChoices() {
        logError("onPreferenceCenterConfirmChoices")
    }

    override fun onShowVendorList() {
        logError("onShowVendorList")
    }

    override fun onHideVendorList() {
        logError("onHideVendorList")
    }

    override fun onVendorConfirmChoices() {
        logError("onVendorConfirmChoices")
    }

    /**
     * interactionType may be null. String templating prints it as the text null instead of
     * failing.
     */
    override fun allSDKViewsDismissed(interactionType: String?) {
        logError("allSDKViewsDismissed $interactionType")
    }

    /**
     * vendorId may be null and is then printed as null. The integer status is logged as its raw
     * value and is not mapped to any named state.
     */
    override fun onVendorListVendorConsentChanged(vendorId: String?, consentStatus: Int) {
        logError("onVendorListVendorConsentChanged $vendorId: $consentStatus")
    }

    override fun onVendorListVendorLegitimateInterestChanged(vendorId: String?, legitInterestStatus: Int) {
        logError("onVendorListVendorLegitimateInterestChanged $vendorId: $legitInterestStatus")
    }

    /**
     * Same logging pattern as the vendor callbacks: purposeId may be null, and the status integer
     * is written exactly as received.
     */
    override fun onPreferenceCenterPurposeConsentChanged(purposeId: String?, consentStatus: Int) {
        logError("onPreferenceCenterPurposeConsentChanged $purposeId: $consentStatus")
    }

    override fun onPreferenceCenterPurposeLegitimateInterestChanged(purposeId: String?, legitInterestStatus: Int) {
        logError("onPreferenceCenterPurposeLegitimateInterestChanged $purposeId: $legitInterestStatus")
    }
}
