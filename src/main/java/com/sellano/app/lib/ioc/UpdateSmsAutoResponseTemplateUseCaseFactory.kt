/*
 * Koin definition function that creates the use case for updating the SMS auto-response template.
 */
package com.sellano.app.lib.ioc

import com.sellano.app.legalleads.model.usecase.settings.UpdateSmsAutoResponseTemplateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateSmsAutoResponseTemplateUseCaseFactory : (Scope, ParametersHolder) -> UpdateSmsAutoResponseTemplateUseCase {
    /**
     * Ignores the scope and the parameters. It returns a fresh
     * UpdateSmsAutoResponseTemplateUseCase every time it runs.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): UpdateSmsAutoResponseTemplateUseCase {
        return UpdateSmsAutoResponseTemplateUseCase()
    }
}
