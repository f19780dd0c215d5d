/*
 * Builds the GdprApi service for Koin. CredentialStorage from the scope goes into a
 * GdprAuthInterceptor, and httpClient combines it with ApiFactory's logging interceptor and
 * refresh authenticator. createService then binds that client to a fixed base URL with a scalars
 * converter.
 */
package com.sellano.app.lib.ioc

import com.sellano.app.legalleads.model.api.GdprApi
import com.sellano.app.legalleads.model.api.GdprAuthInterceptor
import com.sellano.app.model.CredentialStorage
import com.sellano.app.model.api.ApiFactory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GdprApiFactory(private val apiFactory: ApiFactory) : Function2<Scope, ParametersHolder, GdprApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GdprApi {
        val baseUrl = "https://portaladmin.legalportal.example"

        // CredentialStorage must be defined in this scope, because scope.get throws when no
        // definition matches.
        val interceptor = GdprAuthInterceptor(scope.get<CredentialStorage>())
        // All builds use a client with certificate checks
        val client = apiFactory.httpClient(
            interceptor,
            apiFactory.loggingInterceptor(),
            apiFactory.refreshAuthenticator
        )
        return apiFactory.createService(baseUrl, client, apiFactory.scalarsConverterFactory(), GdprApi::class.java)
    }
}
