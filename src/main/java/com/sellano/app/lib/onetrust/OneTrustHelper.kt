/*
 * Wraps the consent manager in one shared object that starts it, shows its screens and keeps the
 * app's own SDKs switched on or off to match consent. install must run first. It initialises the
 * manager, subscribes to consent broadcasts for every category, applies the consent already
 * stored, and then starts and syncs with a fixed domain and language. Both the startup pass and
 * later broadcasts go through enableSDKsForCategory, which maps a category identifier to
 * configurators from the shared factory.
 */
package com.sellano.app.lib.onetrust

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import com.sellano.app.R
import com.sellano.app.lib.onetrust.configurator.SDKConfiguratorFactory
import com.sellano.app.util.logDebug
import com.sellano.app.util.logError
import com.welrafen.onetrust.listener.OneTrustConsentListener
import com.welrafen.onetrust.listener.OneTrustEventListener
import com.welrafen.onetrust.manager.OneTrustManager
import com.welrafen.onetrust.model.ClientInfo
import com.welrafen.onetrust.model.CustomUIParam
import com.welrafen.onetrust.model.TypefaceAttribute
import timber.log.Timber

object OneTrustHelper : OneTrustConsentListener {

    /** SDK configurations **/
    private val sdkConfiguratorFactory = SDKConfiguratorFactory()

    fun install(
        activity: FragmentActivity,
        eventListener: OneTrustEventListener? = null,
        guid: String? = null,
    ) {
        OneTrustManager.initSDK(activity)
        // Registered before start, so a consent change for any category identifier is routed to
        // onConsentChange.
        registerBroadcastReceiver(activity)
        // Applies the consent the manager already holds before the network start, so gated SDKs
        // match the stored choices even if the start fails.
        enableAppSDKsIfConsentGiven()
        // guid is passed only if it parses as a Long: "123" gives 123, while "abc" or null gives
        // null.
        OneTrustManager.startAndSyncSDK(
            context = activity,
            clientInfo = ClientInfo(
                domainUrl = "cdn.cookielaw.org",
                domainID = "YOUR_ONETRUST_DOMAIN_IDENTIFIER",
                languageCode = "en",
            ),
            guid = guid?.toLongOrNull(),
            customUIParam = CustomUIParam(
                rawJsonUIFileName = "ot_ui_params",
                typefaceAttributeList = getTypefaceAttributeList(activity),
            ),
            callback = { isSuccess, response ->
                if (isSuccess) {
                    // The listener is added only on success. On failure it is never registered by
                    // this call.
                    if (eventListener != null)
                        OneTrustManager.addEventListener(eventListener)
                    // The manager decides whether the banner is needed. The returned flag is only
                    // logged.
                    val shouldShowBanner =
                        OneTrustManager.startBannerActivityIfRequired(activity)
                    val template = OneTrustManager.currentUserTemplate()
                    logDebug(
                        "Name : ${template?.name}, Type : ${template?.type}, shouldShowBanner: $shouldShowBanner"
                    )
                    logDebug("response $response")
                } else {
                    // On failure this only logs the message. There is no retry, and SDK states
                    // stay as set by the stored-consent pass.
                    logError("Failure -> ${response?.responseMessage}")
                }
            })
    }

    @Suppress("TooGenericExceptionCaught")
    private fun enableAppSDKsIfConsentGiven() {
        // Walks every category and asks the manager for consent twice per category, once for the
        // log line and once for the decision. Categories with an empty SDK list have no effect.
        OneTrustCategorySDKMapping.values().forEach { group ->
            Timber.d("OneTrustManager consent ${group.value} -> ${OneTrustManager.isConsentGivenForGroupId(groupId = group.value)}")
            enableSDKsForCategory(
                group.value,
                OneTrustManager.isConsentGivenForGroupId(groupId = group.value)
            )
        }
    }

    fun setDataSubjectIdentifier(guid: String) {
        // A non-numeric guid becomes an empty string: "42" stays "42", "007" becomes "7", and "x1"
        // becomes "".
        OneTrustManager.setDataSubjectIdentifier(guid.toLongOrNull()?.toString() ?: "")
    }

    fun showBannerIfSDKInitialised(activity: FragmentActivity) {
        OneTrustManager.showBannerFragment(activity)
    }

    fun showPreferenceCenter(activity: FragmentActivity) {
        OneTrustManager.showPreferenceCenterUI(activity)
    }

    fun registerBroadcastReceiver(context: Context) {
        // Subscribes this object to consent broadcasts for every category identifier in the
        // mapping.
        OneTrustManager.registerBroadcastReceiverForCategories(
            context = context,
            categories = OneTrustCategorySDKMapping.values().map { it.value },
            oneTrustConsentListener = this
        )
    }

    /**
     * Only unregisters the broadcast receiver. The event listener and SDK data are left as they
     * are.
     */
    fun uninstall(activity: FragmentActivity) {
        try {
            OneTrustManager.unregisterBroadcastReceiver(context = activity)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    fun unRegisterBroadcastReceiver(context: Context) {
        try {
            OneTrustManager.unregisterBroadcastReceiver(context = context)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * An unknown identifier gives null and is ignored. Each listed SDK's configurator, if the
     * factory returns one, is set to the status. For example, C0002 with true enables ANALYTICS,
     * while C0004 changes nothing because its list is empty.
     */
    private fun enableSDKsForCategory(categoryId: String, status: Boolean) {
        Timber.d("OneTrustManager enableSDKsForCategory -> $categoryId -> status $status")
        OneTrustCategorySDKMapping.getSDKByCategoryId(categoryId)?.sdkList()
            ?.forEach { sdk ->
                sdkConfiguratorFactory.sdkConfiguratorForSDK(sdk)?.enable(status)
            }
    }

    /**
     * Each font is added only if it resolves, so the list holds zero, one or two entries, under
     * the names regular and semi_bold.
     */
    private fun getTypefaceAttributeList(activity: FragmentActivity): ArrayList<TypefaceAttribute> {
        return ArrayList<TypefaceAttribute>().apply {
            ResourcesCompat.getFont(activity, R.font.proxima_nova)?.let { font ->
                add(TypefaceAttribute("regular", font))
            }

            ResourcesCompat.getFont(activity, R.font.proxima_nova_semibold)?.let { font ->
                add(TypefaceAttribute("semi_bold", font))
            }
        }
    }

    /**
     * Uses the same path as the startup pass, so live changes and stored consent gate SDKs in the
     * same way.
     */
    override fun onConsentChange(status: Boolean, categoryId: String) {
        enableSDKsForCategory(categoryId, status)
    }

    fun clearSdkData() {
        OneTrustManager.clearSdkData()
    }
}
