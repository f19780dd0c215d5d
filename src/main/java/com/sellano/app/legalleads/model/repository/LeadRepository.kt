/*
 * Serves lead data to the UI by combining a remote lead data source with local database tables for
 * leads, communications and search keywords. Most public methods hand their work to sourceOfTruth
 * from the base repository: a database query, a network call and a save step, plus a key built by
 * requestKey. Lists and counts are picked from the lead filter's category, its business unit and
 * whether only the signed-in user's leads are shown. Every one of them is limited by the fixed
 * LAST_CREATED cutoff. loadLeads pages the full lead set into the database and records in settings
 * whether that load finished, which the next getLeads reads. Lead owner changes are written
 * locally first, remembered in a shared in-memory map and then sent by a background worker.
 */
package com.sellano.app.legalleads.model.repository

import androidx.lifecycle.LiveData
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.sellano.app.App
import com.sellano.app.legalleads.extension.toStringApiParam
import com.sellano.app.legalleads.feature.home.LeadFilter
import com.sellano.app.legalleads.feature.home.LeadFilter.Category.ALL
import com.sellano.app.legalleads.feature.home.LeadFilter.Category.CHAT_LEADS
import com.sellano.app.legalleads.feature.home.LeadFilter.Category.CLOSED_LEADS
import com.sellano.app.legalleads.feature.home.LeadFilter.Category.DISPUTED_LEADS
import com.sellano.app.legalleads.feature.home.LeadFilter.Category.PHONE_LEADS
import com.sellano.app.legalleads.feature.home.LeadFilter.Category.WEB_LEADS
import com.sellano.app.legalleads.model.data.Communication
import com.sellano.app.legalleads.model.data.CreditReason
import com.sellano.app.legalleads.model.data.CreditRequest
import com.sellano.app.legalleads.model.data.CrmStatus
import com.sellano.app.legalleads.model.data.Lead
import com.sellano.app.legalleads.model.data.LeadCount
import com.sellano.app.legalleads.model.data.LeadListResult
import com.sellano.app.legalleads.model.data.SearchFilter
import com.sellano.app.legalleads.model.data.SearchKeyword
import com.sellano.app.legalleads.model.data.User
import com.sellano.app.legalleads.model.database.dao.CommunicationDao
import com.sellano.app.legalleads.model.database.dao.LeadDao
import com.sellano.app.legalleads.model.database.dao.SearchKeywordDao
import com.sellano.app.legalleads.model.datasource.LeadDataSource
import com.sellano.app.legalleads.model.worker.UpdateLeadOwnerWorker
import com.sellano.app.model.ApiResult
import com.sellano.app.model.Settings
import com.sellano.app.model.repository.DbBackedRepository
import com.sellano.app.util.calendarDate
import com.sellano.app.util.currentTimeMillis
import com.sellano.app.util.logError
import com.sellano.app.util.plusDays
import com.sellano.app.util.plusMonths
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Date

class LeadRepository : DbBackedRepository(), KoinComponent {

    /**
     * Holds the signed-in user's uid, the flag saying whether leads were fully loaded, and the
     * newest and oldest created dates that loadLeads records.
     */
    private val settings: Settings by inject()
    private val dataSource: LeadDataSource by inject()
    /**
     * Internal rather than private, so other code in the module can query the lead table directly.
     */
    internal val dao: LeadDao by inject()
    private val communicationDao: CommunicationDao by inject()
    private val searchKeywordDao: SearchKeywordDao by inject()
    /**
     * Used only as the context passed to WorkManager.getInstance.
     */
    private val app: App by inject()

    /**
     * Network-only search; the matching leads are returned to the caller but are not written to
     * the lead table.
     */
    fun searchLeads(
        keyword: String,
        page: Int,
        filter: SearchFilter
    ): LiveData<ApiResult<LeadListResult>> {

        val key = requestKey.toQueryKey("searchLeads", keyword, page, filter.toString())

        // saveCallResult ignores the response and stores the keyword with the current time, so
        // each successful search adds an entry to the history that getSearchHistory reads.
        return sourceOfTruth.loadDataFromNetwork(
            saveCallResult = {
                searchKeywordDao.insert(SearchKeyword(keyword, Date()))
            },
            createCall = {
                dataSource.search(
                    keyword,
                    filter.toTypes().toTypedArray(),
                    createdFrom = null,
                    createdTo = null,
                    page = page,
                    fields = arrayOf("first_name", "last_name", "aop")
                )
            },
            key = key
        )
    }

