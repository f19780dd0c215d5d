/*
 * Supplies the ApiResponseParser binding to Koin. Every invoke constructs a new
 * ApiResponseParserImpl, and the scope and parameters passed in stay unused.
 */
package com.sellano.app.lib.ioc

import com.sellano.app.legalleads.model.api.ApiResponseParser
import com.sellano.app.legalleads.model.api.ApiResponseParserImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApiResponseParserFactory : Function2<Scope, ParametersHolder, ApiResponseParser> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApiResponseParser {
        return ApiResponseParserImpl()
    }
}
