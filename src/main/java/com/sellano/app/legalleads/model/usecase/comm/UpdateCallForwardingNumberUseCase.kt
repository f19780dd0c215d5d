/*
 * Updates the call-forwarding number of a given type through the injected comm repository and
 * returns the repository's LiveData, which carries a String result.
 */
package com.sellano.app.legalleads.model.usecase.comm

import androidx.lifecycle.LiveData
import com.sellano.app.extension.extractDigits
import com.sellano.app.legalleads.model.data.CallForwardNumberType
import com.sellano.app.legalleads.model.repository.CommRepository
import com.sellano.app.model.ApiResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UpdateCallForwardingNumberUseCase : KoinComponent {

    private val repository: CommRepository by inject()

    fun execute(type: CallForwardNumberType, phoneNumber: String): LiveData<ApiResult<String>> {
        // Only the extractDigits form of the number reaches the repository, never the raw input,
        // so any formatting typed by the user goes through that extension first.
        return repository.updateCallForwardingNumber(type, phoneNumber.extractDigits())
    }
}
