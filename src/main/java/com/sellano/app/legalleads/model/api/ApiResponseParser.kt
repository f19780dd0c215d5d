/*
 * Each property is a function from a raw response body, as the Retrofit interfaces return it, to
 * an ApiResult of the decoded value. Callers pick the function that matches the call they made.
 * The interface holds no state. Several calls share a result shape, such as the Template from a
 * single read, a create and an update, or the LeadListResult of both listing and searching leads.
 */
package com.sellano.app.legalleads.model.api

import com.sellano.app.data.Token
import com.sellano.app.legalleads.model.data.CallForwardNumber
import com.sellano.app.legalleads.model.data.Communication
import com.sellano.app.legalleads.model.data.CreditReason
import com.sellano.app.legalleads.model.data.Lead
import com.sellano.app.legalleads.model.data.LeadListResult
import com.sellano.app.legalleads.model.data.Note
import com.sellano.app.legalleads.model.data.SmsMessage
import com.sellano.app.legalleads.model.data.Template
import com.sellano.app.legalleads.model.data.TwilioData
import com.sellano.app.legalleads.model.data.User
import com.sellano.app.legalleads.model.data.UserProfile
import com.sellano.app.model.ApiResult

/**
 * Turns a response body of each service call into an ApiResult of the type the call returns.
 */
interface ApiResponseParser {
    /**
     * Typed ApiResult<Any>, so a caller that needs the value must cast it.
     */
    val parseWithoutCommonFields: (String) -> ApiResult<Any>
    val parseLogin: (String) -> ApiResult<Token>
    val parseUserProfile: (String) -> ApiResult<UserProfile>
    val parseUsers: (String) -> ApiResult<List<User>>
    val parseNotes: (String) -> ApiResult<List<Note>>
    val parseNote: (String) -> ApiResult<Note>
    val parseCallForwardNumber: (String) -> ApiResult<List<CallForwardNumber>>
    /**
     * Updating forwarding yields a String, while reading it yields a list.
     */
    val parseUpdateCallForwardNumber: (String) -> ApiResult<String>
    val parseCommunications: (String) -> ApiResult<List<Communication>>
    val parseCreditReasons: (String) -> ApiResult<List<CreditReason>>
    /**
     * Areas of practice arrive as plain strings.
     */
    val parseAreasOfPractice: (String) -> ApiResult<List<String>>
    val parseRequest: (String) -> ApiResult<String>
    val parseTwilio: (String) -> ApiResult<TwilioData>
    val parseSmsAutoResponseSetting: (String) -> ApiResult<Boolean>
    val parseGroupTemplate: (String) -> ApiResult<String>
    val parseTemplate: (String) -> ApiResult<Template>
    val parseTemplates: (String) -> ApiResult<List<Template>>
    val parseCreateTemplate: (String) -> ApiResult<Template>
    val parseUpdateTemplate: (String) -> ApiResult<Template>
    val parseSuccessResponse: (String) -> ApiResult<Boolean>
    val parseLeads: (String) -> ApiResult<LeadListResult>
    val parseSearchLeads: (String) -> ApiResult<LeadListResult>
    val parseLead: (String) -> ApiResult<Lead>
    val parseSmsMessages: (String) -> ApiResult<List<SmsMessage>>
}
