/*
 * Adds consent queries to OneTrustHelper. Each one reads the manager's state for one category
 * identifier and keeps nothing in the helper. Several names share a category:
 * isFirebaseEventTrackingEnabled and isPerformanceEnabled both check C0002, and isAdEnabled and
 * isTargetingEnabled both check C0004.
 */
package com.sellano.app.lib.onetrust

import com.welrafen.onetrust.manager.OneTrustManager

/**
 * Each call asks the manager again, so the result follows consent changes made after install.
 */
fun OneTrustHelper.isCookiesAccepted(category: OneTrustCategorySDKMapping) =
    OneTrustManager.isConsentGivenForGroupId(groupId = category.value)

fun OneTrustHelper.isGroupIdAvailable(category: OneTrustCategorySDKMapping) =
    OneTrustManager.isGroupIdAvailable(groupId = category.value)

fun OneTrustHelper.isFirebaseEventTrackingEnabled() =
    OneTrustHelper.isCookiesAccepted(category = OneTrustCategorySDKMapping.PERFORMANCE_CATEGORY_ID)

fun OneTrustHelper.isAdEnabled() =
    OneTrustHelper.isCookiesAccepted(category = OneTrustCategorySDKMapping.TARGETING_CATEGORY_ID)

fun OneTrustHelper.isPerformanceEnabled() =
    OneTrustHelper.isCookiesAccepted(category = OneTrustCategorySDKMapping.PERFORMANCE_CATEGORY_ID)

fun OneTrustHelper.isFunctionalEnabled() =
    OneTrustHelper.isCookiesAccepted(category = OneTrustCategorySDKMapping.FUNCTIONAL_CATEGORY_ID)

fun OneTrustHelper.isTargetingEnabled() =
    OneTrustHelper.isCookiesAccepted(category = OneTrustCategorySDKMapping.TARGETING_CATEGORY_ID)
