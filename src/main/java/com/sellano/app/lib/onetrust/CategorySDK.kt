/*
 * Lists the app SDKs that are switched on or off according to a consent category.
 */
package com.sellano.app.lib.onetrust

enum class CategorySDK {
    ANALYTICS
}
