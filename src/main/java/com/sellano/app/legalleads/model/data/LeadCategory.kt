/*
 * Maps each lead filter view id to the string resource for its label.
 */
package com.sellano.app.legalleads.model.data

import com.sellano.app.R

enum class LeadCategory constructor(val category: Int, val textResourceId: Int) {
    ACTIVE(R.id.id_category_leads_active, R.string.category_name_active),
    WEB(R.id.id_category_leads_web, R.string.category_leads_web),
    PHONE(R.id.id_category_leads_phone, R.string.category_leads_phone),
    CHAT(R.id.id_category_leads_chat, R.string.category_leads_chat),
    DISPUTED(R.id.id_category_leads_disputed, R.string.category_leads_disputed),
    CLOSED(R.id.id_category_leads_closed, R.string.category_leads_closed);

    companion object {
        /**
         * Scans the values in declaration order and returns the first one whose category equals
         * viewId. An id that matches no value, such as one from an unrelated view, falls back to
         * ACTIVE.
         */
        fun getCategory(viewId: Int): LeadCategory {
            for (ENUM in values()) {
                if (ENUM.category == viewId) {
                    return ENUM
                }
            }
            return ACTIVE
        }
    }
}
