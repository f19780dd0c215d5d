package com.sellano.app.legalleads.model.database

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.sellano.app.legalleads.model.data.CrmStatus
import com.sellano.app.legalleads.model.data.Lead
import com.sellano.app.legalleads.model.data.LeadRequest
import com.sellano.app.legalleads.model.data.Note
import com.sellano.app.legalleads.model.data.SearchKeyword
import com.sellano.app.legalleads.model.data.Template
import com.sellano.app.legalleads.model.data.User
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
    private val database by lazy { AppRoomDatabase.getInstance(app) }
    private val io = Executors.newSingleThreadExecutor()

    @After
    fun tearDown() {
        stopKoin()
        onDatabaseThread { database.clearAllTables() }
    }

    /** Room refuses queries on the main thread, which is the test's thread under Robolectric. */
    private fun <T> onDatabaseThread(block: () -> T): T = io.submit(block).get()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun <T> valueOf(liveData: LiveData<T>): T {
        var value: T? = null
        liveData.observeForever { value = it }
        waitFor { value != null }
        return value!!
    }

    /**
     * What LeadRepository.getLeads saves (insertAll) and reads back (its list queries). The
     * repository and GetLeadsUseCase wait for App, and the lead parser for the call screen, to come
     * into the build.
     */
    @Test
    fun savedLeadsAreReadBackByStatusOwnerAndCreationDate() {
        val created = Date()
        val request = LeadRequest().apply { firstName = "Maria"; lastName = "Lopez" }
        onDatabaseThread {
            database.leadDao().insertAll(listOf(
                Lead(leadId = "1001", type = Lead.TYPE_PHONE, crmStatus = CrmStatus.NEW, created = created,
                    assignedTo = User(name = "Dana Reyes", uuid = "u-100"), request = request),
                Lead(leadId = "1002", type = Lead.TYPE_WEB, crmStatus = CrmStatus.HIRED, created = created),
                Lead(leadId = "1003", type = Lead.TYPE_CHAT, crmStatus = CrmStatus.PENDING, created = created),
                Lead(leadId = "1004", type = Lead.TYPE_PHONE, crmStatus = CrmStatus.NEW, created = Date(0))
            ))
        }
        val since = created.time - 60_000
        val dao = database.leadDao()

        val active = valueOf(dao.queryAllActiveLeads(since))
        assertEquals(listOf("1001"), active.map { it.leadId })
        assertEquals(listOf("1002"), valueOf(dao.queryAllClosedLeads(since)).map { it.leadId })
        assertEquals(listOf("1003"), valueOf(dao.queryAllDisputedLeads(since)).map { it.leadId })
        assertEquals(listOf("1001"), valueOf(dao.queryAllActiveLeadsByOwnerId("u-100", 0)).map { it.leadId })
        assertEquals("Maria Lopez", active[0].fullName)
        assertEquals(created, active[0].created)
    }

    @Test
    fun logoutForgetsTheAccountsLeadsAndNotesButKeepsTemplatesAndSearchHistory() {
        onDatabaseThread {
            database.leadDao().insert(Lead(leadId = "L1", created = Date()))
            database.noteDao().insert(Note(id = 3, leadId = "L1", note = "Called back"))
            database.templateDao().insert(Template(id = 5, type = Template.TYPE_SMS, title = "Hello"))
            database.searchKeywordDao().insert(SearchKeyword("smith", Date()))
        }

        DatabaseManagerImpl().logout()
        waitFor { onDatabaseThread { database.leadDao().findLeadById("L1") } == null }

        onDatabaseThread {
            assertNull(database.leadDao().findLeadById("L1"))
            assertEquals(0L, countOf("notes"))
            assertNotNull(database.templateDao().findById(5))
            assertEquals(1L, countOf("search_keywords"))
        }
    }

    private fun countOf(table: String): Long =
        database.query("SELECT COUNT(*) FROM $table", null).use { it.moveToFirst(); it.getLong(0) }
}
