/*
 * Builds the NoloApi service for Koin. A TokenAuthInterceptor over the scope's CredentialStorage
 * is combined with ApiFactory's logging interceptor and refresh authenticator into one client,
 * which createService binds to a fixed base URL with a scalars converter.
 */
package com.sellano.app.lib.ioc

import com.sellano.app.legalleads.model.api.NoloApi
import com.sellano.app.legalleads.model.api.TokenAuthInterceptor
import com.sellano.app.model.CredentialStorage
import com.sellano.app.model.api.ApiFactory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class NoloApiFactory(private val apiFactory: ApiFactory) : Function2<Scope, ParametersHolder, NoloApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NoloApi {
        val baseUrl = "https://aps.lawguide.example"

        // Resolving this factory requires a CredentialStorage definition, because scope.get throws
        // if none is registered.
        val interceptor = TokenAuthInterceptor(scope.get<CredentialStorage>())
        // All builds use a client with certificate checks
        val client = apiFactory.httpClient(
            interceptor,
            apiFactory.loggingInterceptor(),
            apiFactory.refreshAuthenticator
        )
        return apiFactory.createService(baseUrl, client, apiFactory.scalarsConverterFactory(), NoloApi::class.java)
    }
}
