/*
 * Saves notification preferences by passing a NotificationSettings object to the settings
 * repository and returning its LiveData of ApiResult with an untyped Any payload.
 */
package com.sellano.app.legalleads.model.usecase.settings

import androidx.lifecycle.LiveData
import com.sellano.app.legalleads.feature.notification.NotificationSettings
import com.sellano.app.legalleads.model.repository.SettingsRepository
import com.sellano.app.model.ApiResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UpdateNotificationSettingUseCase()  : KoinComponent {

    /**
     * Koin resolves this lazily on the first execute call.
     */
    private val repository: SettingsRepository by inject()

    fun execute(settings: NotificationSettings): LiveData<ApiResult<Any>> {
        return repository.updateNotificationSettings(settings)
    }
}
