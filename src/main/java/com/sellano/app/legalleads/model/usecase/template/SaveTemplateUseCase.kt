/*
 * Saves a template through the repository and exposes the Template it reports back, wrapped in
 * ApiResult, through LiveData.
 */
package com.sellano.app.legalleads.model.usecase.template

import androidx.lifecycle.LiveData
import com.sellano.app.legalleads.model.data.Template
import com.sellano.app.legalleads.model.repository.TemplateRepository
import com.sellano.app.model.ApiResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SaveTemplateUseCase : KoinComponent {
    private val repository: TemplateRepository by inject()

    /**
     * Passes the given template straight through, with no checks or changes made here.
     */
    fun execute(template: Template): LiveData<ApiResult<Template>> {
        return repository.saveTemplate(template)
    }
}
