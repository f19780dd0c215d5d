/*
 * Holds a Serializable lead credit request with Gson snake_case keys. Unlike the other optional
 * strings, duplicateLeadIdTag defaults to an empty string rather than null.
 */
package com.sellano.app.legalleads.model.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CreditRequest(
    @SerializedName("lead_id")
    var leadId: String = "",
    @SerializedName("reason_id")
    var reasonId: Int = 0,
    var duplicateLeadIdTag: String? = "",
    @SerializedName("duplicate_lead_id")
    var duplicateLeadId: String?= null,
    var description: String? = null,
    @SerializedName("correct_aop")
    var correctAop: String?= null
) : Serializable {
}
