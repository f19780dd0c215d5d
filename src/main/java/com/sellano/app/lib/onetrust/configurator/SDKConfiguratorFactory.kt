/*
 * Builds a lookup from SDK category to configurator when constructed. Only ANALYTICS is mapped, to
 * the Firebase helper.
 */
package com.sellano.app.lib.onetrust.configurator

import com.sellano.app.lib.onetrust.CategorySDK

internal class SDKConfiguratorFactory {

    private val categoryConfiguratorMap = HashMap<CategorySDK, SDKConfigurator>()

    init {
        CategorySDK.values().forEach {
            when (it) {
                CategorySDK.ANALYTICS -> {
                    categoryConfiguratorMap[it] = FirebaseConfigHelper()
                }
            }
        }
    }

    /**
     * Returns null for any category that has no mapped configurator.
     */
    fun sdkConfiguratorForSDK(sdk: CategorySDK): SDKConfigurator? = categoryConfiguratorMap[sdk]
}
