/*
 * Robolectric tests of the home shell against BackendServer. They cover the inbox lead list and
 * its tabs, the menu's category filter and pull-to-refresh, the drawer's Hub and Account screens,
 * and a Hub count tap that opens a filtered inbox. Lead names are read through leadNames, which
 * lays out the RecyclerView so that every holder exists. Drawer entries are found by their text
 * with the recursive drawerView. Some tests change the backend store before or during the test so
 * that the app fetches new data.
 */
package com.sellano.app.legalleads.feature.home

import org.junit.Rule
import com.sellano.app.testing.AppSession
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.sellano.app.R
import com.sellano.app.legalleads.feature.lead.LeadActivity
import com.sellano.app.testing.AppDriver
import com.sellano.app.testing.BackendServer
import com.sellano.app.testing.home
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The shell after login: the leads inbox from the backend, and a tap on a lead. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeShellTest {
    private val backend = BackendServer()

    @get:Rule
    val session = AppSession(backend)

    @Test
    fun inboxListsTheBackendsLeadsAndATapOpensTheLead() {
        // home is imported from the testing package and is called on AppDriver; below it is also
        // called with an email and a password.
        val home = AppDriver.home()
        assertEquals(HomeActivity::class.java, home.javaClass)

        val list = home.findViewById<RecyclerView>(R.id.listView)
        // The inbox loads after the screen opens, and the wait ends once any row is bound.
        AppDriver.waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // the inbox's "all active" view: the new and the in-progress lead, newest first; the disputed one is left out
        assertEquals(listOf("Maria Lopez", "George Chen"), leadNames(list))
        // the header's New tab, beside the other two, shows the new leads only
        val newTab = home.findViewById<View>(R.id.new_leads)
        // Each of the three header tabs must have been laid out with a positive width.
        assertEquals(listOf(true, true, true), listOf(R.id.new_leads, R.id.not_contacted_leads, R.id.in_progress_leads).map { home.findViewById<View>(it).width > 0 })
        newTab.performClick()
        // The New tab filters the list again, and the wait is on the exact count of one, not on
        // any change.
        AppDriver.waitUntil { (list.adapter?.itemCount ?: 0) == 1 }
        assertEquals(listOf("Maria Lopez"), leadNames(list))
        // The click goes to the row's R.id.layout child, and the started intent must carry lead
        // 1001 as EXTRA_LEAD_ID.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.layout).performClick()

        val intent = AppDriver.nextStartedActivity(home)!!
        assertEquals(LeadActivity::class.java.name, intent.component!!.className)
        assertEquals("1001", intent.getStringExtra("EXTRA_LEAD_ID"))
    }

    @Test
    fun aLeadWhoseCommIsAnEmptyListIsStillListed() {
        // a lead without a call record, its "comm" sent as an empty list
        backend.store().getAsJsonArray("leads").map { it.asJsonObject }.first { it["lead_id"].asString == "1002" }.add("comm", JsonArray())
        // The store is changed before home starts, so the first fetch already carries the empty
        // comm list for lead 1002.
        val list = AppDriver.home().findViewById<RecyclerView>(R.id.listView)
        AppDriver.waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("Maria Lopez", "George Chen"), leadNames(list))
    }

    private fun leadNames(list: RecyclerView): List<String> {
        // measure(0, 0) passes unspecified specs, and the layout at 1080 by 1920 binds holders so
        // that findViewHolderForAdapterPosition is non-null for each row; otherwise the !! would
        // throw.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.textUser).text.toString()
        }
    }

    @Test
    fun theMenusCategoryFilterShowsOnlyThatCategoryAndPullToRefreshReloads() {
        val home = AppDriver.home() as AppCompatActivity
        val list = home.findViewById<RecyclerView>(R.id.listView)
        // The starting active view has exactly two rows before any filter.
        AppDriver.waitUntil { (list.adapter?.itemCount ?: 0) == 2 }

        // Tapping the toolbar opens the filter menu as a DialogFragment tagged confirm_call.
        home.findViewById<View>(R.id.toolbar).performClick()
        AppDriver.waitUntil { home.supportFragmentManager.findFragmentByTag("confirm_call") != null }
        val menu = (home.supportFragmentManager.findFragmentByTag("confirm_call") as DialogFragment).dialog!!
        menu.findViewById<ViewGroup>(R.id.radioGroupActiveLeads).findViewById<RadioButton>(2).performClick() // "Web Leads"
        AppDriver.waitUntil { (list.adapter?.itemCount ?: 0) == 1 }
        assertEquals(listOf("George Chen"), leadNames(list))

        // a new web lead reaches the backend; pulling the list down reloads it
        val newLead = backend.store().getAsJsonArray("leads")[1].deepCopy().asJsonObject
        newLead.addProperty("lead_id", "1004"); newLead.addProperty("first_name", "Ada"); newLead.addProperty("last_name", "Park")
        newLead.addProperty("created_at", "2026-11-21 10:00:00")
        backend.store().getAsJsonArray("leads").add(newLead)
        // The private mListener field is read by reflection and its onRefresh is called directly,
        // in place of a pull gesture.
        val refresh = home.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The web filter still applies after the reload: there are two web rows, with the new lead
        // first.
        AppDriver.waitUntil { (list.adapter?.itemCount ?: 0) == 2 }
        assertEquals(listOf("Ada Park", "George Chen"), leadNames(list))
    }

    @Test
    fun theDrawerOpensTheHubWithTheBackendsCountsAndTheAccountWithTheProfile() {
        val home = AppDriver.home() as AppCompatActivity
        // drawerItem takes the single NavigationDrawerFragment's view and searches it for a
        // TextView with the given string; the !! fails the test when none matches.
        fun drawerItem(text: Int) = drawerView(home.supportFragmentManager.fragments.filterIsInstance<NavigationDrawerFragment>().single().requireView(), home.getString(text))!!

        drawerItem(R.string.hub_title).performClick()
        AppDriver.waitUntil { home.supportFragmentManager.fragments.any { it is HubFragment } }
        val webCount = home.findViewById<View>(R.id.webCountsCard).findViewById<TextView>(R.id.textCount)
        // The counts come from the backend, so the web card is polled until it shows 1.
        AppDriver.waitUntil { webCount.text.toString() == "1" }
        assertEquals("1", webCount.text.toString()) // lead 1002, in progress
        // the user's units hold all three kinds: each kind's counts, no upsell
        assertEquals("1", home.findViewById<View>(R.id.phoneCountsCard).findViewById<TextView>(R.id.textCount).text.toString()) // lead 1001, new
        // The order follows hubCards: the three count cards are visible and the three upsell cards
        // are gone.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE), hubCards(home))

        drawerItem(R.string.account_details).performClick()
        AppDriver.waitUntil { home.supportFragmentManager.fragments.any { it is AccountFragment } }
        // The safe calls allow for textFirmName being absent or empty until the account profile
        // loads.
        AppDriver.waitUntil { home.findViewById<TextView>(R.id.textFirmName)?.text?.isNotEmpty() == true }
        assertEquals("Dana Reyes", home.findViewById<TextView>(R.id.textUser).text.toString())
        assertEquals("Harbor Law Group", home.findViewById<TextView>(R.id.textFirmName).text.toString())
    }

    @Test
    fun aStatusCountTappedInTheHubOpensTheInboxOnThatCategoryAndStatus() {
        val home = AppDriver.home() as AppCompatActivity
        drawerView(home.supportFragmentManager.fragments.filterIsInstance<NavigationDrawerFragment>().single().requireView(),
            home.getString(R.string.hub_title))!!.performClick()
        AppDriver.waitUntil { home.supportFragmentManager.fragments.any { it is HubFragment } }
        val webCard = home.findViewById<View>(R.id.webCountsCard)
        AppDriver.waitUntil { webCard.findViewById<TextView>(R.id.textCount).text.toString() == "1" }

        webCard.findViewById<View>(R.id.textCountNew).performClick() // no new web lead
        // The count tap switches back to HomeFragment, and its resumed state marks the switch as
        // done.
        AppDriver.waitUntil { home.supportFragmentManager.fragments.any { it is HomeFragment && it.isResumed } }
        val list = home.findViewById<RecyclerView>(R.id.listView)
        // the web leads are fetched (the title follows the fetched filter); none of them is new
        AppDriver.waitUntil { home.findViewById<TextView>(R.id.textTitle).text.toString() == home.getString(R.string.category_leads_web) }
        // A wait that never succeeds runs out its bound, so the empty result is settled before the
        // assertion that there are no names.
        AppDriver.waitUntil(2) { false }
        assertEquals(emptyList<String>(), leadNames(list))

        // back to the hub for the in-progress count
        drawerView(home.supportFragmentManager.fragments.filterIsInstance<NavigationDrawerFragment>().single().requireView(),
            home.getString(R.string.hub_title))!!.performClick()
        // A resumed HubFragment is required, since a stopped one may still be in the fragment
        // list.
        AppDriver.waitUntil { home.supportFragmentManager.fragments.any { it is HubFragment && it.isResumed } }
        home.findViewById<View>(R.id.webCountsCard).findViewById<View>(R.id.textCountProgress).performClick()
        AppDriver.waitUntil { home.supportFragmentManager.fragments.any { it is HomeFragment && it.isResumed } }
        // The list is looked up again after the fragment switch instead of reusing the earlier
        // reference.
        val inProgressList = home.findViewById<RecyclerView>(R.id.listView)
        AppDriver.waitUntil { (inProgressList.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("George Chen"), leadNames(inProgressList))
    }

    @Test
    fun aUserWithoutAUnitsKindSeesItsUpsellCardInTheHub() {
        // Signs in as another backend user, whose units decide which cards are shown.
        val home = AppDriver.home("sam.okafor@harborlaw.example", "Okafor-77") as AppCompatActivity // web leads only
        drawerView(home.supportFragmentManager.fragments.filterIsInstance<NavigationDrawerFragment>().single().requireView(),
            home.getString(R.string.hub_title))!!.performClick()
        AppDriver.waitUntil { home.supportFragmentManager.fragments.any { it is HubFragment } }
        // The phone card turning GONE marks the hub as filled from this user's data.
        AppDriver.waitUntil { home.findViewById<View>(R.id.card_phone_leads).visibility == View.GONE }
        // Only the web count card is shown, and the phone and chat upsell cards stand in for the
        // kinds the user lacks.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE), hubCards(home))
    }

    /** The hub's web, phone and chat count cards, then their upsell cards: visible or gone. */
    private fun hubCards(home: AppCompatActivity) = listOf(R.id.card_web_leads, R.id.card_phone_leads, R.id.card_chat_leads,
        R.id.card_web_leads_upsell, R.id.card_phone_leads_upsell, R.id.card_chat_leads_upsell).map { home.findViewById<View>(it).visibility }

    /**
     * A depth-first search that returns the first TextView whose text equals the string, checking
     * each view before its children and the children in order; it returns null when none matches.
     */
    private fun drawerView(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { drawerView(view.getChildAt(it), text) }
        else -> null
    }
}
