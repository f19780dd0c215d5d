/*
 * Koin definition function that answers requests for the SingleSourceOfTruthStrategy interface
 * with a new DbBackedSourceStrategy, so callers depend only on the interface type.
 */
package com.sellano.app.lib.ioc

import com.sellano.app.model.ssots.DbBackedSourceStrategy
import com.sellano.app.model.ssots.SingleSourceOfTruthStrategy
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SingleSourceOfTruthStrategyFactory : Function2<Scope, ParametersHolder, SingleSourceOfTruthStrategy> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SingleSourceOfTruthStrategy {

        return DbBackedSourceStrategy()
    }
}
