/*
 * Sends a lead's new CRM status, with the asAutoUpdate flag, to LeadRepository and returns the
 * repository's LiveData Boolean result.
 */
package com.sellano.app.legalleads.model.usecase.lead

import androidx.lifecycle.LiveData
import com.sellano.app.legalleads.model.data.CrmStatus
import com.sellano.app.legalleads.model.repository.LeadRepository
import com.sellano.app.model.ApiResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UpdateLeadStatusUseCase : KoinComponent {
    private val repository: LeadRepository by inject()

    /**
     * Nothing is checked here; id, status and asAutoUpdate reach updateLeadStatus untouched.
     */
    fun execute(
        id: String,
        status: CrmStatus,
        asAutoUpdate: Boolean,
    ): LiveData<ApiResult<Boolean>> {
        return repository.updateLeadStatus(id, status, asAutoUpdate)
    }
}
