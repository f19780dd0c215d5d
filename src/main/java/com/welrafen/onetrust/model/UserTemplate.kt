package com.welrafen.onetrust.model

/**
 * @param name the name of the consent rule (template) the OneTrust SDK applies to the current user
 * @param type the type of that rule, e.g. GDPR or CCPA
 */
data class UserTemplate(
    val name: String,
    val type: String
)
