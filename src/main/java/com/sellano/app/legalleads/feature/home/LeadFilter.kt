package com.sellano.app.legalleads.feature.home

/**
 * Stores the user filter settings.
 * Filter settings include:
 *  - Category => All, Web Leads, Phone Leads, Chat Leads, Closed Leads, Disputed Leads
 *  - whether only leads assigned to the user are shown
 *  - the business unit
 */
data class LeadFilter(

    var crmStatus: Category = Category.ALL,

    var isShowAssignedOnly: Boolean = false,

    // The business unit the leads are filtered by ("all", "nolo", "martindale" or "ngage").
    var businessUnit: String = "all",
) {

    /**
     * Must restore the same values as the constructor defaults, so change both together.
     */
    fun reset() {
        crmStatus = Category.ALL
        isShowAssignedOnly = false
        businessUnit = "all"
    }

    /**
     * Always returns true.
     */
    fun isFiltersShowingNewLeads(): Boolean {
        return true
    }

    /**
     * Its values are mapped by hand to radio option ids in MainMenuDialogFragment; add or rename
     * one there too.
     */
    enum class Category {
        ALL, WEB_LEADS, PHONE_LEADS, CHAT_LEADS, CLOSED_LEADS, DISPUTED_LEADS
    }
}
