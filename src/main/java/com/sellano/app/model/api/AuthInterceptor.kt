/*
 * Lets subclasses rewrite each outgoing request: they get the original request, a builder copied
 * from it and its URL string, and the rebuilt request is sent.
 */
package com.sellano.app.model.api

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

abstract class AuthInterceptor: Interceptor
{
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val builder = request.newBuilder()
        val requestUrl = request.url.toString()
        configureAuthentication(request, builder, requestUrl)
        request = builder.build()
        return chain.proceed(request)
    }

    abstract fun configureAuthentication(
        request: Request,
        builder: Request.Builder,
        requestUrl: String
    )
}
