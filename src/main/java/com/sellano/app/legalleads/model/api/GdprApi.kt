package com.sellano.app.legalleads.model.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Records the agreements (a JSON array of names) a user has accepted.
 */
interface GdprApi {

    /**
     * agreements goes as one form field holding the JSON array text, not as repeated fields.
     */
    @FormUrlEncoded
    @POST("agreements")
    suspend fun logAgreement(
        @Field("user_id") userId: String,
        @Field("agreements") agreements: String
    ): Response<String>
}
