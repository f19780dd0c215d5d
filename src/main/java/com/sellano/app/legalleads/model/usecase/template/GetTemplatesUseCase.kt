/*
 * Loads the templates of one type from the repository, and can optionally clear the repository
 * cache before the request.
 */
package com.sellano.app.legalleads.model.usecase.template

import androidx.lifecycle.LiveData
import com.sellano.app.legalleads.model.data.Template
import com.sellano.app.legalleads.model.repository.TemplateRepository
import com.sellano.app.model.ApiResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetTemplatesUseCase: KoinComponent {
    private val repository: TemplateRepository by inject()

    fun execute(type: String, doRefresh: Boolean): LiveData<ApiResult<List<Template>>> {
        // The cache is cleared before getTemplates is called, so with doRefresh true the request
        // is made after the clear; with false, the repository is left as it is.
        if (doRefresh) {
            repository.clearCache()
        }
        return repository.getTemplates(type)
    }
}
