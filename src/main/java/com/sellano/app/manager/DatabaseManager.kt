/*
 * Declares the two ways to wipe stored data: logout and clear.
 */
package com.sellano.app.manager

interface DatabaseManager {
    fun logout()
    fun clear()
}
