/*
 * Koin definition function, in the (Scope, ParametersHolder) shape, that creates
 * SendSmsMessageUseCase.
 */
package com.sellano.app.lib.ioc

import com.sellano.app.legalleads.model.usecase.comm.SendSmsMessageUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SendSmsMessageUseCaseFactory : (Scope, ParametersHolder) -> SendSmsMessageUseCase {
    /**
     * Ignores both arguments and constructs a fresh instance on every invocation.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): SendSmsMessageUseCase {
        return SendSmsMessageUseCase()
    }
}
