/*
 * Builds an OkHttp client builder whose TLS certificate and host name checks always pass, with one
 * interceptor and equal connect and read timeouts.
 */
package com.sellano.app.util

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager

/**
 * For non-production builds only: a client that accepts any server certificate and host name.
 */
object SecurityHacks {

    fun createUnsafeClient(interceptor: Interceptor, timeoutSeconds: Int): OkHttpClient.Builder {
        // Both check methods return without throwing, so every chain is accepted, and no issuers
        // are listed.
        val trustAll = object : X509TrustManager {
            override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
            override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
            override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
        }
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf(trustAll), SecureRandom())
        // The same trust manager is also passed to sslSocketFactory, and a builder is returned so
        // that callers can add more before build().
        return OkHttpClient.Builder()
            .sslSocketFactory(sslContext.socketFactory, trustAll)
            .hostnameVerifier { _, _ -> true }
            .addInterceptor(interceptor)
            .connectTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
            .readTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
    }
}
