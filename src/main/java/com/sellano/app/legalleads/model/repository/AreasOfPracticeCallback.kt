/*
 * Declares a module-internal suspending hook that receives practice-area names as strings.
 */
package com.sellano.app.legalleads.model.repository

internal suspend fun saveAreasOfPractice(areasOfPractice: List<String>) {
}
