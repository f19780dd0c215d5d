/*
 * Maps each consent category identifier string to the app SDKs it gates. Only the performance
 * category lists an SDK, which is analytics. The companion lookup turns an identifier received
 * from the consent manager back into a constant, or returns null when the identifier is unknown.
 */
package com.sellano.app.lib.onetrust

enum class OneTrustCategorySDKMapping(val value: String) {
    STRICTLY_NECESSARY_CATEGORY_ID("C0001") {
        override fun sdkList(): Array<CategorySDK> = arrayOf()
    },
    PERFORMANCE_CATEGORY_ID("C0002") {
        override fun sdkList(): Array<CategorySDK> = arrayOf(CategorySDK.ANALYTICS)
    },
    FUNCTIONAL_CATEGORY_ID("C0003") {
        override fun sdkList(): Array<CategorySDK> = arrayOf()
    },
    TARGETING_CATEGORY_ID("C0004") {
        override fun sdkList(): Array<CategorySDK> = arrayOf()
    },
    SOCIAL_MEDIA_CATEGORY_ID("C0005") {
        override fun sdkList(): Array<CategorySDK> = arrayOf()
    };

    abstract fun sdkList(): Array<CategorySDK>

    companion object {
        // Built once from all constants, keyed by their identifier string. An identifier that
        // matches no constant, such as "C0009", gives null.
        private val map = values().associateBy { it.value }
        fun getSDKByCategoryId(categoryId: String): OneTrustCategorySDKMapping? = map[categoryId]
    }
}