    /**
     * Emits the stored lead at once, then fetches it from the network and inserts it, so the
     * database row is refreshed whenever the call succeeds.
     */
    fun getLead(id: String): LiveData<ApiResult<Lead>> {

        val key = requestKey.toQueryKey("getLead", id)

        return sourceOfTruth.loadLiveData(
            loadFromDb = {
                dao.queryById(id)
            },
            saveCallResult = {
                dao.insert(it)
            },
            createCall = {
                dataSource.getLead(id)
            },
            key = key,
            emitImmediately = true
        )
    }

    /**
     * Lists leads from the database through leadsFromDb, chosen by the filter, and refreshes them
     * through leadsFromNetwork, which gets doLoadMore.
     */
    fun getLeads(
        doLoadMore: Boolean,
        leadFilter: LeadFilter
    ): LiveData<ApiResult<List<Lead>>> {

        // Read once, when getLeads is called, so a loadLeads run that finishes afterwards does not
        // change how this request behaves.
        val leadsLoaded = settings.isLeadsLoaded

        // The current time in milliseconds is part of this key, while the other keys here are
        // built only from the method's arguments.
        val key = requestKey.toQueryKey("getLeads", currentTimeMillis())

        return sourceOfTruth.loadLiveData(
            loadFromDb = {
                leadsFromDb(leadFilter, this)
            },
            saveCallResult = {
                it.leads?.let { leads ->
                    dao.insertAll(leads)
                }
            },
            createCall = {
                leadsFromNetwork(doLoadMore, this)
            },
            key = key,
            emitImmediately = leadsLoaded
        )
    }

    /**
     * Picks the lead query across all business units: the category chooses the DAO method, and
     * isShowAssignedOnly chooses the variant limited to settings.uid. Every branch passes
     * LAST_CREATED. The when has no else branch, so a new category must be given its own branch
     * here.
     */
    internal fun queryAllBusinessUnits(
        leadFilter: LeadFilter,
        includeAllOwners: Int
    ) = when (leadFilter.crmStatus) {
        // Disputed and closed leads are selected by status alone, with no web, phone or chat type.
        DISPUTED_LEADS ->
            if (leadFilter.isShowAssignedOnly)
                dao.queryAllDisputedLeadsByOwnerId(settings.uid, LAST_CREATED)
            else
                dao.queryAllDisputedLeads(LAST_CREATED)

        CLOSED_LEADS ->
            if (leadFilter.isShowAssignedOnly)
                dao.queryAllClosedLeadsByOwnerId(settings.uid, LAST_CREATED)
            else
                dao.queryAllClosedLeads(LAST_CREATED)

        // For example, WEB_LEADS with isShowAssignedOnly true calls
        // queryAllActiveLeadsByTypeAndByOwnerId(uid, "web", LAST_CREATED); with it false, the uid
        // is dropped.
        WEB_LEADS ->
            if (leadFilter.isShowAssignedOnly)
                dao.queryAllActiveLeadsByTypeAndByOwnerId(settings.uid, "web", LAST_CREATED)
            else
                dao.queryAllActiveLeadsByType("web", LAST_CREATED)

        PHONE_LEADS ->
            if (leadFilter.isShowAssignedOnly)
                dao.queryAllActiveLeadsByTypeAndByOwnerId(settings.uid, "phone", LAST_CREATED)
            else
                dao.queryAllActiveLeadsByType("phone", LAST_CREATED)

        CHAT_LEADS ->
            if (leadFilter.isShowAssignedOnly)
                dao.queryAllActiveLeadsByTypeAndByOwnerId(settings.uid, "chat", LAST_CREATED)
            else
                dao.queryAllActiveLeadsByType("chat", LAST_CREATED)

        ALL ->
            if (leadFilter.isShowAssignedOnly)
                dao.queryAllActiveLeadsByOwnerId(settings.uid, LAST_CREATED)
            else
                dao.queryAllActiveLeads(LAST_CREATED)
    }

