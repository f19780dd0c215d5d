package com.sellano.app.legalleads.model.datasource

import com.sellano.app.legalleads.model.api.NoloApi
import com.sellano.app.legalleads.model.data.Template
import com.sellano.app.model.ApiResult
import com.sellano.app.model.api.BaseDataSource
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TemplateDataSource : BaseDataSource(), KoinComponent {
    /**
     * The API is resolved lazily through Koin on first use, so a binding must exist before any
     * call.
     */
    private val noloApi: NoloApi by inject()

    suspend fun getTemplates(type: String): ApiResult<List<Template>?> {
        return getResult(
            apiCall = { noloApi.getTemplates(type.lowercase(), 1) },
            parseResponse = parser.parseTemplates
        )
    }

    suspend fun getTemplate(id: Long): ApiResult<Template?> {
        return getResult(
            apiCall = { noloApi.getTemplate(id) },
            parseResponse = parser.parseTemplate
        )
    }

    /**
     * Null fields become empty strings, so the request always carries all four values.
     */
    suspend fun createTemplate(template: Template): ApiResult<Template?> {
        return getResult(
            apiCall = {
                noloApi.createTemplate(
                    type = template.type ?: "",
                    title = template.title ?: "",
                    subject = template.subject ?: "",
                    body = template.body ?: "",
                )
            },
            parseResponse = parser.parseCreateTemplate
        )
    }

    /**
     * Null fields are sent as empty strings and a missing id as 0L. An update built from an
     * unsaved template therefore targets id 0 instead of failing here.
     */
    suspend fun updateTemplate(template: Template): ApiResult<Template?> {
        return getResult(
            apiCall = {
                noloApi.updateTemplate(
                    id = template.id ?: 0L,
                    type = template.type ?: "",
                    title = template.title ?: "",
                    subject = template.subject ?: "",
                    body = template.body ?: "",
                )
            },
            parseResponse = parser.parseUpdateTemplate
        )
    }

    /**
     * The result is only the parsed success flag; the deleted template is not returned.
     */
    suspend fun deleteTemplate(id: Long): ApiResult<Boolean?> {
        return getResult(
            apiCall = { noloApi.deleteTemplate(id) },
            parseResponse = parser.parseSuccessResponse
        )
    }
}
