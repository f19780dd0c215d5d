/*
 * Saves new SMS auto-response template text through the settings repository, returning a LiveData
 * of ApiResult with a String payload.
 */
package com.sellano.app.legalleads.model.usecase.settings

import androidx.lifecycle.LiveData
import com.sellano.app.legalleads.model.repository.SettingsRepository
import com.sellano.app.model.ApiResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UpdateSmsAutoResponseTemplateUseCase : KoinComponent {
    private val repository: SettingsRepository by inject()

    fun execute(text: String): LiveData<ApiResult<String>> {
        // This class does not check the text, so empty or blank strings reach the repository
        // unchanged.
        return repository.updateSmsAutoResponseTemplate(text)
    }
}