    /**
     * Same choice as queryAllBusinessUnits, except that each DAO call gets the filter's business
     * unit as its first argument.
     */
    internal fun queryByBusinessUnit(
        leadFilter: LeadFilter,
        includeAllOwners: Int
    ) = with(leadFilter.businessUnit) {
        // Inside with, this is leadFilter.businessUnit, not the repository.
        when (leadFilter.crmStatus) {
            DISPUTED_LEADS ->
                if (leadFilter.isShowAssignedOnly)
                    dao.queryDisputedLeadsByOwnerId(this, settings.uid, LAST_CREATED)
                else
                    dao.queryDisputedLeads(this, LAST_CREATED)

            CLOSED_LEADS ->
                if (leadFilter.isShowAssignedOnly)
                    dao.queryClosedLeadsByOwnerId(this, settings.uid, LAST_CREATED)
                else
                    dao.queryClosedLeads(this, LAST_CREATED)

            WEB_LEADS ->
                if (leadFilter.isShowAssignedOnly)
                    dao.queryActiveLeadsByTypeAndByOwnerId(this, settings.uid, "web", LAST_CREATED)
                else
                    dao.queryActiveLeadsByType(this, "web", LAST_CREATED)

            PHONE_LEADS ->
                if (leadFilter.isShowAssignedOnly)
                    dao.queryActiveLeadsByTypeAndByOwnerId(
                        this,
                        settings.uid,
                        "phone",
                        LAST_CREATED
                    )
                else
                    dao.queryActiveLeadsByType(this, "phone", LAST_CREATED)

            CHAT_LEADS ->
                if (leadFilter.isShowAssignedOnly)
                    dao.queryActiveLeadsByTypeAndByOwnerId(
                        this,
                        settings.uid,
                        "chat",
                        LAST_CREATED
                    )
                else
                    dao.queryActiveLeadsByType(this, "chat", LAST_CREATED)

            ALL ->
                if (leadFilter.isShowAssignedOnly)
                    dao.queryActiveLeadsByOwnerId(this, settings.uid, LAST_CREATED)
                else
                    dao.queryActiveLeads(this, LAST_CREATED)
        }
    }

    /**
     * First page of leads of all statuses with no creation range, most recently modified first,
     * which lets refreshLeads pick up edits to known leads.
     */
    internal suspend fun getLeadUpdates(): ApiResult<LeadListResult> {
        return dataSource.search(
            null,
            statuses = ALL_STATUSES,
            createdFrom = null,
            createdTo = null,
            page = 1,
            sort = "modified",
            dir = "desc"
        )
    }

    /**
     * First page of leads created up to one day after the oldest stored lead, newest first.
     */
    internal suspend fun getOlderLeads(): ApiResult<LeadListResult> {

        // If the oldest stored lead was created on day D, createdTo is D plus one day, so the
        // range reaches past D rather than stopping at it. With no stored lead the date is null
        // and no upper limit is sent.
        val date = dao.findOldestCreated()?.created?.plusDays(1)?.toStringApiParam()

        return dataSource.search(
            null,
            statuses = ALL_STATUSES,
            createdFrom = null,
            createdTo = date,
            page = 1,
            sort = "created",
            dir = "desc"
        )
    }

    /**
     * Database-only; leadCountsFromDb gets the filter and this repository and builds the counts,
     * presumably with the count methods below.
     */
    fun getLeadCounts(leadFilter: LeadFilter): LiveData<ApiResult<List<LeadCount>>> {
        return sourceOfTruth.loadDataFromDb {
            leadCountsFromDb(leadFilter, this)
        }
    }

    /**
     * Counts leads across all business units. Only web, phone and chat have their own branch; ALL,
     * disputed and closed all fall to the general count, limited to settings.uid when
     * isShowAssignedOnly is set. Unlike the list queries, the type comes before the uid here.
     */
    fun countAllBusinessUnits(leadFilter: LeadFilter) = when (leadFilter.crmStatus) {
        WEB_LEADS ->
            if (leadFilter.isShowAssignedOnly)
                dao.queryAllCountByTypeAndUserId("web", settings.uid, LAST_CREATED)
            else
                dao.queryAllCountByType("web", LAST_CREATED)

        PHONE_LEADS ->
            if (leadFilter.isShowAssignedOnly)
                dao.queryAllCountByTypeAndUserId("phone", settings.uid, LAST_CREATED)
            else
                dao.queryAllCountByType("phone", LAST_CREATED)

        CHAT_LEADS ->
            if (leadFilter.isShowAssignedOnly)
                dao.queryAllCountByTypeAndUserId("chat", settings.uid, LAST_CREATED)
            else
                dao.queryAllCountByType("chat", LAST_CREATED)

        else ->
            if (leadFilter.isShowAssignedOnly)
                dao.queryAllCountByOwnerId(settings.uid, LAST_CREATED)
            else
                dao.queryAllCount(LAST_CREATED)
    }

