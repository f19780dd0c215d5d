/*
 * Retrofit declarations of the two form-encoded token calls, each returning the raw body for a
 * parser.
 */
package com.sellano.app.legalleads.model.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The sign-in service: issues access and refresh tokens.
 */
interface IbConnectApi {

    @FormUrlEncoded
    @POST("login")
    suspend fun login(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("grant_type") grantType: String,
        @Field("scope") scope: String
    ): Response<String>

    /**
     * Exchanges a refresh token, with the grant type the caller passes, for new tokens.
     */
    @FormUrlEncoded
    @POST("refresh-token")
    suspend fun refreshToken(
        @Field("refresh_token") refreshToken: String,
        @Field("grant_type") grantType: String
    ): Response<String>
}
