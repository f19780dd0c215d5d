package com.sellano.app.legalleads.model.repository

import com.sellano.app.legalleads.model.data.LeadListResult
import com.sellano.app.model.ApiResult

/**
 * Load a page of leads. If load more leads, load older leads, otherwise load newer leads.
 *
 * @param doLoadMore Boolean
 * @param repository LeadRepository
 * @return ApiResult<LeadListResult>
 */
internal suspend fun leadsFromNetwork(
    doLoadMore: Boolean,
    repository: LeadRepository
): ApiResult<LeadListResult> =
    if (doLoadMore) {
        // paginate
        repository.getOlderLeads()
    } else {
        // Without paging, this asks for leads newer than those already held.
        repository.getLeadUpdates()
    }