    /**
     * Same choice as countAllBusinessUnits, with the filter's business unit, which is this inside
     * with, passed first.
     */
    fun countByBusinessUnit(leadFilter: LeadFilter) = with(leadFilter.businessUnit) {
        when (leadFilter.crmStatus) {
            WEB_LEADS ->
                if (leadFilter.isShowAssignedOnly)
                    dao.queryBusinessUnitCountByTypeAndUserId(this, "web", settings.uid, LAST_CREATED)
                else
                    dao.queryBusinessUnitCountByType(this, "web", LAST_CREATED)

            PHONE_LEADS ->
                if (leadFilter.isShowAssignedOnly)
                    dao.queryBusinessUnitCountByTypeAndUserId(
                        this,
                        "phone",
                        settings.uid,
                        LAST_CREATED
                    )
                else
                    dao.queryBusinessUnitCountByType(this, "phone", LAST_CREATED)

            CHAT_LEADS ->
                if (leadFilter.isShowAssignedOnly)
                    dao.queryBusinessUnitCountByTypeAndUserId(
                        this,
                        "chat",
                        settings.uid,
                        LAST_CREATED
                    )
                else
                    dao.queryBusinessUnitCountByType(this, "chat", LAST_CREATED)

            else ->
                if (leadFilter.isShowAssignedOnly)
                    dao.queryBusinessUnitCountByOwnerId(this, settings.uid, LAST_CREATED)
                else
                    dao.queryBusinessUnitCount(this, LAST_CREATED)
        }
    }

    /**
     * Downloads leads of all statuses page by page into the database and updates the newest and
     * oldest created dates and the loaded flag in settings.
     */
    suspend fun loadLeads() {

        // Captured before the loop, so the stop test compares against the newest lead known before
        // this run, not the one page 1 writes.
        val newestCreatedLead = settings.newestCreatedLead
        var totalLoaded = 0
        var page = 1
        // Counts failures across the whole run and is never reset after a success, so two failed
        // pages in total end the run.
        var retry = RETRIES

        // pages through the leads until a page comes back short, retries run out or already known leads are reached
        do {
            // Reset to 100 on every pass; it only changes after a successful page, so a failed or
            // throwing pass keeps the loop condition true.
            var pageSize = 100
            try {
                val result = dataSource.search(
                    null,
                    statuses = ALL_STATUSES,
                    createdFrom = null,
                    createdTo = null,
                    page = page,
                    limit = pageSize
                )
                if (result.isSuccess) {
                    val leads = result.data?.leads ?: emptyList()
                    // Rows are inserted before any stop test, so a page that triggers the break is
                    // still stored.
                    dao.insertAll(leads)
                    if (page == 1) {
                        // The first lead of page 1 becomes the stored newest; an empty first page
                        // stores null.
                        settings.newestCreatedLead = result.data?.leads?.firstOrNull()?.created
                    }
                    totalLoaded += leads.size
                    // Advanced only on success, so a failed pass asks for the same page again.
                    page++
                    val oldestCreatedLead = result.data?.leads?.lastOrNull()?.created
                    // Overwritten on every successful page; after the run it holds the last lead
                    // of the last page read.
                    settings.oldestCreatedLead = oldestCreatedLead
                    // Stops early only on a repeat load: when the leads were already loaded and
                    // the newest lead known before this run is later than the last lead on this
                    // page. For example, a newest time of 5000 and a page ending at 4000 stop the
                    // run.
                    if (settings.isLeadsLoaded &&
                        oldestCreatedLead != null &&
                        newestCreatedLead != null &&
                        newestCreatedLead.time > oldestCreatedLead.time
                    ) {
                        logError("Loaded all new leads. Quitting...")
                        break
                    } else {
                        // A short page, such as 37 leads, ends the loop; pages of 100, 100 and 37
                        // load 237 leads in three passes.
                        pageSize = leads.size
                    }
                } else {
                    // A failed result keeps pageSize at 100, so with RETRIES at 2 the page is
                    // tried once more before the loop ends.
                    retry--
                }
            } catch (e: Exception) {
                retry--
                e.printStackTrace()
            }
        } while (retry > 0 && pageSize == 100)
        // A run that stored nothing or ran out of retries clears the flag, so the next getLeads waits
        // for the network before showing stored rows and the next loadLeads pages through everything again.
        settings.isLeadsLoaded = totalLoaded > 0 && retry > 0
    }

