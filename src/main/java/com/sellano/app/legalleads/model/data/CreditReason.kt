package com.sellano.app.legalleads.model.data

/**
 * A reason a firm may give when asking for credit on a lead.
 */
data class CreditReason(
    val id: Int,
    val description: String
)
