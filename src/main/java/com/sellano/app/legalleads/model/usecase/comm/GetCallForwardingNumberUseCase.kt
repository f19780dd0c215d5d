/*
 * Looks up a call forwarding number of a given type through the communications repository.
 */
package com.sellano.app.legalleads.model.usecase.comm

import androidx.lifecycle.LiveData
import com.sellano.app.legalleads.model.data.CallForwardNumberType
import com.sellano.app.legalleads.model.repository.CommRepository
import com.sellano.app.model.ApiResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetCallForwardingNumberUseCase : KoinComponent {
    private val repository: CommRepository by inject()

    /**
     * The type is passed straight through, and the number comes back as a String inside the
     * repository's LiveData result.
     */
    fun execute(type: CallForwardNumberType): LiveData<ApiResult<String>> {
        return repository.getCallForwardingNumber(type)
    }
}
