/*
 * Shared compile-time keys and limits for the lead screens: intent extra names, broadcast actions,
 * notification tags, character and digit limits, paging sizes, display labels and web addresses.
 * Senders and receivers must both use these constants, because any mismatch in the exact string or
 * number stops them from matching.
 */
package com.sellano.app.legalleads

object Constants {

    /**
     * Extra keys that put and read values on intents; whatever writes the extra and whatever reads
     * it must use the same constant.
     */
    const val BROADCAST_EXTRA_LEAD_ID = "lead_id"
    const val EXTRA_LEAD_NAME = "lead_name"
    const val EXTRA_LEAD_DESCRIPTION = "lead_desc"
    const val EXTRA_LEAD_AREA_OF_PRACTISE = "lead_area"
    const val EXTRA_TRANSCRIPT = "chat_transcript"
    const val IS_CRM_STATUS_NEW = "isCrmStatusNew"

    /**
     * Broadcast actions carry a package-style prefix and are matched by exact string, so any
     * change must reach both the sender and the receiver filter.
     */
    const val ACTION_NEW_LEAD = "com.sellano.legalleads.NEW_LEAD"
    const val ACTION_MISSED_CALL = "com.sellano.legalleads.MISSED_CALL"
    const val ACTION_NEW_SMS = "com.sellano.legalleads.NEW_SMS"
    const val ACTION_DISPUTE_UPDATE = "com.sellano.legalleads.DISPUTE_UPDATE"

    /**
     * Tags that tell notification kinds apart; they are separate strings from the broadcast
     * actions above, so the two sets cannot be swapped for each other.
     */
    const val NOTIFICATION_ACTION_NEW_LEAD = "NOTIFICATION_ACTION_NEW"
    const val NOTIFICATION_ACTION_LEAD_ASSIGNED = "NOTIFICATION_ACTION_ASSIGNED"
    const val NOTIFICATION_ACTION_REMINDER = "NOTIFICATION_ACTION_REMINDER"
    const val NOTIFICATION_ACTION_MISSED_CALL = "NOTIFICATION_ACTION_MISSED_CALL"
    const val NOTIFICATION_ACTION_NEW_SMS = "NOTIFICATION_ACTION_NEW_SMS"
    const val NOTIFICATION_ACTION_DISPUTE_UPDATE = "NOTIFICATION_ACTION_DISPUTE_UPDATE"

    const val ALLOWED_USER_TYPE_ID = 1
    const val TEMPLATE_EMAIL_MAX_CHARACTERS = 4000
    const val TEMPLATE_SMS_MAX_CHARACTERS = 160
    const val PHONE_NUMBER_DIGITS = 10

    /**
     * Three distinct integer codes compared by value, so each one must stay unique.
     */
    const val COMM_TYPE_EMAIL = 333
    const val COMM_TYPE_PHONE = 334
    const val COMM_TYPE_CHAT = 335

    const val SEARCH_RESULTS_PER_PAGE = 20
    const val USER_PROFILE_REFRESH_INTERVAL = 1000L

    const val IS_FORMAT_DATA = 0

    const val CLIPBOARD = "clipboard_nolo_text"

    const val LEADS_TYPE_WEB = "Web Leads"
    const val LEADS_TYPE_PHONE = "Phone Leads"
    const val LEADS_TYPE_CHAT = "Chat Leads"

    const val LIST_SIZE = 10
    const val SWIPE_ANIMATION_DURATION = 50L

    const val GDPR_AGREEMENTS = "eugdpr"
    const val PUSH_DATA = "push_data"
    const val WEB_TERMS_OF_USE = "https://www.maker.example/terms"
    const val WEB_PRIVACY_POLICY = "https://www.maker.example/privacy/privacy-highlights.html"
    const val WEB_PRIVACY_CONTACT_FORM = "https://www.maker.example/privacy/privacy-contact-form"

    const val WEB_HELP = "https://www.lawdirectory.example/marketyourfirm/contact/"
    const val WEB_FEEDBACK = "https://insights.hotjar.com/s?siteId=YOUR_SITE_ID&surveyId=YOUR_SURVEY_ID"

    const val HUB_WEB_URL = "https://www.lawdirectory.example/marketyourfirm/lead-generation"
    const val HUB_PHONE_URL = "https://www.lawdirectory.example/marketyourfirm/profiles"
    const val HUB_CHAT_URL = "https://www.lawdirectory.example/marketyourfirm/live-chat"

    /**
     * Nested object, referenced as Constants.Fields.IS_ALL_LEADS, that groups the field names for
     * the all-leads and disputes flags.
     */
    object Fields {
        const val IS_ALL_LEADS = "isAllLeads"
        const val IS_DISPUTES = "isDisputes"
    }
}
