/*
 * Exposes the SMS auto-response flag and template, notification preferences and FCM token removal
 * as LiveData of ApiResult, with each call wrapped in sourceOfTruth.postLiveData. Every method
 * passes three things: a block that calls the injected SettingsDataSource, an empty second block,
 * and a query key built from the method name plus its arguments. The notification and token
 * methods also read user ids from the injected Settings and the token from CredentialStorage.
 */
package com.sellano.app.legalleads.model.repository

import androidx.lifecycle.LiveData
import com.sellano.app.legalleads.feature.notification.NotificationSettings
import com.sellano.app.legalleads.model.datasource.SettingsDataSource
import com.sellano.app.model.ApiResult
import com.sellano.app.model.CredentialStorage
import com.sellano.app.model.Settings
import com.sellano.app.model.repository.DbBackedRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The type Settings repository.
 */
class SettingsRepository : DbBackedRepository(), KoinComponent {

    /**
     * All three dependencies are resolved lazily through Koin, so each must be registered before
     * the first call that touches it.
     */
    private val settingsDataSource: SettingsDataSource by inject()
    private val settings: Settings by inject()
    private val credentialStorage: CredentialStorage by inject()

    /**
     * Fetch the sms auto response setting.
     */
    fun getSmsAutoResponseSetting(): LiveData<ApiResult<Boolean>> {
        return sourceOfTruth.postLiveData(
            { settingsDataSource.getSmsAutoResponseSetting() },
            { },
            requestKey.toQueryKey("getSmsAutoResponseSetting")
        )
    }

    /**
     * Update the sms auto response setting.
     */
    fun updateSmsAutoResponseSetting(enabled: Boolean): LiveData<ApiResult<Boolean>> {
        // The key includes the enabled value, so a true update and a false update get different
        // keys.
        return sourceOfTruth.postLiveData(
            { settingsDataSource.updateSmsAutoResponseSetting(enabled) },
            { },
            requestKey.toQueryKey("updateSmsAutoResponseSetting", enabled)
        )
    }

    /**
     * Fetch the sms auto response template text.
     */
    fun getSmsAutoResponseTemplate(): LiveData<ApiResult<String>> {
        // Uses its own cache key "getSmsAutoResponseTemplate", separate from the boolean fetch,
        // since one request yields Boolean and the other String.
        return sourceOfTruth.postLiveData(
            { settingsDataSource.getSmsAutoResponseTemplate() },
            { },
            requestKey.toQueryKey("getSmsAutoResponseTemplate")
        )
    }

    /**
     * Update the sms auto response template text.
     */
    fun updateSmsAutoResponseTemplate(text: String): LiveData<ApiResult<String>> {
        return sourceOfTruth.postLiveData(
            { settingsDataSource.updateSmsAutoResponseTemplate(text) },
            { },
            requestKey.toQueryKey("updateSmsAutoResponseTemplate", text)
        )
    }

    /**
     * The query key is built from the whole injected Settings object, not only from the
     * notificationSettings argument.
     */
    fun updateNotificationSettings(notificationSettings: NotificationSettings): LiveData<ApiResult<Any>> {
        return sourceOfTruth.postLiveData(
            {
                // The injected Settings receives the new preferences inside the same block, just
                // before the data source call.
                settings.notificationSettings = notificationSettings
                // A null FCM token is sent as an empty string.
                settingsDataSource.updateNotificationSettings(
                    settings.uid,
                    settings.gid,
                    credentialStorage.fcmToken ?: "",
                    notificationSettings
                )
            },
            { },
            requestKey.toQueryKey("updateNotificationSettings", settings)
        )
    }

    /**
     * The key uses the raw token, which may be null, while the request itself sends an empty
     * string in that case.
     */
    fun deleteFcmToken(): LiveData<ApiResult<Boolean>> {
        return sourceOfTruth.postLiveData(
            {
                settingsDataSource.deleteFcmToken(credentialStorage.fcmToken ?: "")
            },
            { },
            requestKey.toQueryKey("deleteFcmToken", credentialStorage.fcmToken)
        )
    }
}
