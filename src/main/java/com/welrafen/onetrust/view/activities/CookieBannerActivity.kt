/*
 * Shows the cookie banner fragment in a screen of its own and closes that screen when consent
 * events arrive. onCreate asks OneTrustManager to show the banner and registers this activity as
 * an event listener, and onDestroy removes it from the manager's listener collection. Banner hide,
 * accept-all, reject-all and confirm-choices events call finish, and every other callback does
 * nothing.
 */
package com.welrafen.onetrust.view.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.welrafen.onetrust.listener.OneTrustEventListener
import com.welrafen.onetrust.manager.OneTrustManager

internal class CookieBannerActivity : AppCompatActivity(), OneTrustEventListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        OneTrustManager.showBannerFragment(this)
        // Each registration is undone in onDestroy, so a destroyed activity gets no further
        // events.
        OneTrustManager.addEventListener(this)
    }

    override fun onDestroy() {
        OneTrustManager.oneTrustEventListeners.remove(this)
        super.onDestroy()
    }

    override fun onShowBanner() {}

    override fun onHideBanner() {
        finish()
    }

    override fun onBannerClickedAcceptAll() {
        finish()
    }

    override fun onBannerClickedRejectAll() {
        finish()
    }

    override fun onShowPreferenceCenter() {}

    /**
     * Closing the preference center without a choice leaves this activity open.
     */
    override fun onHidePreferenceCenter() {}

    override fun onPreferenceCenterAcceptAll() {
        finish()
    }

    override fun onPreferenceCenterRejectAll() {
        finish()
    }

    override fun onPreferenceCenterConfirmChoices() {
        finish()
    }

    override fun onPreferenceCenterPurposeConsentChanged(purposeId: String?, consent: Int) {}

    override fun onPreferenceCenterPurposeLegitimateInterestChanged(
        purposeId: String?,
        legitimateInterest: Int
    ) {
    }

    override fun onShowVendorList() {}

    override fun onHideVendorList() {}

    override fun onVendorConfirmChoices() {
        finish()
    }

    override fun onVendorListVendorConsentChanged(vendorId: String?, consent: Int) {}

    override fun onVendorListVendorLegitimateInterestChanged(
        vendorId: String?,
        legitimateInterest: Int
    ) {
    }

    override fun allSDKViewsDismissed(viewName: String?) {}

}
