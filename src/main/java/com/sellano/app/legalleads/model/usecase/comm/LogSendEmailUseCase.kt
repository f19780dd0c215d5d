/*
 * Logs that an email built from a template was sent to a lead, handing the lead's id, email and
 * the template to the injected comm repository and returning its LiveData result.
 */
package com.sellano.app.legalleads.model.usecase.comm

import androidx.lifecycle.LiveData
import com.sellano.app.legalleads.model.data.Lead
import com.sellano.app.legalleads.model.data.Template
import com.sellano.app.legalleads.model.repository.CommRepository
import com.sellano.app.model.ApiResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LogSendEmailUseCase : KoinComponent {

    private val repository: CommRepository by inject()

    fun execute(
        lead: Lead,
        template: Template
    ): LiveData<ApiResult<Boolean>> {
        val leadId = lead.leadId
        // A lead with no request, or with a null email, is logged with an empty address instead of
        // failing.
        val email = lead.request?.email ?: ""
        return repository.logSendEmail(leadId, email, template)
    }
}
