/*
 * Wraps one shared OneTrust headless SDK instance in a process-wide singleton. Android screens use
 * it to start consent syncing, show the banner and preference center, query category consent and
 * convert Google consent mode data for Firebase. initSDK must run first: most other calls go
 * through a nullable SDK reference and do nothing, or return null, false or denied values, until
 * it has run. startAndSyncSDK stores the typeface list that the later UI calls read, and hooks the
 * shared listener list into the SDK. Consent broadcasts arrive through one receiver field, which
 * registering replaces and unregistering clears.
 */
package com.welrafen.onetrust.manager

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.google.firebase.analytics.FirebaseAnalytics
import com.onetrust.otpublishers.headless.Public.DataModel.OTCache
import com.onetrust.otpublishers.headless.Public.DataModel.OTProfileSyncParams
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import com.welrafen.onetrust.helper.ConfigurationHelper
import com.welrafen.onetrust.helper.OTEventListenerImpl
import com.welrafen.onetrust.listener.OneTrustConsentListener
import com.welrafen.onetrust.listener.OneTrustEventListener
import com.welrafen.onetrust.model.BannerHeightRatio
import com.welrafen.onetrust.model.CategoryConsentStatus
import com.welrafen.onetrust.model.ClientInfo
import com.welrafen.onetrust.model.CustomUIParam
import com.welrafen.onetrust.model.OneTrustResponse
import com.welrafen.onetrust.model.TypefaceAttribute
import com.welrafen.onetrust.model.UserTemplate
import com.welrafen.onetrust.receiver.OneTrustBroadcastReceiver
import com.welrafen.onetrust.view.activities.CookieBannerActivity

import java.util.EnumMap

import org.json.JSONException
import org.json.JSONObject

object OneTrustManager {
    /**
     * Stays null until initSDK runs, so every safe call on it is skipped before then.
     */
    private var otPublishersHeadlessSDK: OTPublishersHeadlessSDK? = null
    /**
     * Set only when startAndSyncSDK receives a non-null list, so a later call without one keeps
     * the earlier fonts. The banner and preference center read it when they build their
     * configuration.
     */
    private var typefaceAttributeList: List<TypefaceAttribute>? = null
    /**
     * Holds only the most recently registered receiver; registering again overwrites this
     * reference.
     */
    private var oneTrustBroadcastReceiver: OneTrustBroadcastReceiver? = null
    /**
     * Handed to OTEventListenerImpl in startAndSyncSDK; addEventListener appends to this same
     * list.
     */
    var oneTrustEventListeners: MutableList<OneTrustEventListener> = mutableListOf()


    /**
     * Creates the SDK only on the first call; later calls keep that first instance, whatever
     * context they pass.
     */
    fun initSDK(context: Context) {
        if (otPublishersHeadlessSDK == null) {
            otPublishersHeadlessSDK = OTPublishersHeadlessSDK(context)
        }
    }

