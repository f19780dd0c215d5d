/*
 * Declares startup steps for dependency injection, database and analytics setup.
 */
package com.sellano.app.manager

interface InitAppManager {
    fun initDependencyInjection()
    fun initDatabase()
    fun initAnalytics()
}