    /**
     * Fetches one lead and inserts it if the call succeeded and returned data; a failure leaves
     * the database as it was and reports nothing.
     */
    suspend fun loadLead(leadId: String) {
        dataSource.getLead(leadId).run {
            if (isSuccess) {
                data?.let { dao.insert(it) }
            }
        }
    }

    /**
     * Inserts the first page from getLeadUpdates; a failed call or an empty page writes nothing.
     */
    suspend fun refreshLeads() {
        getLeadUpdates().run {
            if (isSuccess) {
                val leads = data?.leads
                if (leads != null && leads.isNotEmpty()) {
                    dao.insertAll(leads)
                }
            }
        }
    }

    /**
     * Changes the lead's owner locally and returns success(true) without waiting for the server;
     * the server change is made by a background worker. A null user clears both the owner name and
     * the uuid.
     */
    fun updateLeadOwner(id: String, user: User?): LiveData<ApiResult<Boolean>> {
        // The database row and the in-progress map are updated before the result is reported, so
        // the UI can show the new owner at once; the key is passed by position as the last
        // argument.
        return sourceOfTruth.postLiveData(
            createCall = {
                dao.updateLeadOwner(id, user?.name, user?.uuid)
                addToUpdateLeadOwnerInProgress(id, user?.name)
                ApiResult.success(true)
            },
            saveCallResult = {
                executeUpdateLeadOwnerWorker(id, user?.uuid)
            },
            requestKey.toQueryKey("updateLeadOwner", id, user?.uuid)
        )
    }

    /**
     * Queues a one-time UpdateLeadOwnerWorker whose input holds the lead id and the user uuid,
     * which may be null.
     */
    fun executeUpdateLeadOwnerWorker(id: String, uuid: String?) {
        val data = Data.Builder()
            .put("EXTRA_LEAD_ID", id)
            .put("EXTRA_USER_UID", uuid)
            .build()

        // The input keys and the tag are plain strings, so whatever reads this input or looks up
        // this tag must use the same ones.
        val request =
            OneTimeWorkRequest.Builder(UpdateLeadOwnerWorker::class.java)
                .setInputData(data)
                .addTag("UpdateLeadOwnerWorker")
                .build()

        WorkManager.getInstance(app).enqueue(request)
    }

    /**
     * Sets a lead's CRM status locally and on the server. The local row is updated first and is
     * put back to its earlier status if the server call fails.
     */
    fun updateLeadStatus(
        id: String,
        status: CrmStatus,
        asAutoUpdate: Boolean
    ): LiveData<ApiResult<Boolean>> {
        return sourceOfTruth.postLiveData(
            createCall = {
                val leadStatus = dao.findLeadById(id)?.crmStatus
                val result =
                    if (asAutoUpdate) {
                        // Automatic updates only move a lead forward: NEW to NOT_CONTACTED, or NEW
                        // or NOT_CONTACTED to IN_PROGRESS. For example, an automatic IN_PROGRESS
                        // on a HIRED lead returns success(false) and changes nothing.
                        if (
                            (status == CrmStatus.NOT_CONTACTED && leadStatus == CrmStatus.NEW) ||
                            (status == CrmStatus.IN_PROGRESS &&
                                    (leadStatus == CrmStatus.NEW || leadStatus == CrmStatus.NOT_CONTACTED))
                        ) {
                            // The database is written before the server call, so the new status
                            // shows at once.
                            dao.updateLeadStatus(id, status)
                            dataSource.updateLeadStatus(id, status)
                        } else {
                            ApiResult.success(false)
                        }
                    } else {
                        dao.updateLeadStatus(id, status)
                        dataSource.updateLeadStatus(id, status)
                    }
                if (result.isFailed) {
                    // Puts back the status read before the change; if the lead was not in the
                    // database, that status is null.
                    dao.updateLeadStatus(id, leadStatus)
                }
                result
            },
            saveCallResult = {
                if (it) {
                    // Writes the new status again only when the server result is true, so a
                    // success(false) from a skipped automatic update leaves the row as it is.
                    dao.updateLeadStatus(id, status)
                }
            },
            key = requestKey.toQueryKey("updateLeadStatus", id, status)
        )
    }

