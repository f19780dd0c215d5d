/*
 * Turns raw response strings from the legal-leads API into typed ApiResult values, one
 * function-valued property per endpoint. Each property is a lambda that hands the string to a
 * domain parser object (user, lead, note, communication, credit, template, Twilio or the base
 * parser) and wraps what comes back. Most lambdas wrap through toApiResult. The login,
 * unchecked-base and generic-success lambdas build ApiResult.success directly instead. The class
 * keeps no fields of its own, so the lambdas can be called in any order and passed around as plain
 * functions.
 */
package com.sellano.app.legalleads.model.api

import com.sellano.app.data.Token
import com.sellano.app.legalleads.model.api.parser.BaseApiParser
import com.sellano.app.legalleads.model.api.parser.CommParser
import com.sellano.app.legalleads.model.api.parser.CreditParser
import com.sellano.app.legalleads.model.api.parser.LeadParser
import com.sellano.app.legalleads.model.api.parser.NoteParser
import com.sellano.app.legalleads.model.api.parser.TemplateParser
import com.sellano.app.legalleads.model.api.parser.TwilioParser
import com.sellano.app.legalleads.model.api.parser.UserParser
import com.sellano.app.legalleads.model.api.parser.toApiResult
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
 * Every lambda wraps exactly one parser call with no try/catch, so anything a parser throws leaves
 * the lambda unchanged. Only parseLogin and parseWithoutCommonFields call a parser and report
 * success without going through toApiResult, and parseSuccessResponse never reads its input, so
 * parseSuccessResponse("anything") yields ApiResult.success(true). parseUsers reads owners through
 * LeadParser.parseOwnersResult rather than UserParser. parseNote returns only the first item of a
 * note list. parseTemplate and parseUpdateTemplate share TemplateParser.parseSingleItemUpdate,
 * while parseCreateTemplate uses parseSingleItemInsert, so a change to the update parser affects
 * both the fetch and update paths.
 */
class ApiResponseParserImpl : ApiResponseParser {

    // Parse function without checking the common fields
    override val parseWithoutCommonFields
            :(String) -> ApiResult<Any> =
        { response: String ->
            ApiResult.success(BaseApiParser.initialParseWithoutCommonFields(response))
        }

    // User Login
    override val parseLogin :(String) -> ApiResult<Token> =
        { response: String -> ApiResult.success(UserParser.parseLoginResponse(response)) }

    // Get User Profile
    override val parseUserProfile
            :(String) -> ApiResult<UserProfile> =
        { response: String -> toApiResult(UserParser.parseUserProfile(response)) }

    // Get Owners (Users)
    override val parseUsers
            :(String) -> ApiResult<List<User>> =
        { response: String -> toApiResult(LeadParser.parseOwnersResult(response)) }

    // Get Notes for a Lead
    override val parseNotes
            :(String) -> ApiResult<List<Note>> =
        { response: String -> toApiResult(NoteParser.parseNoteList(response)) }

    // Get first Note from a Note list
    override val parseNote
            :(String) -> ApiResult<Note> =
        { response: String -> toApiResult(NoteParser.parseFirstItemFromNoteList(response)) }

    // Get Call Forward Numbers
    override val parseCallForwardNumber
            :(String) -> ApiResult<List<CallForwardNumber>> =
        { response: String -> toApiResult(CommParser.parseCallForwardNumber(response)) }

    // Update Call Forward Number
    override val parseUpdateCallForwardNumber
            :(String) -> ApiResult<String> =
        { response: String -> toApiResult(CommParser.parseUpdateCallForwardNumber(response)) }

    // Get Communications
    override val parseCommunications
            :(String) -> ApiResult<List<Communication>> =
        { response: String -> toApiResult(CommParser.parseHistory(response)) }

    // Get Credit Reasons
    override val parseCreditReasons
            :(String) -> ApiResult<List<CreditReason>> =
        { response: String -> toApiResult(CreditParser.parseReasons(response)) }

    // Get Areas of Practice
    override val parseAreasOfPractice
            :(String) -> ApiResult<List<String>> =
        { response: String -> toApiResult(UserParser.parseAreasOfPractice(response)) }

    // Parse Credit Request Result
    override val parseRequest
            :(String) -> ApiResult<String> =
        { response: String -> toApiResult(CreditParser.parseRequest(response)) }

    // Get Twilio Data
    override val parseTwilio
            :(String) -> ApiResult<TwilioData> =
        { response: String -> toApiResult(TwilioParser.parseTwilio(response)) }

    // Get SMS Auto-Response Setting
    override val parseSmsAutoResponseSetting
            :(String) -> ApiResult<Boolean> =
        { response: String -> toApiResult(UserParser.parseSmsAutoResponseSetting(response)) }

    // Get Group Template
    override val parseGroupTemplate
            : (String) -> ApiResult<String> =
        { response: String -> toApiResult(TemplateParser.parseGroupTemplate(response)) }

    // Get Single Template
    override val parseTemplate
            : (String) -> ApiResult<Template> =
        { response: String -> toApiResult(TemplateParser.parseSingleItemUpdate(response)) }

    // Get User Templates List
    override val parseTemplates
            : (String) -> ApiResult<List<Template>> =
        { response: String -> toApiResult(TemplateParser.parseTemplateList(response)) }

    // Create Template
    override val parseCreateTemplate
            : (String) -> ApiResult<Template> =
        { response: String -> toApiResult(TemplateParser.parseSingleItemInsert(response)) }

    // Update Template
    override val parseUpdateTemplate
            : (String) -> ApiResult<Template> =
        { response: String -> toApiResult(TemplateParser.parseSingleItemUpdate(response)) }

    // Generic Success Response; the body is ignored
    override val parseSuccessResponse
            : (String) -> ApiResult<Boolean> =
        { response: String -> ApiResult.success(true) }

    // Get Leads
    override val parseLeads
            : (String) -> ApiResult<LeadListResult> =
        { response: String -> toApiResult(LeadParser.parseLeadsResult(response)) }

    // Search Leads
    override val parseSearchLeads
            : (String) -> ApiResult<LeadListResult> =
        { response: String -> toApiResult(LeadParser.parseSearchResult(response)) }

    // Get Lead
    override val parseLead
            : (String) -> ApiResult<Lead> =
        { response: String -> toApiResult(LeadParser.parseSingle(response)) }

    // Get SMS Messages
    override val parseSmsMessages
            : (String) -> ApiResult<List<SmsMessage>> =
        { response: String -> toApiResult(CommParser.parseMessages(response)) }
}
