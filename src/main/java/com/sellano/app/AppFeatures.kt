package com.sellano.app

/*
 * Static flags used to enable/disable features around the app such as the main tabbed landing view.
 */
object AppFeatures {

    // Used during login flow to temporarily skip login and enter either the home or main tabbed landing view.
    const val HasLogin = true

    // Dictates whether the user will presented with the pin login screen when they start the app
    // Regardless of this value, if the user has not set, at least once, the option to auto show the pin login screen
    // on the pin login screen then no pin entry + auth screen will be shown
    const val EnablePinLogin = true

    // If pin login is enabled and this flag is enabled, then it will auto show the pin login after being logged out
    const val EnableAutoShowPinLogin = false

    // Default state of the pin login button feature on the login page
    const val PinLoginEnabledDefault = false

    // Enables the static data preload
    const val EnabledDataPreLoad = true

    // Dictates whether a source should utilize a DB backed and repository strategy or a default remote service strategy
    const val UseDbBackedSourceStrategy = true

    // Perform a remote refresh if available items are older then this time period
    const val STATIC_DB_DATA_REFRESH_INTERVAL_MILLIS = 24 * 60 * 60 * 1000L
}
