/*
 * Pairs consent given and not given with the integers 1 and 0.
 */
package com.welrafen.onetrust.model

enum class CategoryConsentStatus(val value: Int) {
    GIVEN(1),
    NOT_GIVEN(0)
}
