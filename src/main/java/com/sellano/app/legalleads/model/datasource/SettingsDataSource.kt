/*
 * Wraps the NoloApi settings endpoints in suspend calls, each handing an API lambda and a response
 * parser to the inherited getResult to produce an ApiResult. Each getter and its matching update
 * share one parser, so a save and a fetch return results of the same shape. NoloApi is resolved
 * lazily through Koin's inject, so the Koin graph must be started before the first call here.
 */
package com.sellano.app.legalleads.model.datasource

import com.sellano.app.extension.toApiIntParam
import com.sellano.app.legalleads.feature.notification.NotificationSettings
import com.sellano.app.legalleads.model.api.NoloApi
import com.sellano.app.model.ApiResult
import com.sellano.app.model.api.BaseDataSource
import org.koin.core.component.inject

class SettingsDataSource : BaseDataSource() {
    private val noloApi: NoloApi by inject()

    suspend fun getSmsAutoResponseSetting(): ApiResult<Boolean> = getResult(
        apiCall = { noloApi.getSettings() },
        parseResponse = parser.parseSmsAutoResponseSetting,
    )

    /**
     * The Boolean goes through toApiIntParam before sending, and the reply is parsed by the same
     * parser as the getter, so both calls return the setting in the same form.
     */
    suspend fun updateSmsAutoResponseSetting(enabled: Boolean): ApiResult<Boolean> = getResult(
        apiCall = { noloApi.saveSettings(enabled.toApiIntParam()) },
        parseResponse = parser.parseSmsAutoResponseSetting,
    )

    suspend fun getSmsAutoResponseTemplate(): ApiResult<String> = getResult(
        apiCall = { noloApi.getSmsAutoResponseTemplate() },
        parseResponse = parser.parseGroupTemplate,
    )

    /**
     * The single template string is passed as the templates argument, and the reply goes through
     * parseGroupTemplate, as in the getter.
     */
    suspend fun updateSmsAutoResponseTemplate(template: String): ApiResult<String> = getResult(
        apiCall = { noloApi.saveSmsAutoResponseTemplate(templates = template) },
        parseResponse = parser.parseGroupTemplate,
    )

    /**
     * Builds one save request from the Firebase uid, group id, FCM token and each
     * NotificationSettings flag converted with toApiIntParam. The result type is whatever
     * parseWithoutCommonFields yields through getResult.
     */
    suspend fun updateNotificationSettings(
        uid: String,
        gid: Int,
        fcmToken: String,
        notificationSettings: NotificationSettings,
    ) =
        getResult(
            apiCall = {
                noloApi.saveNotificationSettings(
                    fcmToken = fcmToken,
                    fbUserId = uid,
                    groupId = gid,
                    acceptsPush = notificationSettings.pushNewLeadEnabled.toApiIntParam(),
                    pushReminderEnabled = notificationSettings.pushStatusReminderEnabled.toApiIntParam(),
                    pushMoveEnabled = notificationSettings.pushStatusReminderEnabled.toApiIntParam(),
                    pushAssignEnabled = notificationSettings.pushStatusReminderEnabled.toApiIntParam(),
                    pushLeadAssignedEnabled = notificationSettings.pushLeadAssignedEnabled.toApiIntParam(),
                    pushDisputeStatusEnabled = notificationSettings.pushDisputeStatusEnabled.toApiIntParam(),
                    pushSmsEnabled = notificationSettings.pushSmsReceivedEnabled.toApiIntParam(),
                    pushMissedEnabled = notificationSettings.pushMissedCallEnabled.toApiIntParam(),
                    appVersion = "1.2.5"
                )
            },
            parseResponse = parser.parseWithoutCommonFields,
        )

    /**
     * Sends only the token to the delete endpoint and reports the outcome through
     * parseSuccessResponse.
     */
    suspend fun deleteFcmToken(fcmToken: String) = getResult(
        apiCall = { noloApi.deleteFcmToken(fcmToken = fcmToken) },
        parseResponse = parser.parseSuccessResponse,
    )
}
