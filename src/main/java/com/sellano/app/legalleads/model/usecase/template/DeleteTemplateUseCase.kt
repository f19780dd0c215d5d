/*
 * Deletes one template by id through the repository and adds no logic of its own.
 */
package com.sellano.app.legalleads.model.usecase.template

import androidx.lifecycle.LiveData
import com.sellano.app.legalleads.model.repository.TemplateRepository
import com.sellano.app.model.ApiResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DeleteTemplateUseCase : KoinComponent {
    private val repository: TemplateRepository by inject()

    /**
     * The result has no typed payload, so observers can only react to the ApiResult outcome
     * itself.
     */
    fun execute(templateId: Long): LiveData<ApiResult<Any>> {
        return repository.deleteTemplate(templateId)
    }
}
