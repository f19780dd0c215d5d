/*
 * Adapts the OneTrust SDK's event callbacks to the app's own OneTrustEventListener interface by
 * forwarding each event to every registered listener, in list order. It keeps no state beyond the
 * listener list fixed at construction.
 */
package com.welrafen.onetrust.helper

import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.welrafen.onetrust.listener.OneTrustEventListener

/**
 * The list reference is kept as given, so later changes to a mutable list passed in show up here.
 * An empty list makes every callback a no-op, and a listener that throws stops delivery to the
 * listeners after it.
 */
class OTEventListenerImpl (private val oneTrustEventListeners: List<OneTrustEventListener>): OTEventListener() {

    /**
     * The SDK's display reason is dropped, so listeners learn only that the banner was shown.
     */
    override fun onShowBanner(reason: OTUIDisplayReason?) {
        oneTrustEventListeners.forEach {
            it.onShowBanner()
        }
    }

    override fun onHideBanner() {
        oneTrustEventListeners.forEach {
            it.onHideBanner()
        }
    }

    override fun onBannerClickedAcceptAll() {
        oneTrustEventListeners.forEach {
            it.onBannerClickedAcceptAll()
        }
    }

    override fun onBannerClickedRejectAll() {
        oneTrustEventListeners.forEach {
            it.onBannerClickedRejectAll()
        }
    }

    /**
     * As with the banner, the reason the preference center was shown is not passed on.
     */
    override fun onShowPreferenceCenter(reason: OTUIDisplayReason?) {
        oneTrustEventListeners.forEach {
            it.onShowPreferenceCenter()
        }
    }

    override fun onHidePreferenceCenter() {
        oneTrustEventListeners.forEach {
            it.onHidePreferenceCenter()
        }
    }

    override fun onPreferenceCenterAcceptAll() {
        oneTrustEventListeners.forEach {
            it.onPreferenceCenterAcceptAll()
        }
    }

    override fun onPreferenceCenterRejectAll() {
        oneTrustEventListeners.forEach {
            it.onPreferenceCenterRejectAll()
        }
    }

    override fun onPreferenceCenterConfirmChoices() {
        oneTrustEventListeners.forEach {
            it.onPreferenceCenterConfirmChoices()
        }
    }

    override fun onShowVendorList() {
        oneTrustEventListeners.forEach {
            it.onShowVendorList()
        }
    }

    override fun onHideVendorList() {
        oneTrustEventListeners.forEach {
            it.onHideVendorList()
        }
    }

    override fun onVendorConfirmChoices() {
        oneTrustEventListeners.forEach {
            it.onVendorConfirmChoices()
        }
    }

    /**
     * The view name is forwarded unchanged, including null, into the listener's single parameter.
     */
    override fun allSDKViewsDismissed(viewName: String?) {
        oneTrustEventListeners.forEach {
            it.allSDKViewsDismissed(viewName)
        }
    }

    /**
     * The vendor id and the integer consent value pass through exactly as received; nothing here
     * interprets or checks them.
     */
    override fun onVendorListVendorConsentChanged(vendorId: String?, consentType: Int) {
        oneTrustEventListeners.forEach {
            it.onVendorListVendorConsentChanged(vendorId, consentType)
        }
    }

    override fun onVendorListVendorLegitimateInterestChanged(vendorId: String?, liType: Int) {
        oneTrustEventListeners.forEach {
            it.onVendorListVendorLegitimateInterestChanged(vendorId, liType)
        }
    }

    /**
     * Category id and consent value are forwarded as is, so any mapping of the integer to a state
     * is left to the listeners.
     */
    override fun onPreferenceCenterPurposeConsentChanged(categoryId: String?, consentType: Int) {
        oneTrustEventListeners.forEach {
            it.onPreferenceCenterPurposeConsentChanged(categoryId, consentType)
        }
    }

    override fun onPreferenceCenterPurposeLegitimateInterestChanged(categoryId: String?, liType: Int) {
        oneTrustEventListeners.forEach {
            it.onPreferenceCenterPurposeLegitimateInterestChanged(categoryId, liType)
        }
    }
}
