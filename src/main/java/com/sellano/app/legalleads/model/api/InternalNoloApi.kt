package com.sellano.app.legalleads.model.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Issues the tokens a call to a lead is placed with.
 */
interface InternalNoloApi {

    /**
     * The lead id travels in the query string. The body comes back as raw text.
     */
    @GET("capability-token")
    suspend fun capabilityToken(@Query("lead_id") leadId: String): Response<String>
}
