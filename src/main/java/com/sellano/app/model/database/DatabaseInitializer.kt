/*
 * App feature initializer that runs setupDatabase from the app's onCreate hook and does nothing on
 * terminate.
 */
package com.sellano.app.model.database

import com.sellano.app.App

class DatabaseInitializer : App.FeatureInitializer {

  override fun onCreate(app: App) {
    setupDatabase()
  }

  override fun onTerminate(app: App) {

  }

  private fun setupDatabase() {
  }
}
