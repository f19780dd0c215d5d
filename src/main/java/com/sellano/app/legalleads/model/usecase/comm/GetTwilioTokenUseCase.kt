/*
 * Requests Twilio data for a lead from the communications repository.
 */
package com.sellano.app.legalleads.model.usecase.comm

import androidx.lifecycle.LiveData
import com.sellano.app.legalleads.model.data.TwilioData
import com.sellano.app.legalleads.model.repository.CommRepository
import com.sellano.app.model.ApiResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetTwilioTokenUseCase : KoinComponent {

    private val repository: CommRepository by inject()

    /**
     * The lead id is forwarded unchanged, and the repository's LiveData result holding the Twilio
     * data is returned as it is.
     */
    fun execute(leadId: String): LiveData<ApiResult<TwilioData>> {
        return repository.getTwilioToken(leadId)
    }
}
