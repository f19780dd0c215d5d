/*
 * Resolves a Koin-registered T by reading a lazy inject() through a throwaway KoinComponent.
 */
package com.sellano.app.util

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

inline fun <reified T: Any> get(): T {
    return object: KoinComponent {
        val value: T by inject()
    }.value
}
