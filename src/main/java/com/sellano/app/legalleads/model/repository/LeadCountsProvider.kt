/*
 * Chooses which lead-count query runs for a filter and returns its LiveData, while
 * leadCountsFromDb builds the provider and invokes it in one step.
 */
package com.sellano.app.legalleads.model.repository

import androidx.lifecycle.LiveData
import com.sellano.app.legalleads.feature.home.LeadFilter
import com.sellano.app.legalleads.model.data.LeadCount

private class LeadCountsProvider(
    private val leadFilter: LeadFilter,
    private val repository: LeadRepository
) : () -> LiveData<List<LeadCount>> {

    override fun invoke(): LiveData<List<LeadCount>> =
        if (leadFilter.businessUnit == "all") {
            repository.countAllBusinessUnits(leadFilter)
        } else {
            repository.countByBusinessUnit(leadFilter)
        }
}

internal fun leadCountsFromDb(leadFilter: LeadFilter, repository: LeadRepository): LiveData<List<LeadCount>> =
    LeadCountsProvider(leadFilter, repository)()
