/*
 * Bundles one lead-list response: count metadata, search metadata, and the leads themselves.
 */
package com.sellano.app.legalleads.model.data

data class LeadListResult(
    var leadsMetadata: LeadsMetadata? = null,
    var searchMetadata: SearchMetaData? = null,
    var leads: List<Lead>? = emptyList(),
)