    /**
     * Database-only list of the keywords that searchLeads stored.
     */
    fun getSearchHistory(): LiveData<ApiResult<List<SearchKeyword>>> {
        return sourceOfTruth.loadDataFromDb {
            searchKeywordDao.queryAll()
        }
    }

    /**
     * Same flow as getLead: emits the stored communications for the lead at once, then fetches
     * them and inserts the response.
     */
    fun getCommunicationHistory(leadId: String): LiveData<ApiResult<List<Communication>>> {

        val key = requestKey.toQueryKey("getCommunicationHistory", leadId)

        return sourceOfTruth.loadLiveData(
            loadFromDb = {
                communicationDao.queryByLeadId(leadId)
            },
            saveCallResult = {
                communicationDao.insertAll(it)
            },
            createCall = {
                dataSource.getCommunicationHistory(leadId)
            },
            key = key,
            emitImmediately = true
        )
    }

    /**
     * Direct network call without LiveData, caching or a request key.
     */
    internal suspend fun callSubmitCreditRequest(creditRequest: CreditRequest): ApiResult<String> {
        return dataSource.requestCredit(creditRequest)
    }

    /**
     * Sends the request through submitCreditRequestRemote, which gets the request and this
     * repository, and passes the result to submitCreditRequestResult.
     */
    fun submitCreditRequest(creditRequest: CreditRequest): LiveData<ApiResult<String>> {

        return sourceOfTruth.postLiveData(
            createCall = {
                submitCreditRequestRemote(creditRequest, this)
            },
            saveCallResult = {
                submitCreditRequestResult(it)
            },
            key = requestKey.toQueryKey("submitCreditRequest", creditRequest)
        )
    }

    /**
     * Network-only; the reasons are passed to saveCreditReasons, and the key includes the business
     * unit id.
     */
    fun getCreditReasons(businessUnitId: String): LiveData<ApiResult<List<CreditReason>>> {

        val key = requestKey.toQueryKey("getCreditReasons", businessUnitId)

        return sourceOfTruth.loadDataFromNetwork(
            saveCallResult = {
                saveCreditReasons(it)
            },
            createCall = {
                dataSource.getCreditReasons(businessUnitId)
            },
            key = key
        )
    }

    /**
     * Network-only; the list is passed to saveAreasOfPractice.
     */
    fun getAreasOfPractice(): LiveData<ApiResult<List<String>>> {

        val key = requestKey.toQueryKey("getAreasOfPractice")

        return sourceOfTruth.loadDataFromNetwork(
            saveCallResult = {
                saveAreasOfPractice(it)
            },
            createCall = {
                dataSource.getAreasOfPractice()
            },
            key = key
        )
    }

    /**
     * Drops the lead's entry from the in-progress map; until this is called, leadOwnerInCache
     * keeps returning the name stored for it.
     */
    fun deleteFromUpdateLeadOwnerInProgress(leadId: String) {
        updateLeadOwnerInProgressCache.remove(leadId)
    }

    /**
     * A null name is stored as an entry too, as updateLeadOwner does for a null user.
     */
    fun addToUpdateLeadOwnerInProgress(leadId: String, name: String?) {
        updateLeadOwnerInProgressCache[leadId] = name
    }

    /**
     * Returns null both when no owner update is pending and when the pending update clears the
     * owner.
     */
    fun leadOwnerInCache(leadId: String) = updateLeadOwnerInProgressCache[leadId]

    companion object {

        /**
         * Number of failed pages loadLeads tolerates in one run, counted together.
         */
        const val RETRIES = 2

        /**
         * The eight CRM statuses, as strings, sent by the full and paged searches so that leads of
         * every status are fetched.
         */
        val ALL_STATUSES = arrayOf(
            CrmStatus.NEW.toString(),
            CrmStatus.NOT_CONTACTED.toString(),
            CrmStatus.IN_PROGRESS.toString(),
            CrmStatus.HIRED.toString(),
            CrmStatus.NOT_HIRED.toString(),
            CrmStatus.PENDING.toString(),
            CrmStatus.CREDITED.toString(),
            CrmStatus.DENIED.toString()
        )

        // owner names of leads whose owner update is still in progress, by lead id
        private val updateLeadOwnerInProgressCache = HashMap<String, String?>()

        /**
         * Twelve months before calendarDate(), in milliseconds. It is computed once, when the
         * companion object is first used, and stays fixed while the process runs; every list and
         * count query gets it.
         */
        val LAST_CREATED = calendarDate().plusMonths(-12).timeInMillis
    }

}
