/*
 * Wraps a login endpoint and a GDPR-agreement endpoint as suspend calls; each passes an API lambda
 * and a parser to the inherited getResult, which returns an ApiResult.
 */
package com.sellano.app.legalleads.model.datasource

import com.sellano.app.data.Token
import com.sellano.app.legalleads.model.api.GdprApi
import com.sellano.app.legalleads.model.api.IbConnectApi
import com.sellano.app.model.ApiResult
import com.sellano.app.model.api.BaseDataSource
import org.json.JSONArray
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AuthDataSource : BaseDataSource(), KoinComponent {
    /**
     * Koin resolves these lazily, on first use, so the module that provides them must be loaded
     * before either method runs.
     */
    private val ibConnectApi by inject<IbConnectApi>()
    private val gdprApi by inject<GdprApi>()

    companion object {
        const val GRANT_TYPE = "password"
        const val SCOPE = "openid offline_access email profile brand smbportalapi"

        const val EU_GDPR = "eugdpr"
    }
    suspend fun getToken(username: String, password: String): ApiResult<Token> = getResult(
        apiCall = { ibConnectApi.login(username, password, GRANT_TYPE, SCOPE) },
        parseResponse = parser.parseLogin,
        false
    )
    /**
     * The body is a one-entry JSON array, serialized as ["eugdpr"]. Like getToken, this passes
     * false as getResult's third argument.
     */
    suspend fun logGdprAgreement(userId: String): ApiResult<Boolean> = getResult(
        apiCall = { gdprApi.logAgreement(userId, JSONArray().apply { put(EU_GDPR) }.toString()) },
        parseResponse = parser.parseSuccessResponse,
        false
    )
}
