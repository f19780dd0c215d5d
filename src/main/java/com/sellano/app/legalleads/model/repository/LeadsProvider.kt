/*
 * Chooses the lead query for a filter and returns its LiveData. The assigned-only flag is turned
 * into an API integer first, and the business unit then picks between an all-units query and a
 * single-unit query.
 */
package com.sellano.app.legalleads.model.repository

import androidx.lifecycle.LiveData
import com.sellano.app.extension.toApiIntParam
import com.sellano.app.legalleads.feature.home.LeadFilter
import com.sellano.app.legalleads.model.data.Lead

private class LeadsProvider(
    private val leadFilter: LeadFilter,
    private val repository: LeadRepository
) : () -> LiveData<List<Lead>> {

    override fun invoke(): LiveData<List<Lead>> {
        // The flag is negated before conversion, so isShowAssignedOnly true sends the converted
        // form of false, and false sends that of true.
        val showAssignedInt = (!leadFilter.isShowAssignedOnly).toApiIntParam()
        return if (leadFilter.businessUnit == "all") {
            repository.queryAllBusinessUnits(leadFilter, showAssignedInt)
        } else {
            repository.queryByBusinessUnit(leadFilter, showAssignedInt)
        }
    }
}

internal fun leadsFromDb(leadFilter: LeadFilter, repository: LeadRepository): LiveData<List<Lead>> =
    LeadsProvider(leadFilter, repository)()
