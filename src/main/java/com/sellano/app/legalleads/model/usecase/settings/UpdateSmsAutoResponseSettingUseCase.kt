/*
 * Turns SMS auto-response on or off through the settings repository, returning a LiveData of
 * ApiResult carrying a Boolean.
 */
package com.sellano.app.legalleads.model.usecase.settings

import androidx.lifecycle.LiveData
import com.sellano.app.legalleads.model.repository.SettingsRepository
import com.sellano.app.model.ApiResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UpdateSmsAutoResponseSettingUseCase : KoinComponent {
    private val repository: SettingsRepository by inject()

    /**
     * The enabled flag is forwarded as-is; the result's value comes from the repository.
     */
    fun execute(enabled: Boolean): LiveData<ApiResult<Boolean>> {
        return repository.updateSmsAutoResponseSetting(enabled)
    }
}
