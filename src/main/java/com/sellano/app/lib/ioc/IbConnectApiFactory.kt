/*
 * Builds the IbConnectApi service for Koin. A BasicAuthInterceptor joins ApiFactory's logging
 * interceptor and refresh authenticator in one HTTP client, and createService binds that client to
 * a fixed base URL with a scalars converter.
 */
package com.sellano.app.lib.ioc

import com.sellano.app.legalleads.model.api.BasicAuthInterceptor
import com.sellano.app.legalleads.model.api.IbConnectApi
import com.sellano.app.model.api.ApiFactory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class IbConnectApiFactory(private val apiFactory: ApiFactory) : Function2<Scope, ParametersHolder, IbConnectApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IbConnectApi {
        val baseUrl = "https://login.legalportal.example"

        // Unlike the token and GDPR factories, this interceptor takes no CredentialStorage, so
        // nothing is looked up in the scope.
        val interceptor = BasicAuthInterceptor()
        // All builds use a client with certificate checks
        val client = apiFactory.httpClient(
            interceptor,
            apiFactory.loggingInterceptor(),
            apiFactory.refreshAuthenticator
        )
        return apiFactory.createService(baseUrl, client, apiFactory.scalarsConverterFactory(), IbConnectApi::class.java)
    }
}
