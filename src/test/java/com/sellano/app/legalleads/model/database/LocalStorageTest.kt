/*
 * Tests the app's Room database. The first test logs in and reads leads through GetLeadsUseCase
 * while the backend runs, then reads again with the backend stopped and gets the same leads. The
 * second test checks that DatabaseManagerImpl.logout empties leads and notes but keeps templates
 * and search keywords. Queries run through `onDatabaseThread`; LiveData results are collected by
 * `valueOf` or a plain observer, and `waitFor` pumps the main looper until a condition holds.
 * `tearDown` clears every table before Koin is stopped and the process ended, so rows do not carry
 * over between tests.
 */
package com.sellano.app.legalleads.model.database

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.sellano.app.legalleads.feature.home.LeadFilter
import com.sellano.app.legalleads.model.usecase.LoginUseCase
import com.sellano.app.legalleads.model.usecase.lead.GetLeadsUseCase
import com.sellano.app.model.ApiResult
import com.sellano.app.testing.AppDriver
import com.sellano.app.testing.AppProcess
import com.sellano.app.testing.BackendServer
import com.sellano.app.testing.FakeAndroidKeyStore
import org.junit.Assert.assertTrue
import org.junit.Before
import com.sellano.app.legalleads.model.data.Lead
import com.sellano.app.legalleads.model.data.Note
import com.sellano.app.legalleads.model.data.SearchKeyword
import com.sellano.app.legalleads.model.data.Template
import com.sellano.app.manager.DatabaseManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class LocalStorageTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Lazy, so the database is first opened inside a test, after `setUp` has installed the key
     * store.
     */
    private val database by lazy { AppRoomDatabase.getInstance(app) }
    private val io = Executors.newSingleThreadExecutor()

    /**
     * Installs FakeAndroidKeyStore before each test.
     */
    @Before
    fun setUp() = FakeAndroidKeyStore.install()

    @After
    fun tearDown() {
        // Tables are cleared while the app is still up, before Koin is stopped.
        onDatabaseThread { database.clearAllTables() }
        stopKoin()
        AppProcess.end()
    }

    /** Room refuses queries on the main thread, which is the test's thread under Robolectric. */
    private fun <T> onDatabaseThread(block: () -> T): T = io.submit(block).get()

    private fun waitFor(condition: () -> Boolean) {
        // Gives up after 5 seconds without failing; callers fail afterwards on a null or an
        // assert.
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) {
            // Idling the main looper delivers pending LiveData posts; the sleep gives background
            // work real time.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun <T> valueOf(liveData: LiveData<T>, accept: (T) -> Boolean = { true }): T {
        var value: T? = null
        // Only accepted values are kept, the latest one winning; the observer is never removed.
        liveData.observeForever { if (accept(it)) value = it }
        waitFor { value != null }
        // `!!` throws if no accepted value came within the wait.
        return value!!
    }

    /**
     * The lead list's read: the first fills Room from the backend, the second (backend gone) comes from
     * Room. The pending lead 1003 is stored but is not an active one.
     */
    @Test
    fun leadsLoadedThroughGetLeadsUseCaseLandInRoomAndTheSecondReadComesFromIt() {
        val backend = BackendServer().start()
        try {
            // Waits for a final result of either kind, then requires success.
            assertTrue(valueOf(LoginUseCase().execute(AppDriver.USERNAME, AppDriver.PASSWORD)) { it.isSuccess || it.isFailed }.isSuccess)
            // Only a non-empty lead list is accepted, which skips earlier emissions that have no
            // data.
            val first = valueOf(GetLeadsUseCase().execute(false, false, LeadFilter())) { !it.data.isNullOrEmpty() }
            assertEquals(listOf("1001", "1002"), first.data!!.map { it.leadId }.sorted())
            assertEquals("Maria Lopez", onDatabaseThread { database.leadDao().findLeadById("1001") }!!.fullName)
            assertNotNull(onDatabaseThread { database.leadDao().findLeadById("1003") })
        } finally {
            backend.stop()
        }

        // Every emission is kept, because the test needs both a failed one and the final one with
        // data.
        val results = mutableListOf<ApiResult<List<Lead>>>()
        GetLeadsUseCase().execute(false, false, LeadFilter()).observeForever { results += it }
        waitFor { results.any { !it.data.isNullOrEmpty() } }

        // With the backend stopped, the fetch fails, yet the last emission still has 1001 and 1002
        // from Room.
        assertTrue(results.any { it.isFailed })
        assertEquals(listOf("1001", "1002"), results.last().data!!.map { it.leadId }.sorted())
    }

    @Test
    fun logoutForgetsTheAccountsLeadsAndNotesButKeepsTemplatesAndSearchHistory() {
        onDatabaseThread {
            database.leadDao().insert(Lead(leadId = "L1", created = Date()))
            database.noteDao().insert(Note(id = 3, leadId = "L1", note = "Called back"))
            database.templateDao().insert(Template(id = 5, type = Template.TYPE_SMS, title = "Hello"))
            database.searchKeywordDao().insert(SearchKeyword("smith", Date()))
        }

        // Logout clears asynchronously, so the lead is polled until it is gone.
        DatabaseManagerImpl().logout()
        waitFor { onDatabaseThread { database.leadDao().findLeadById("L1") } == null }

        onDatabaseThread {
            assertNull(database.leadDao().findLeadById("L1"))
            assertEquals(0L, countOf("notes"))
            assertNotNull(database.templateDao().findById(5))
            assertEquals(1L, countOf("search_keywords"))
        }
    }

    /**
     * Runs a raw COUNT(*) on the given table; callers call it on the database thread.
     */
    private fun countOf(table: String): Long =
        database.query("SELECT COUNT(*) FROM $table", null).use { it.moveToFirst(); it.getLong(0) }
}
