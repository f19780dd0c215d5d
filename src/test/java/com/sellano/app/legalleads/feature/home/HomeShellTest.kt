package com.sellano.app.legalleads.feature.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sellano.app.R
import com.sellano.app.legalleads.feature.lead.LeadActivity
import com.sellano.app.testing.AppDriver
import com.sellano.app.testing.BackendServer
import com.sellano.app.testing.FakeAndroidKeyStore
import com.sellano.app.testing.home
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The shell after login: the leads inbox from the backend, and a tap on a lead. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeShellTest {
    private val backend = BackendServer()

    @Before
    fun setUp() {
        FakeAndroidKeyStore.install()
        backend.start()
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    @Test
    fun inboxListsTheBackendsLeadsAndATapOpensTheLead() {
        val home = AppDriver.home()
        assertEquals(HomeActivity::class.java, home.javaClass)

        val list = home.findViewById<RecyclerView>(R.id.listView)
        AppDriver.waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // the inbox's "all active" view: the new and the in-progress lead, newest first; the disputed one is left out
        assertEquals(2, list.adapter!!.itemCount)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Maria Lopez", row.findViewById<TextView>(R.id.textUser).text.toString())
        row.findViewById<View>(R.id.layout).performClick()

        val intent = AppDriver.nextStartedActivity(home)!!
        assertEquals(LeadActivity::class.java.name, intent.component!!.className)
        assertEquals("1001", intent.getStringExtra("EXTRA_LEAD_ID"))
    }
}
