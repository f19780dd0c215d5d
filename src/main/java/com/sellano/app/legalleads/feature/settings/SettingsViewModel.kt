/*
 * Backs a settings screen with an SMS auto-response toggle, an SMS auto-response template, and
 * buttons that open other settings screens or web pages. Each remote call has its own
 * MutableLiveData trigger. Setting the trigger's value makes launchLiveData run the matching use
 * case, with the trigger value passed in as it, and publish an ApiResult. onInitializedObservables
 * starts both loads. The two update flows are started by the update methods and read the two-way
 * bound fields smsAutoResponseSetting and smsAutoResponseTemplate.
 */
package com.sellano.app.legalleads.feature.settings

import android.app.Application
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sellano.app.R
import com.sellano.app.legalleads.model.usecase.settings.GetSmsAutoResponseSettingUseCase
import com.sellano.app.legalleads.model.usecase.settings.GetSmsAutoResponseTemplateUseCase
import com.sellano.app.legalleads.model.usecase.settings.UpdateSmsAutoResponseSettingUseCase
import com.sellano.app.legalleads.model.usecase.settings.UpdateSmsAutoResponseTemplateUseCase
import com.sellano.app.model.ApiResult
import com.sellano.app.model.livedata.toSingleEvent
import com.sellano.app.util.getString
import com.sellano.app.util.launchLiveData
import com.sellano.app.viewmodel.BaseViewModel
import org.koin.core.component.inject

class SettingsViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Baseline that updateSmsAutoResponseSetting compares against. For example, with old false and
     * the toggle switched on, saving sends true and sets old to true, so a second save with the
     * toggle still on sends nothing.
     */
    var oldSmsAutoResponseSetting: Boolean = false
    /**
     * Observable so the layout can bind the switch state, which updateSmsAutoResponseSetting reads
     * on save.
     */
    var smsAutoResponseSetting: ObservableBoolean = ObservableBoolean(false)

    private val getSmsAutoResponseSetting: GetSmsAutoResponseSettingUseCase by inject()
    /**
     * The value is only a signal and is always true; setting it again starts another load.
     */
    private val getSmsAutoResponseSettingTrigger = MutableLiveData<Boolean>()
    private fun callGetSmsAutoResponseSetting() {
        getSmsAutoResponseSettingTrigger.value = true
    }

    /**
     * Public so the view can observe the loaded setting and fill in the switch.
     */
    val smsAutoResponseSettingLiveData: LiveData<ApiResult<Boolean>> = launchLiveData(getSmsAutoResponseSettingTrigger) {
        getSmsAutoResponseSetting.execute()
    }

    private val updateSmsAutoResponseSetting: UpdateSmsAutoResponseSettingUseCase by inject()
    private val updateSmsAutoResponseSettingTrigger = MutableLiveData<Boolean>()
    private fun callUpdateSmsAutoResponseSetting(smsAutoResponseSetting: Boolean) {
        updateSmsAutoResponseSettingTrigger.value = smsAutoResponseSetting
    }

    fun updateSmsAutoResponseSetting() {
        val newSetting = smsAutoResponseSetting.get()
        // Sends an update only when the toggle differs from the last value loaded or sent, so re-saving an
        // unchanged setting makes no request. This holds only if oldSmsAutoResponseSetting is set
        // from the loaded result.
        if (newSetting != oldSmsAutoResponseSetting) {
            callUpdateSmsAutoResponseSetting(newSetting)
            // The baseline moves as soon as the request is queued, before its ApiResult arrives.
            oldSmsAutoResponseSetting = newSetting
        }
    }

    /**
     * Private; observers see update outcomes only through updateSmsAutoResponseSettingResult
     * below.
     */
    private val updateSmsAutoResponseSettingLiveData: LiveData<ApiResult<Boolean>> = launchLiveData(updateSmsAutoResponseSettingTrigger) {
        updateSmsAutoResponseSetting.execute(it)
    }
    val updateSmsAutoResponseSettingResult = updateSmsAutoResponseSettingLiveData.toSingleEvent()

    var oldSmsAutoResponseTemplate: String = ""
    var smsAutoResponseTemplate: ObservableField<String> = ObservableField("")

    private val getSmsAutoResponseTemplate: GetSmsAutoResponseTemplateUseCase by inject()
    private val getSmsAutoResponseTemplateTrigger = MutableLiveData<Boolean>()
    private fun callGetSmsAutoResponseTemplate() {
        getSmsAutoResponseTemplateTrigger.value = true
    }

    val smsAutoResponseTemplateLiveData: LiveData<ApiResult<String>> = launchLiveData(getSmsAutoResponseTemplateTrigger) {
        getSmsAutoResponseTemplate.execute()
    }

    private val updateSmsAutoResponseTemplate: UpdateSmsAutoResponseTemplateUseCase by inject()
    /**
     * Unlike the load triggers, this one carries the payload, which is the template text to save.
     */
    private val updateSmsAutoResponseTemplateTrigger = MutableLiveData<String>()
    private fun callUpdateSmsAutoResponseTemplate(smsAutoResponseTemplate: String) {
        updateSmsAutoResponseTemplateTrigger.value = smsAutoResponseTemplate
    }

    fun updateSmsAutoResponseTemplate() {
        // This method does not compare against a previous value, so every call queues a request. A
        // null field is sent as an empty string.
        callUpdateSmsAutoResponseTemplate(smsAutoResponseTemplate.get() ?: "")
    }

    private val updateSmsAutoResponseTemplateLiveData: LiveData<ApiResult<String>> = launchLiveData(updateSmsAutoResponseTemplateTrigger) {
        updateSmsAutoResponseTemplate.execute(it)
    }
    val updateSmsAutoResponseTemplateResult = updateSmsAutoResponseTemplateLiveData.toSingleEvent()

    /**
     * Both loads are started one after the other. Each has its own trigger and LiveData, so their
     * results can arrive in either order.
     */
    override fun onInitializedObservables() {
        callGetSmsAutoResponseSetting()
        callGetSmsAutoResponseTemplate()
    }

    /**
     * The view argument matches a data-binding click signature and is not used by this handler or
     * the other click handlers.
     */
    fun onClickLeadStatus(view: View) {
        screenNavigator.showLeadStatusSettingsActivity()
    }

    fun onClickLeadCommunication(view: View) {
        screenNavigator.showLeadCommunicationsSettingsActivity()
    }

    fun onClickSmsAutoResponse(view: View) {
        screenNavigator.showSmsAutoResponseTemplateActivity()
    }

    fun onClickEmailTemplates(view: View) {
        screenNavigator.showEmailTemplatesActivity()
    }

    fun onClickSmsTemplates(view: View) {
        screenNavigator.showTextTemplatesActivity()
    }

    fun onClickAllLeadsCallForwarding(view: View) {
        screenNavigator.showGroupCallForwardingSettingsActivity()
    }

    fun onClickMyLeadsCallForwarding(view: View) {
        screenNavigator.showUserCallForwardingSettingsActivity()
    }

    fun onClickPrivacyPolicy(view: View) {
        // The title comes from string resources, so it follows the device locale. The URL is fixed
        // in code.
        screenNavigator.showWebBrowserActivity(
            url = "https://www.vendor.example/privacy/privacy-highlights.html",
            title = getString(R.string.settings_privacy_policy),
            false,
        )
    }

    fun onClickTermsOfUse(view: View) {
        screenNavigator.showWebBrowserActivity(
            url = "https://www.vendor.example/ibterms",
            title = getString(R.string.settings_terms),
            false,
        )
    }

    fun onClickManagePreferences(view: View) {
        // Opens the preference center through the navigator rather than a web page.
        screenNavigator.showOneTrustPreferenceCenter()
    }

    fun onClickDoNotShareInfo(view: View) {
        // Follows the same web-browser pattern as the privacy policy and terms handlers, with a
        // different URL and title resource.
        screenNavigator.showWebBrowserActivity(
            url = "https://www.vendor.example/privacy/privacy-contact-form",
            title = getString(R.string.settings_privacy_contact_form),
            false,
        )
    }
}
