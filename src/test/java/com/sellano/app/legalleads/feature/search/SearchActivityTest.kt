/*
 * Tests SearchActivity opened from home's search action: keyword results, the history list shown
 * for an empty query, the clear action and the status filter. results reads lead ids straight from
 * the LeadAdapter. historyRows reads the titles of the history list's bound rows. row and
 * descendants walk the view tree to find a filter row by its label. The filter screen is launched
 * for result, and its result is passed back by hand. Expected ids follow the seeded leads: only
 * 1001 matches "lopez", while 1001, 1002 and 1003 all match "e".
 */
package com.sellano.app.legalleads.feature.search

import org.junit.Rule
import com.sellano.app.testing.AppSession
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.sellano.app.R
import com.sellano.app.legalleads.feature.home.HomeActivity
import com.sellano.app.legalleads.feature.home.LeadAdapter
import com.sellano.app.testing.AppDriver
import com.sellano.app.testing.BackendServer
import com.sellano.app.ui.view.LabelAndValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Searching leads by keyword, reusing the search history and narrowing by status. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchActivityTest {
    private val backend = BackendServer()

    @get:Rule
    val session = AppSession(backend)

    @Test
    fun aKeywordListsTheMatchingLeadsAndIsKeptInTheHistory() {
        val search = openSearch()
        val searchView = search.findViewById<SearchView>(R.id.searchView)

        // With submit set to true, the search runs now.
        searchView.setQuery("lopez", true)
        assertEquals(listOf("1001"), results(search))

        // An empty query that is not submitted brings the history view back.
        searchView.setQuery("", false)
        val history = search.findViewById<RecyclerView>(R.id.listHistory)
        // Waits until row 0 is bound, because historyRows needs a view holder at every position.
        AppDriver.waitUntil { history.adapter!!.itemCount > 0 && history.findViewHolderForAdapterPosition(0) != null }
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.historyView).visibility)
        assertTrue(historyRows(history).contains("lopez"))

        // Tapping a history row fills in the query and runs the search again.
        history.findViewHolderForAdapterPosition(historyRows(history).indexOf("lopez"))!!.itemView.performClick()
        assertEquals("lopez", searchView.query.toString())
        assertEquals(listOf("1001"), results(search))
    }

    @Test
    fun clearingSearchesNothingAndKeepsNoEmptyKeyword() {
        val search = openSearch()
        search.findViewById<SearchView>(R.id.searchView).setQuery("lopez", true)
        assertEquals(listOf("1001"), results(search))

        shadowOf(search).clickMenuItem(R.id.action_clear)
        val history = search.findViewById<RecyclerView>(R.id.listHistory)
        AppDriver.waitUntil { search.findViewById<View>(R.id.historyView).visibility == View.VISIBLE && history.findViewHolderForAdapterPosition(0) != null }
        // The condition never holds, so this pauses two seconds, giving any search or history
        // write started by the clear time to finish.
        AppDriver.waitUntil(seconds = 2) { false }

        // After the clear there are no results, and the empty keyword is not added to the history.
        assertEquals(0, search.findViewById<RecyclerView>(R.id.listResults).adapter!!.itemCount)
        assertTrue(historyRows(history).contains("lopez"))
        assertFalse(historyRows(history).contains(""))
    }

    @Test
    fun aStatusFilterNarrowsTheResults() {
        val search = openSearch()
        search.findViewById<SearchView>(R.id.searchView).setQuery("e", true)
        assertEquals(setOf("1001", "1002", "1003"), results(search).toSet())

        shadowOf(search).clickMenuItem(R.id.action_filter)
        val started = shadowOf(search).nextStartedActivityForResult
        val filters = AppDriver.launch(started.intent)
        // After New is ticked and the result comes back, 1001 drops out of the results.
        row(filters.window.decorView, "New").findViewById<View>(R.id.checkbox).performClick()
        shadowOf(filters).clickMenuItem(R.id.action_done)
        shadowOf(search).receiveResult(started.intent, shadowOf(filters).resultCode, shadowOf(filters).resultIntent)

        assertEquals(Activity.RESULT_OK, shadowOf(filters).resultCode)
        // wait=false is used because the list already holds items; a non-empty wait would return
        // before the filtered search finishes.
        AppDriver.waitUntil { results(search, wait = false).size == 2 }
        assertEquals(setOf("1002", "1003"), results(search).toSet())
    }

    /** Signs in, opens home and taps its search action. */
    private fun openSearch(): Activity {
        val first = AppDriver.signIn()
        val home = AppDriver.launch(Intent(first, HomeActivity::class.java))
        shadowOf(home).clickMenuItem(R.id.action_search)
        return AppDriver.launch(AppDriver.nextStartedActivity(home)!!)
    }

    /** The lead ids the results list shows, once it shows some. */
    private fun results(search: Activity, wait: Boolean = true): List<String> {
        val list = search.findViewById<RecyclerView>(R.id.listResults)
        // Waits for items and a visible results view only when wait is true.
        if (wait) AppDriver.waitUntil { list.adapter!!.itemCount > 0 && search.findViewById<View>(R.id.resultsView).visibility == View.VISIBLE }
        val adapter = list.adapter as LeadAdapter
        // The !! expects every position to hold a lead.
        return (0 until adapter.itemCount).map { adapter.itemAt(it)!!.leadId }
    }

    /** The filter row with the given label. */
    private fun row(view: View, label: String): LabelAndValue =
        descendants(view).filterIsInstance<LabelAndValue>()
            .first { row -> descendants(row).any { it is TextView && it.text.toString() == label } }

    /**
     * Lists the view and everything below it in pre-order.
     */
    private fun descendants(view: View): List<View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { descendants(group.getChildAt(it)) } } ?: emptyList())

    private fun historyRows(history: RecyclerView): List<String> =
        (0 until history.adapter!!.itemCount).map {
            // The !! fails if a position has no bound view holder, so every history row must be
            // laid out.
            history.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.textTitle).text.toString()
        }
}
