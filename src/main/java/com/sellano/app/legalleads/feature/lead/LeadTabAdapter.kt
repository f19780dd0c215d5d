/*
 * Supplies a pager with the lead screen's three tabs, giving each position a fragment and a fixed
 * title. The fragments are created lazily and collected into a list on the first getItem call, and
 * that list is reused afterward. The tab constants must match the order in which setup adds the
 * fragments.
 */
package com.sellano.app.legalleads.feature.lead

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.sellano.app.legalleads.feature.communication.CommunicationsFragment
import com.sellano.app.legalleads.feature.note.NotesFragment
import com.sellano.app.legalleads.model.data.Lead
import com.sellano.app.ui.fragment.BaseFragment

class LeadTabAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    companion object {
        /**
         * These positions index the list directly, so list[TAB_NOTES] is the notes fragment only
         * because setup adds it third.
         */
        const val TAB_DETAILS = 0
        const val TAB_COMMS = 1
        const val TAB_NOTES = 2
    }

    private val list: ArrayList<BaseFragment> = arrayListOf()
    private val detailsFragment by lazy { DetailsFragment() }
    private val communicationFragment by lazy { CommunicationsFragment() }
    private val notesFragment by lazy { NotesFragment() }

    override fun getCount(): Int {
        return 3
    }

    /**
     * Fills the list if it is empty, then indexes into it; for example, position 1 returns the
     * communications fragment.
     */
    override fun getItem(position: Int): Fragment {
        setup()
        return list[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            TAB_DETAILS -> "Details"
            // Any position other than 0 or 1 gets the "Notes" title.
            TAB_COMMS -> "Communications"
            else -> "Notes"
        }
    }

    private fun setup() {
        // Because of this guard, later getItem calls reuse the same three instances instead of
        // appending duplicates.
        if (list.isEmpty()) {
            list.add(detailsFragment)
            list.add(communicationFragment)
            list.add(notesFragment)
        }
    }

    fun updateDetailsTab(lead: Lead) {
    }

    fun updateCommunicationsTab() {
    }

    fun updateNotesTab() {
    }

    fun markAllSmsAsRead() {
    }

    fun flagCommunicationsTabForUpdate() {
    }
}
