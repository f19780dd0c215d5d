package com.sellano.app.legalleads.model.repository

import com.sellano.app.R
import com.sellano.app.legalleads.model.data.CreditRequest
import com.sellano.app.model.ApiResult
import com.sellano.app.model.AppException
import com.sellano.app.util.getString

/**
 * Checks an optional duplicate-lead tag against the local DAO before submitting, and returns an
 * error result instead of throwing.
 */
internal suspend fun submitCreditRequestRemote(
    creditRequest: CreditRequest,
    repository: LeadRepository
): ApiResult<String> {
    val duplLeadIdTag = creditRequest.duplicateLeadIdTag

    with(repository) {
        // A null or empty tag skips the check entirely, so the request is sent without a duplicate
        // lead id.
        if (!duplLeadIdTag.isNullOrEmpty()) {
            // not empty, need to validate the duplicate lead id tag
            val duplLead = dao.findLeadByIdTag(creditRequest.duplicateLeadIdTag)
            // The tag must match a lead stored locally; a lead known only to the server fails
            // here.
            if (duplLead != null) {
                // Compares lead ids rather than tags, so a different tag that resolves to the same
                // lead is still rejected.
                if (duplLead.leadId == creditRequest.leadId) {
                    // duplicate lead cannot be the same lead. That makes no sense!
                    return ApiResult.error(
                        R.string.error_duplicate_same_as_lead.getString(),
                        AppException.ApiException(R.string.error_duplicate_same_as_lead.getString())
                    )
                }

                // set the real duplicate lead id for this credit request
                creditRequest.duplicateLeadId = duplLead.leadId

            } else {
                // An unknown tag stops the submission before any network call is made.
                return ApiResult.error(
                    R.string.error_invalid_duplicate_lead_id.getString(),
                    AppException.ApiException(R.string.error_invalid_duplicate_lead_id.getString())
                )
            }
        }

        // At this point duplicateLeadId has been filled in from the tag whenever a tag was given.
        return callSubmitCreditRequest(creditRequest)
    }

}
