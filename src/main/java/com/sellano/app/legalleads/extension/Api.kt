/*
 * Turns dates into API parameters, adds up lead counts and fills template placeholders from the
 * user's settings. toLeadCounts calls the List find overload six times, once for each CRM status,
 * after mapping an optional LeadCategory to a lowercase type string. A null category makes each
 * status count cover all types. Editability of a note depends on comparing its creator with the
 * uid in Settings.
 */
package com.sellano.app.legalleads.extension

import com.sellano.app.extension.isNull
import com.sellano.app.extension.isNullOrZero
import com.sellano.app.legalleads.model.data.CrmStatus
import com.sellano.app.legalleads.model.data.LeadCategory
import com.sellano.app.legalleads.model.data.LeadCount
import com.sellano.app.legalleads.model.data.LeadsMetadata
import com.sellano.app.legalleads.model.data.Note
import com.sellano.app.legalleads.model.data.Template
import com.sellano.app.model.Settings
import com.sellano.app.model.repository.RequestKey
import java.util.Date

/**
 * Epoch milliseconds divided by 1000 give whole seconds with the fraction dropped, so 1_500 ms
 * becomes 1; a null date returns null.
 */
fun Date?.toApiParam(): Long? = this?.let { time / 1_000 }

/**
 * Formats with the shared yyyy_MM_dd formatter from RequestKey; a null date returns null.
 */
fun Date?.toStringApiParam(): String? = this?.let { RequestKey.yyyy_MM_dd.format(it) }

/**
 * A note is editable when its creator uid equals the settings uid, or when its id passes
 * isNullOrZero, which is the same test isNew uses.
 */
fun Settings.isEditable(note: Note?) = note?.createdByUid == uid || note?.id.isNullOrZero()

fun Note.isNew(): Boolean = id.isNullOrZero()

/**
 * With a type, returns the count of the first entry that matches both type and status, or 0 if
 * none does. With a null type, adds the counts of every entry with that status. For example, [web
 * NEW 2, phone NEW 3] gives 5 for null and 2 for "web".
 */
fun List<LeadCount>.find(
    type: String?,
    crmStatus: CrmStatus
): Int =
    if (type != null) find { it.type == type && it.crmStatus == crmStatus }?.count ?: 0
    else {
        var total = 0
        filter { it.crmStatus == crmStatus }.forEach {
            total += it.count
        }
        total
    }

/**
 * The argument order sets the LeadCounts positions: NEW, NOT_CONTACTED, IN_PROGRESS, PENDING,
 * CREDITED, DENIED. Each slot repeats the same category mapping, so a new LeadCategory has to be
 * added in all six.
 */
fun List<LeadCount>.toLeadCounts(leadCategory: LeadCategory? = null) =
    LeadsMetadata.LeadCounts(
        this.find(
            when (leadCategory) {
                LeadCategory.PHONE -> "phone"
                LeadCategory.CHAT -> "chat"
                LeadCategory.WEB -> "web"
                else -> null
            }, CrmStatus.NEW
        ),
        this.find(
            when (leadCategory) {
                LeadCategory.PHONE -> "phone"
                LeadCategory.CHAT -> "chat"
                LeadCategory.WEB -> "web"
                else -> null
            }, CrmStatus.NOT_CONTACTED
        ),
        this.find(
            when (leadCategory) {
                LeadCategory.PHONE -> "phone"
                LeadCategory.CHAT -> "chat"
                LeadCategory.WEB -> "web"
                else -> null
            }, CrmStatus.IN_PROGRESS
        ),
        this.find(
            when (leadCategory) {
                LeadCategory.PHONE -> "phone"
                LeadCategory.CHAT -> "chat"
                LeadCategory.WEB -> "web"
                else -> null
            }, CrmStatus.PENDING
        ),
        this.find(
            when (leadCategory) {
                LeadCategory.PHONE -> "phone"
                LeadCategory.CHAT -> "chat"
                LeadCategory.WEB -> "web"
                else -> null
            }, CrmStatus.CREDITED
        ),
        this.find(
            when (leadCategory) {
                LeadCategory.PHONE -> "phone"
                LeadCategory.CHAT -> "chat"
                LeadCategory.WEB -> "web"
                else -> null
            }, CrmStatus.DENIED
        )
    )

/**
 * A null type sums the counts of every entry whatever its status; otherwise only entries of that
 * type are summed, and any duplicates for that type are all included.
 */
fun List<LeadCount>.total(type: String? = null): Int =
    if (type.isNull())
        sumBy { it.count }
    else
        filter { it.type == type }.sumBy { it.count }

fun Settings.hasBusinessUnit(businessUnit: String) = businessUnits.contains(businessUnit)

/**
 * Each placeholder is replaced wherever it appears, in this order. A null body gives an empty
 * string, and a null profile first name falls back to fullName.
 */
fun Template.replacePlaceHolders(settings: Settings, firstName: String): String =
    (body ?: "").replace("<lead-first-name>", firstName)
        .replace("<attorney-first-name>", settings.userProfile.firstName ?: settings.userProfile.fullName)
        .replace("<firm-name>", settings.firmName)
