/*
 * Reads whether SMS auto-response is enabled by delegating to the settings repository and
 * returning its LiveData of ApiResult unchanged.
 */
package com.sellano.app.legalleads.model.usecase.settings

import androidx.lifecycle.LiveData
import com.sellano.app.legalleads.model.repository.SettingsRepository
import com.sellano.app.model.ApiResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetSmsAutoResponseSettingUseCase : KoinComponent {
    /**
     * Koin resolves this lazily on first use, so its module must be loaded before execute runs.
     */
    private val repository: SettingsRepository by inject()

    fun execute(): LiveData<ApiResult<Boolean>> {
        return repository.getSmsAutoResponseSetting()
    }
}
