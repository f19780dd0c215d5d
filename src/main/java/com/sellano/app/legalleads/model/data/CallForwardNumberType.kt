/*
 * Pairs each call forward number type with its lowercase string form.
 */
package com.sellano.app.legalleads.model.data

enum class CallForwardNumberType(val type: String) {
    USER("user"),
    GROUP("group")
}
