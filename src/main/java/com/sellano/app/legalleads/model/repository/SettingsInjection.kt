/*
 * Resolves the Settings object from Koin on every invocation, from the caller's own scope if it is
 * a KoinScopeComponent and from the root scope otherwise.
 */
package com.sellano.app.legalleads.model.repository

import com.sellano.app.model.Settings
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SettingsInjection(
    val thisInject: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?,
) : () -> Settings {
    override fun invoke(): Settings =
        (if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope)
            .get(qualifier, parameters)
}