    /**
     * Applies the optional UI settings and builds SDK params from the banner height ratio, an
     * optional country code and profile sync settings. It then starts the SDK and reports the
     * outcome through callback, copied into a OneTrustResponse. Without initSDK nothing starts and
     * callback is never invoked.
     */
    fun startAndSyncSDK(
        context: Context,
        clientInfo: ClientInfo,
        guid: Long?, customUIParam: CustomUIParam?,
        bannerHeightRatio: BannerHeightRatio = BannerHeightRatio.FULL,
        callback: (success: Boolean, oneTrustResponse: OneTrustResponse?) -> Unit
    ) {
        // UX params are applied only when a raw JSON file name is given and the helper returns a
        // non-null result.
        customUIParam?.rawJsonUIFileName?.let { rawJsonUIFileName ->
            val oneTrustUXParams =
                ConfigurationHelper().getOneTrustUXParams(context, rawJsonUIFileName)
            if (oneTrustUXParams != null) {
                otPublishersHeadlessSDK?.setOTUXParams(oneTrustUXParams)
            }
        }

        customUIParam?.typefaceAttributeList?.let {
            this.typefaceAttributeList = it
        }

        val oTSdkParams = OTSdkParams.SdkParamsBuilder.newInstance().setOtBannerHeightRatio(bannerHeightRatio.heightRatio)

        val oTCountryCode = clientInfo.countryCode
        if (oTCountryCode != null) {
            oTSdkParams.setOTCountryCode(oTCountryCode)
        }

        // Profile sync is always requested; an identifier is added only when a guid is supplied.
        val otProfileSyncParams =
            OTProfileSyncParams.OTProfileSyncParamsBuilder.newInstance().setSyncProfile("true")

        guid?.let {
            // The identifier is the masked value, not the raw guid; for example, guid 1000 is sent
            // as "27000".
            otProfileSyncParams.setIdentifier(getMaskedGUID(guid))
        }

        oTSdkParams.setProfileSyncParams(otProfileSyncParams.build()).shouldCreateProfile("true")

        otPublishersHeadlessSDK?.startSDK(
            clientInfo.domainUrl,
            clientInfo.domainID,
            clientInfo.languageCode,
            oTSdkParams.build(),
            object :
                com.onetrust.otpublishers.headless.Public.OTCallback {
                override fun onFailure(otErrorResponse: OTResponse) {
                    Log.d(
                        OneTrustManager::class.java.name,
                        "OneTrustManager onFailure -> $otErrorResponse"
                    )
                    callback(
                        false,
                        OneTrustResponse(
                            responseType = otErrorResponse.responseType,
                            responseCode = otErrorResponse.responseCode,
                            responseMessage = otErrorResponse.responseMessage,
                            responseData = otErrorResponse.responseData
                        )
                    )
                }

                override fun onSuccess(otSuccessResponse: OTResponse) {
                    Log.d(
                        OneTrustManager::class.java.name,
                        "OneTrustManager onSuccess -> ${otSuccessResponse.responseData}"
                    )
                    callback(
                        true,
                        OneTrustResponse(
                            responseType = otSuccessResponse.responseType,
                            responseCode = otSuccessResponse.responseCode,
                            responseMessage = otSuccessResponse.responseMessage,
                            responseData = otSuccessResponse.responseData
                        )
                    )
                }
            })
        // Each call creates and adds a new wrapper, so calling this twice adds two wrappers around
        // the same listener list.
        val oTEventListener = OTEventListenerImpl(oneTrustEventListeners)
        otPublishersHeadlessSDK?.addEventListener(oTEventListener)
    }

    fun showBannerFragment(activity: FragmentActivity) {
        // The configuration is built from typefaceAttributeList at call time, so any custom fonts
        // must already be set by startAndSyncSDK.
        otPublishersHeadlessSDK?.setupUI(
            activity,
            0,
            ConfigurationHelper().getOneTrustConfiguration(typefaceAttributeList)
        )
    }

    /**
     * Launches CookieBannerActivity when the SDK reports that a banner is needed. The return value
     * comes from a second query, which is null when the SDK is not initialized.
     */
    fun startBannerActivityIfRequired(activity: FragmentActivity): Boolean? {
        if (otPublishersHeadlessSDK?.shouldShowBanner() == true) {
            val cookieBannerIntent = Intent(activity, CookieBannerActivity::class.java)
            activity.startActivity(cookieBannerIntent)
        }
        return otPublishersHeadlessSDK?.shouldShowBanner()
    }

    fun isGroupIdAvailable(groupId: String): Boolean {
        // Any status of 0 or above counts as available; without an SDK the fallback -1 gives
        // false.
        return (otPublishersHeadlessSDK?.getConsentStatusForGroupId(groupId) ?: -1)  >= 0
    }

    fun isConsentGivenForGroupId(groupId: String): Boolean {
        // Only the exact GIVEN value returns true; a missing SDK is treated as NOT_GIVEN.
        return (otPublishersHeadlessSDK?.getConsentStatusForGroupId(groupId) ?: CategoryConsentStatus.NOT_GIVEN.value) == CategoryConsentStatus.GIVEN.value
    }

