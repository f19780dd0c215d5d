/*
 * Fetches the areas of practice as a list of strings from the injected LeadRepository, taking no
 * input and returning the repository's LiveData.
 */
package com.sellano.app.legalleads.model.usecase.requestcredit

import androidx.lifecycle.LiveData
import com.sellano.app.legalleads.model.repository.LeadRepository
import com.sellano.app.model.ApiResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetAreasOfPracticeUseCase : KoinComponent {

    private val repository: LeadRepository by inject()

    fun execute(): LiveData<ApiResult<List<String>>> {
        return repository.getAreasOfPractice()
    }
}
