/*
 * Request body for a lead update; Gson writes the two properties under the snake_case JSON keys
 * given in their annotations.
 */
package com.sellano.app.legalleads.model.data

import com.google.gson.annotations.SerializedName

class LeadUpdateApiRequest {
    @SerializedName("crm_status")
    var crmStatus: CrmStatus? = null

    @SerializedName("owner_uid")
    var ownerUid: String? = null
}
