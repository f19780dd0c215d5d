/*
 * Holds lead counts for four groups (total, web, chat and phone) plus a paging flag. The flag
 * starts true and only changes when setHasMore is called.
 */
package com.sellano.app.legalleads.model.data

class LeadsMetadata {
    var total = LeadCounts()
    var web = LeadCounts()
    var chat = LeadCounts()
    var phone = LeadCounts()
    private var hasMore = true
    fun hasMore(): Boolean {
        return hasMore
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    data class LeadCounts(
        var newCount: Int = 0,
        var notContactedCount: Int = 0,
        var inProgressCount: Int = 0,
        var pendingCount: Int = 0,
        var creditedCount: Int = 0,
        var deniedCount: Int = 0,
    ) {
        fun total(): Int {
            // Sums all six status counts; for example, 2 new, 1 pending and 3 denied give 6.
            return newCount + notContactedCount + inProgressCount + pendingCount + creditedCount + deniedCount
        }
    }
}
