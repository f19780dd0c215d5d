/*
 * Fetches one template by id by forwarding to the repository and returning its LiveData unchanged.
 */
package com.sellano.app.legalleads.model.usecase.template

import androidx.lifecycle.LiveData
import com.sellano.app.legalleads.model.data.Template
import com.sellano.app.legalleads.model.repository.TemplateRepository
import com.sellano.app.model.ApiResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetTemplateUseCase : KoinComponent {
    /**
     * Koin's inject resolves this lazily on first use, so a TemplateRepository binding must be
     * registered before execute runs.
     */
    private val repository: TemplateRepository by inject()

    fun execute(id: Long): LiveData<ApiResult<Template>> {
        return repository.getTemplate(id)
    }
}
