/*
 * Koin definition function that returns a newly constructed NoteRepository on every invocation,
 * without reading the supplied scope or parameters.
 */
package com.sellano.app.lib.ioc

import com.sellano.app.legalleads.model.repository.NoteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NoteRepositoryFactory : Function2<Scope, ParametersHolder, NoteRepository> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): NoteRepository {

        return NoteRepository()
    }
}
