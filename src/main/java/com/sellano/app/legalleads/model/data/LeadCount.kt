/*
 * Holds a Serializable lead count for a CRM status and type. Only count is required.
 */
package com.sellano.app.legalleads.model.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LeadCount(
    @SerializedName("crm_status")
    var crmStatus: CrmStatus? = null,
    var type: String? = null,
    var count: Int
) : Serializable {
}
