/*
 * Reads the SMS auto-response message template as a LiveData of ApiResult, delegating entirely to
 * the settings repository.
 */
package com.sellano.app.legalleads.model.usecase.settings

import androidx.lifecycle.LiveData
import com.sellano.app.legalleads.model.repository.SettingsRepository
import com.sellano.app.model.ApiResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetSmsAutoResponseTemplateUseCase : KoinComponent {
    private val repository: SettingsRepository by inject()

    /**
     * Nothing is cached here; each call returns whatever LiveData the repository produces.
     */
    fun execute(): LiveData<ApiResult<String>> {
        return repository.getSmsAutoResponseTemplate()
    }
}
