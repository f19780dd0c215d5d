/*
 * Changes a lead's owner and reads the owner held in the repository cache, passing both calls
 * straight to LeadRepository.
 */
package com.sellano.app.legalleads.model.usecase.lead

import androidx.lifecycle.LiveData
import com.sellano.app.legalleads.model.data.User
import com.sellano.app.legalleads.model.repository.LeadRepository
import com.sellano.app.model.ApiResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UpdateLeadOwnerUseCase : KoinComponent {
    private val repository: LeadRepository by inject()

    /**
     * A null user is passed on unchanged, and the repository decides what it means.
     */
    fun execute(leadId: String, user: User?): LiveData<ApiResult<Boolean>> {
        return repository.updateLeadOwner(leadId, user)
    }

    fun leadOwnerInCache(leadId: String): String? {
        return repository.leadOwnerInCache(leadId)
    }
}
