/*
 * Koin definition function that produces GetUserProfileUseCase objects.
 */
package com.sellano.app.lib.ioc

import com.sellano.app.legalleads.model.usecase.user.GetUserProfileUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetUserProfileUseCaseFactory : (Scope, ParametersHolder) -> GetUserProfileUseCase {
    /**
     * Scope and parameters are ignored, so each call yields a new, independent instance.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): GetUserProfileUseCase {
        return GetUserProfileUseCase()
    }
}
