/*
 * Builds Retrofit service implementations for a base URL, choosing the OkHttp client by build
 * type. createApi picks the client, then passes it with a scalars converter to createService,
 * which builds a Retrofit instance through createRetrofit and asks it for the interface
 * implementation. Both clients run the caller's AuthInterceptor on every request.
 */
package com.sellano.app.model.api

import com.sellano.app.BuildConfig
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

class ApiFactory: KoinComponent
{
    // Koin resolves this lazily on first access, which happens only in the production branch of
    // createApi; it must stay public because a public inline function may only reference public
    // members.
    val refreshAuthenticator: OauthRefreshAuthenticator by inject()

    /**
     * Example usage, assuming your service is named AppService:
     *
     * val service = createApi<AppService>( serverUrl, authInterceptor )
     */
    inline fun <reified T> createApi(serverUrl: String, authInterceptor: AuthInterceptor ): T {
        val httpClient: OkHttpClient
        // Production clients get 60-second timeouts, the logging interceptor and the refresh
        // authenticator; other builds get only the auth interceptor, with 30-second connect and
        // read timeouts.
        if(BuildConfig.IS_PROD_BUILD) {
            httpClient = httpClient(
                authInterceptor,
                loggingInterceptor(),
                refreshAuthenticator
            )
        } else {
            httpClient = OkHttpClient.Builder()
                .addInterceptor(authInterceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()
        }
        val scalarsConverterFactory = scalarsConverterFactory()
        // Because T is reified, T::class.java supplies the interface class at run time, so callers
        // name the service only as a type argument.
        val service = createService(
            serverUrl,
            httpClient,
            scalarsConverterFactory,
            T::class.java
        )
        return service
    }

    fun <T> createService(
        serverUrl: String, okHttpClient: OkHttpClient,
        converterFactory: ScalarsConverterFactory, clazz: Class<T>
    ): T {
        val retrofit =
            createRetrofit(
                serverUrl,
                okHttpClient,
                converterFactory
            )
        return retrofit.create(clazz)
    }

    private fun createRetrofit(
        serverUrl: String,
        okHttpClient: OkHttpClient,
        converterFactory: ScalarsConverterFactory
    ): Retrofit {
        // Retrofit consults converter factories in the order they were added, so String and
        // primitive types are handled by the scalars converter and every other type falls through
        // to Gson.
        val retrofit = Retrofit.Builder()
            .baseUrl(serverUrl)
            .client(okHttpClient)
            .addConverterFactory(converterFactory)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit
    }

    fun httpClient(
        authInterceptor: AuthInterceptor,
        interceptor: HttpLoggingInterceptor,
        refreshAuthenticator: OauthRefreshAuthenticator?
    ): OkHttpClient {
        val httpClientBuilder = OkHttpClient.Builder()
        httpClientBuilder.addInterceptor(authInterceptor)
        httpClientBuilder.addInterceptor(interceptor)
        httpClientBuilder.connectTimeout(60, TimeUnit.SECONDS)
        httpClientBuilder.readTimeout(60, TimeUnit.SECONDS)
        // With null, OkHttp keeps its default authenticator, which does not retry 401 responses.
        if(refreshAuthenticator != null) {
            httpClientBuilder.authenticator(refreshAuthenticator)
        }
        return httpClientBuilder.build()
    }

    fun loggingInterceptor(): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor()
        // At level NONE the interceptor passes traffic through without logging anything.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE)
        return logging
    }

    fun scalarsConverterFactory(): ScalarsConverterFactory {
        val scalarsConverterFactory =
            ScalarsConverterFactory.create()
        return scalarsConverterFactory
    }
}
