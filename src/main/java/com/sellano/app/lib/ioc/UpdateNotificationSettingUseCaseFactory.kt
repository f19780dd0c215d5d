/*
 * Koin definition function that supplies the use case for changing a notification setting.
 */
package com.sellano.app.lib.ioc

import com.sellano.app.legalleads.model.usecase.settings.UpdateNotificationSettingUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateNotificationSettingUseCaseFactory : (Scope, ParametersHolder) -> UpdateNotificationSettingUseCase {
    /**
     * Both arguments are unused. Each invocation returns a newly constructed
     * UpdateNotificationSettingUseCase.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): UpdateNotificationSettingUseCase {
        return UpdateNotificationSettingUseCase()
    }
}
