/*
 * Koin-shaped definition function that creates GetSmsMessagesUseCase instances.
 */
package com.sellano.app.lib.ioc

import com.sellano.app.legalleads.model.usecase.comm.GetSmsMessagesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSmsMessagesUseCaseFactory : (Scope, ParametersHolder) -> GetSmsMessagesUseCase {
    /**
     * Resolves nothing from the scope and reads no parameters. It returns a fresh instance.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): GetSmsMessagesUseCase {
        return GetSmsMessagesUseCase()
    }
}