    fun registerBroadcastReceiverForCategories(
        context: Context,
        categories: List<String>,
        oneTrustConsentListener: OneTrustConsentListener
    ) {

        // Each category string becomes an intent action that the new receiver listens for.
        // RECEIVER_NOT_EXPORTED stops other apps from sending it broadcasts.
        oneTrustBroadcastReceiver = OneTrustBroadcastReceiver(oneTrustConsentListener)
        val intentFilter = IntentFilter()
        for (category in categories) {
            Log.d("javaClass", "Register Receiver --> $category")
            intentFilter.addAction(category)
        }
        ContextCompat.registerReceiver(
            context,
            oneTrustBroadcastReceiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    fun unregisterBroadcastReceiver(context: Context) {
        oneTrustBroadcastReceiver?.let {
            // The reference is cleared after unregistering, so a second call does nothing.
            context.unregisterReceiver(it)
            oneTrustBroadcastReceiver = null
        }
    }

    fun showPreferenceCenterUI(activity: FragmentActivity) {
        otPublishersHeadlessSDK?.showPreferenceCenterUI(
            activity,
            ConfigurationHelper().getOneTrustConfiguration(typefaceAttributeList)
        )
    }

    /**
     * The string is parsed to Long before the SDK is touched, so non-numeric input throws
     * NumberFormatException. The masked value is stored in the cache, and consent is then saved as
     * a preference center confirmation.
     */
    fun setDataSubjectIdentifier(guid: String) {
        val cache = OTCache.OTCacheBuilder.newInstance()
            .setDataSubjectIdentifier(getMaskedGUID(guid.toLong())).build()
        otPublishersHeadlessSDK?.setOTCache(cache)
        otPublishersHeadlessSDK?.saveConsent("Preference Center - Confirm")
    }

    /**
     * Reads name and type from the ruleDetails object in the domain info. It returns null when
     * there is no SDK, no domain info, or a missing key, because only JSONException is caught. A
     * non-string value would fail the casts instead.
     */
    fun currentUserTemplate () : UserTemplate? {
        var userTemplate: UserTemplate? = null
        try {
            val domainInfo: JSONObject? = otPublishersHeadlessSDK?.domainInfo
            domainInfo?.let {
                // getJSONObject throws JSONException when ruleDetails is absent, so that case ends
                // in the catch with a null result.
                val ruleDetails = it.getJSONObject("ruleDetails")
                ruleDetails?.let {
                    val name = ruleDetails["name"]
                    val type = ruleDetails["type"]
                    userTemplate = UserTemplate(name as String, type as String)
                }

            }
            return userTemplate
        } catch (e: JSONException) {
        }

        return userTemplate
    }

    /**
     * Returns null when the SDK or its domain info is missing, or when countryCode is absent.
     */
    fun getCountry(): String? {
        return try {
            val domainInfo: JSONObject? = otPublishersHeadlessSDK?.domainInfo
            domainInfo?.getString("countryCode")
        } catch (e: JSONException) {
            null
        }
    }

    /**
     * Returns null when the SDK or its domain info is missing, or when regionCode is absent.
     */
    fun getRegion(): String? {
        return try {
            val domainInfo: JSONObject? = otPublishersHeadlessSDK?.domainInfo
            domainInfo?.getString("regionCode")
        } catch (e: JSONException) {
            null
        }
    }

    /**
     * Multiplies by 27 in Long arithmetic, which wraps silently on overflow; for example, 12
     * becomes "324".
     */
    private fun getMaskedGUID(guid: Long): String {
        return (guid * 27).toString()
    }

    fun addEventListener(oneTrustEventListener: OneTrustEventListener) {
        oneTrustEventListeners.add(oneTrustEventListener)
    }

    fun saveConsent(type: String) {
        otPublishersHeadlessSDK?.saveConsent(type)
    }

    fun acceptAllCategories() {
        // Saves consent with the banner allow-all interaction type rather than setting categories
        // one by one.
        saveConsent("Banner - Allow All")
    }

    fun clearSdkData() {
        otPublishersHeadlessSDK?.clearOTSDKData()
    }

    fun getOTConsentJSForWebView(): String? {
        return otPublishersHeadlessSDK?.getOTConsentJSForWebView()
    }

    @Throws(JSONException::class)
    fun getOTGoogleConsentModeData(): EnumMap<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> {
        val googleConsentModeData = otPublishersHeadlessSDK?.getOTGoogleConsentModeData()
        val consentModeData = EnumMap<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus>(
            FirebaseAnalytics.ConsentType::class.java
        )
        // Missing consent data is reported as denied
        consentModeData[FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE] =
            getAnalyticsConsentStatus(googleConsentModeData?.consentType?.analyticsStorage)
        consentModeData[FirebaseAnalytics.ConsentType.AD_STORAGE] =
            getAnalyticsConsentStatus(googleConsentModeData?.consentType?.adStorage)
        consentModeData[FirebaseAnalytics.ConsentType.AD_USER_DATA] =
            getAnalyticsConsentStatus(googleConsentModeData?.consentType?.adUserData)
        consentModeData[FirebaseAnalytics.ConsentType.AD_PERSONALIZATION] =
            getAnalyticsConsentStatus(googleConsentModeData?.consentType?.adPersonalization)
        return consentModeData
    }

    private fun getAnalyticsConsentStatus(consentStatus:com.onetrust.otpublishers.headless.gcm.consent.OTGCMConsentStatus?):FirebaseAnalytics.ConsentStatus{
        // Only an exact GRANTED maps to granted; null and every other status become DENIED.
        return if (consentStatus ==  com.onetrust.otpublishers.headless.gcm.consent.OTGCMConsentStatus.GRANTED) FirebaseAnalytics.ConsentStatus.GRANTED else   FirebaseAnalytics.ConsentStatus.DENIED
    }
}
