/*
 * Builds the body of a lead credit request by copying constructor arguments into mutable
 * properties. Where a property is annotated, Gson writes it under its snake_case key.
 */
package com.sellano.app.legalleads.model.data

import com.google.gson.annotations.SerializedName

class CreditApiRequest(
    leadId: String,
    reason_id: Int,
    duplicateLeadIdTag: String?,
    description: String,
    correctAop: String
) {
    @SerializedName("lead_id")
    var leadId = leadId

    /**
     * Without a SerializedName annotation, Gson's default naming writes this property under its
     * own name.
     */
    var reason_id = reason_id

    /**
     * The constructor never sets this property, so it stays null unless a caller assigns it.
     */
    @SerializedName("duplicate_lead_id")
    var duplicateLeadId: String? = null
    var duplicateLeadIdTag: String? = null

    var description = description

    @SerializedName("correct_aop")
    var correctAop = correctAop

    init {
        // Only keep a non-empty tag; otherwise it stays null
        if (duplicateLeadIdTag != null && duplicateLeadIdTag.isNotEmpty()) {
            this.duplicateLeadIdTag = duplicateLeadIdTag
        }
    }
}
