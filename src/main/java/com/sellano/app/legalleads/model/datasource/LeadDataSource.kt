/*
 * Wraps the NoloApi calls for leads, notes, communication history, credit reasons, areas of
 * practice and credit requests. Each method passes a call and a matching parser function to
 * getResult from BaseDataSource, which returns an ApiResult. NoloApi is resolved lazily through
 * Koin the first time it is used. The companion constants supply the default paging, sorting and
 * format values.
 */
package com.sellano.app.legalleads.model.datasource

import com.google.gson.Gson
import com.sellano.app.legalleads.model.api.NoloApi
import com.sellano.app.legalleads.model.data.CreditRequest
import com.sellano.app.legalleads.model.data.CrmStatus
import com.sellano.app.legalleads.model.data.Lead
import com.sellano.app.legalleads.model.data.LeadListResult
import com.sellano.app.model.ApiResult
import com.sellano.app.model.api.BaseDataSource
import org.koin.core.component.inject

class LeadDataSource: BaseDataSource() {

    private val noloApi by inject<NoloApi>()

    private val gson = Gson()

    /**
     * Passes isFormatData straight through, so the default of 0 is what the API receives unless
     * the caller overrides it.
     */
    suspend fun getLead(
        id: String,
        isFormatData: Int = DEFAULT_FORMAT_DATA
    ): ApiResult<Lead> =
        getResult({
            noloApi.getLead(id, isFormatData)
        }, parser.parseLead)


    /**
     * Cursor-paged listing: null cursors and empty filter arrays go to NoloApi as given. Unless
     * overridden, the default request is 100 leads, sorted by "created" in "desc" order, with
     * stats flag 1 and format flag 0.
     */
    suspend fun getLeads(
        cursorFrom: Long? = null,
        cursorTo: Long? = null,
        crmStatuses: Array<String> = arrayOf<String>(),
        types: Array<String> = arrayOf<String>(),
        ownerIds: Array<String> = arrayOf<String>(),
        limit: Int? = DEFAULT_LIMIT,
        sortBy: String = SORT_BY_CREATED,
        order: String = ORDER_DESC,
        isShowAllStats: Int = DEFAULT_SHOW_STATS,
        isFormatData: Int = DEFAULT_FORMAT_DATA
    ): ApiResult<LeadListResult> =
        getResult({
            noloApi.getLeads(
                cursorFrom,
                cursorTo,
                crmStatuses,
                types,
                ownerIds,
                limit,
                sortBy,
                order,
                isShowAllStats,
                isFormatData
            )
        }, parser.parseLeads)

    /**
     * page defaults to DEFAULT_SHOW_STATS (1), so changing that constant also moves the default
     * search page. keyword, createdFrom and createdTo have no defaults. Because createdFrom comes
     * after a defaulted parameter, callers that skip statuses must use named arguments.
     */
    suspend fun search(
        keyword: String?,
        statuses: Array<String> = arrayOf<String>(),
        createdFrom: String?,
        createdTo: String?,
        page: Int = DEFAULT_SHOW_STATS,
        limit: Int = DEFAULT_LIMIT,
        isFormatData: Int = DEFAULT_FORMAT_DATA,
        sort: String = SORT_BY_CREATED,
        dir: String = ORDER_DESC,
        types: Array<String>? = null,
        fields: Array<String>? = null
    ): ApiResult<LeadListResult> =
        getResult({
            // Arguments go out in a different order from this method's parameters (createdFrom and
            // createdTo follow isFormatData), so the positional order here must match the order
            // NoloApi.search declares.
            noloApi.search(
                keyword,
                statuses,
                page,
                limit,
                isFormatData,
                createdFrom,
                createdTo,
                sort,
                dir,
                types,
                fields
            )
        }, parser.parseSearchLeads)

    /**
     * A null uuid is forwarded unchanged, and the reply is read only as a success response rather
     * than as an updated Lead.
     */
    suspend fun updateLeadOwner(
        id: String,
        uuid: String?
    ) = getResult({ noloApi.updateLeadOwner(id, uuid) }, parser.parseSuccessResponse )

    suspend fun updateLeadStatus(
        id: String,
        status: CrmStatus
    ) = getResult({ noloApi.updateLeadStatus(id, status) }, parser.parseSuccessResponse )

    /**
     * Notes are addressed by leadId plus a Long note id. getNote, createNote and updateNote all
     * parse with parseNote, so each returns a single note.
     */
    suspend fun getNotes(leadId: String) = getResult({
        noloApi.getNotes(leadId)
    }, parser.parseNotes)

    suspend fun deleteNote(leadId: String, id: Long) = getResult(
        { noloApi.deleteNote(leadId, id) },
        parser.parseSuccessResponse
    )

    suspend fun getNote(leadId: String, id: Long) = getResult({
        noloApi.getNote(leadId, id)
    }, parser.parseNote)

    suspend fun createNote(leadId: String, note: String) = getResult({
        noloApi.createNote(leadId, note)
    }, parser.parseNote)

    suspend fun updateNote(leadId: String, id: Long, note: String) = getResult({
        noloApi.updateNote(leadId, id, note)
    }, parser.parseNote)

    suspend fun getCommunicationHistory(leadId: String) = getResult(
        { noloApi.getCommunicationHistory(leadId) },
        parser.parseCommunications
    )

    suspend fun getCreditReasons(businessUnitId: String) = getResult(
        { noloApi.getCreditReasons(businessUnitId) },
        parser.parseCreditReasons
    )

    suspend fun getAreasOfPractice() = getResult(
        { noloApi.getAreasOfPractice() },
        parser.parseAreasOfPractice
    )

    /**
     * The single request is wrapped as a one-element list under the key "requests", so the API
     * always receives a batch of size 1.
     */
    suspend fun requestCredit(creditRequest: CreditRequest) = getResult({
        val requests = mapOf("requests" to listOf(creditRequest))
        noloApi.requestCredit(requests)
    }, parser.parseRequest)

    companion object {
        // Used as the default limit for both getLeads and search.
        const val DEFAULT_LIMIT = 100
        const val DEFAULT_FORMAT_DATA = 0
        const val DEFAULT_SHOW_STATS = 1
        const val SORT_BY_CREATED = "created"
        // SORT_BY_MODIFIED and ORDER_ASC are alternatives to the defaults for the sortBy/sort and
        // order/dir parameters.
        const val SORT_BY_MODIFIED = "modified"
        const val ORDER_DESC = "desc"
        const val ORDER_ASC = "asc"
    }
}
