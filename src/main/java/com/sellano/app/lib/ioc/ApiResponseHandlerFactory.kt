/*
 * Koin factory function that builds an ApiResponseHandlerImpl each time it is invoked, using
 * neither the scope nor the parameters, and returns it as BaseDataSource.ApiResponseHandler.
 */
package com.sellano.app.lib.ioc

import com.sellano.app.legalleads.model.api.ApiResponseHandlerImpl
import com.sellano.app.model.api.BaseDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApiResponseHandlerFactory : Function2<Scope, ParametersHolder, BaseDataSource.ApiResponseHandler> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BaseDataSource.ApiResponseHandler {
        return ApiResponseHandlerImpl()
    }
}
