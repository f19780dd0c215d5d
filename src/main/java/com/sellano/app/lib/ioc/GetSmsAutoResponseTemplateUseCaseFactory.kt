/*
 * Koin definition function that supplies the use case for reading the SMS auto-response template.
 */
package com.sellano.app.lib.ioc

import com.sellano.app.legalleads.model.usecase.settings.GetSmsAutoResponseTemplateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSmsAutoResponseTemplateUseCaseFactory : (Scope, ParametersHolder) -> GetSmsAutoResponseTemplateUseCase {
    /**
     * Both arguments go unused. Every invocation constructs a new
     * GetSmsAutoResponseTemplateUseCase.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): GetSmsAutoResponseTemplateUseCase {
        return GetSmsAutoResponseTemplateUseCase()
    }
}
