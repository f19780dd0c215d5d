/*
 * Holds string keys, as compile-time constants, for country, region, rule-detail and template
 * fields.
 */
package com.welrafen.onetrust.util

object Constants {

    const val KEY_COUNTRY_CODE = "countryCode"
    const val KEY_REGION_CODE = "regionCode"
    const val KEY_RULE_DETAILS = "ruleDetails"
    const val KEY_TEMPLATE_NAME = "name"
    const val KEY_TEMPLATE_TYPE = "type"

}
