/*
 * Six mutable, non-null string fields that together make up a postal address.
 */
package com.sellano.app.data

interface IAddress {
    var addressLine1: String
    var addressLine2: String
    var city: String
    var state: String
    var zipCode: String
    var country: String
}
