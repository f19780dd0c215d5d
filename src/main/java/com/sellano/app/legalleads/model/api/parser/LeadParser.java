/*
 * Turns lead-related JSON responses into model objects: paged or filtered lead lists, single
 * leads, search results, owner lists, question and answer lists, and communication transcripts.
 * The public entry points start from a BaseApiParser initial parse, go down to data.items, and
 * hand each element to parseLead. parseLead fills a Lead field by field and delegates to
 * parseRequest, parseUser and parseCommTranscript. Phone numbers go through formatPhone using the
 * lead's country, and every timestamp goes through parseDateString, which shares one synchronized
 * SimpleDateFormat. Most field reads use opt* calls, so absent keys become empty strings, zeros or
 * false rather than errors.
 */
package com.sellano.app.legalleads.model.api.parser;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.sellano.app.legalleads.model.ValidationUtils;
import com.sellano.app.legalleads.model.data.CommTranscript;
import com.sellano.app.legalleads.model.data.CrmStatus;
import com.sellano.app.legalleads.model.data.Lead;
import com.sellano.app.legalleads.model.data.LeadListResult;
import com.sellano.app.legalleads.model.data.LeadRequest;
import com.sellano.app.legalleads.model.data.LeadsMetadata;
import com.sellano.app.legalleads.model.data.MissedCommunication;
import com.sellano.app.legalleads.model.data.Page;
import com.sellano.app.legalleads.model.data.QuestionsAnswers;
import com.sellano.app.legalleads.model.data.SearchMetaData;
import com.sellano.app.legalleads.model.data.SmsMessage;
import com.sellano.app.legalleads.model.data.User;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * All members are static, so the parser is used without an instance; the only shared mutable state
 * is the static date formatter below.
 */
public class LeadParser extends BaseApiParser {

    private static final String TAG = "LeadParser";
    /**
     * SimpleDateFormat is not thread-safe, and this single shared instance has its time zone reset
     * on every parse. Calls to parseDateString are synchronized so they do not interfere.
     */
    private static final SimpleDateFormat TimeStampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Parses a response from the sync leads request and builds
     * an APIResponse<Page<Lead>> from it (otherwise returning a generic empty
     * object response if the result wasn't a success).
     *
     * @param rawResponse must be a retrofit call wrapping a string
     * @return the response with success status code, failure details, and if successful
     * a Page<Lead> object containing the lead data and page count values.
     * @throws Exception, json parsing errors
     */
    public static ApiResponse<Page<Lead>> parseLeadsPage(Response<String> rawResponse) throws Exception {

        ApiResponse<Page<Lead>> response = initialParse(rawResponse.body());

        // Lead data is read only after a successful initial parse; otherwise the response is
        // returned with no data set.
        if (response.isSuccess()) {
            Page<Lead> leads = parseLeadList(response.getJsonObject());
            response.setData(leads);
        }

        return response;
    }

    /**
     * Unlike parseLeadsPage, this does not check success and catches JSONException itself. The
     * LeadListResult is still set as data when data or data.items is missing, with its leads and
     * metadata left unset.
     */
    public static ApiResponse<LeadListResult> parseLeadsResult(String rawResponse) {

        ApiResponse<LeadListResult> response = initialParseWithoutCommonFields(rawResponse);
        final LeadListResult leadListResult = new LeadListResult();
        try {
            final List<Lead> leads = parseListItems(response.getJsonObject().getJSONObject("data").getJSONArray("items"));
            leadListResult.setLeads(leads);
            // This line is reached only if data.items parsed, because both reads share one try
            // block: a missing items array skips the metadata too.
            LeadsMetadata leadsMetadata = parseLeadsMetadata(response.getJsonObject().getJSONObject("data"));
            leadListResult.setLeadsMetadata(leadsMetadata);

        } catch (JSONException e) {
           e.printStackTrace();
        }
        response.setData(leadListResult);

        return response;
    }

    /**
     * Reads paging numbers from data.meta and leads from data.items. A missing data, meta or items
     * throws JSONException to parseLeadsPage's caller, while a missing current_page or total_count
     * becomes 0.
     */
    private static Page<Lead> parseLeadList(JSONObject jsonObject) throws JSONException {

        Page<Lead> leadPage = new Page<>();
        int currentPage = jsonObject.getJSONObject("data").getJSONObject("meta").optInt("current_page");
        leadPage.setPage(currentPage);

        int totalLeads = jsonObject.getJSONObject("data").getJSONObject("meta").optInt("total_count");
        leadPage.setTotalCount(totalLeads);

        List<Lead> leads = parseListItems(jsonObject.getJSONObject("data").getJSONArray("items"));

        leadPage.setResults(leads);

        return leadPage;
    }

    /**
     * Without crm_status_meta, the counts keep LeadsMetadata's defaults. The catch here only
     * covers crm_status_meta not being an object, because parseLeadsCount handles its own
     * failures, so one missing channel does not stop the other three.
     */
    private static LeadsMetadata parseLeadsMetadata(JSONObject jsonObject) {
        LeadsMetadata leadsMetadata = new LeadsMetadata();
        if(jsonObject.has("crm_status_meta")){
            try {
                JSONObject jsonCrmCount = jsonObject.getJSONObject("crm_status_meta");
                leadsMetadata.setTotal(parseLeadsCount(jsonCrmCount, "total"));
                leadsMetadata.setWeb(parseLeadsCount(jsonCrmCount, "web"));
                leadsMetadata.setPhone(parseLeadsCount(jsonCrmCount, "phone"));
                leadsMetadata.setChat(parseLeadsCount(jsonCrmCount, "chat"));


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return leadsMetadata;
    }

    /**
     * Returns a LeadCounts even when key is missing or not an object; in that case no setter runs.
     * Each status is read with optInt, so an absent status counts as 0. The status keys contain
     * spaces exactly as written, such as "in progress".
     */
    private static LeadsMetadata.LeadCounts parseLeadsCount(JSONObject jsonObject, String key ){
        LeadsMetadata.LeadCounts leadCounts = new LeadsMetadata.LeadCounts();
        try {
            JSONObject jsonCount = jsonObject.getJSONObject(key);
            leadCounts.setNewCount(jsonCount.optInt("new"));
            leadCounts.setInProgressCount(jsonCount.optInt("in progress"));
            leadCounts.setNotContactedCount(jsonCount.optInt("not contacted"));
            leadCounts.setPendingCount(jsonCount.optInt("pending"));
            leadCounts.setCreditedCount(jsonCount.optInt("credited"));
            leadCounts.setDeniedCount(jsonCount.optInt("denied"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return leadCounts;
    }

    /**
     * postValue hands the value to the main thread later, so getValue on the returned LiveData can
     * still be null right after this returns.
     */
    private static LiveData<List<Lead>> parseListItemsLiveData(JSONArray list) throws JSONException {
        MutableLiveData<List<Lead>> leads = new MutableLiveData<>();
        leads.postValue(parseListItems(list));
        return leads;
    }

    /**
     * Each element is parsed in its own try, so one bad element is logged and dropped without
     * losing the others.
     */
    private static List<Lead> parseListItems(JSONArray list) throws JSONException {
        List<Lead> leads = new ArrayList<>();

        for (int j = 0; j < list.length(); j++) {
            try {
                leads.add(parseLead(list.getJSONObject(j)));
            } catch (JSONException e) {
                Log.e(TAG, "Failed to parse " + list.getJSONObject(j));
                e.printStackTrace();
            }
        }

        // Strips any null entries so callers receive only Lead objects.
        leads.removeAll(Collections.singleton(null));
        return leads;
    }

    /**
     * Builds the ApiResponse directly from the request string instead of through initialParse,
     * then reads data.items for one lead.
     */
    public static ApiResponse<Lead> parseSingle(String request) throws JSONException {

        ApiResponse<Lead> response = new ApiResponse<>(request, true);

        if (response.isSuccess()) {

            Object obj = response.getJsonObject().getJSONObject("data").get("items");
            // items may be an array or a single object. For an array only the first element is
            // used, and an empty array makes getJSONObject(0) throw JSONException.
            JSONObject item = obj instanceof JSONArray? ((JSONArray)obj).getJSONObject(0):(JSONObject) obj;
            Lead l = parseLead(item);

            response.setData(l);
        }

        return response;
    }

    /**
     * Builds one Lead from a flat item object. parseRequest reads the contact request fields from
     * that same JSON. The nested assigned_to, missed_communication and comm parts are optional,
     * and their JSON failures are caught here, so a malformed nested part only leaves that part at
     * its default.
     */
    private static Lead parseLead(JSONObject leadJson) {
        Lead lead = new Lead();
        // A freshly parsed lead starts out not dirty.
        lead.setDirty(false);
        lead.setLeadId(leadJson.optString("lead_id"));
        lead.setGid(leadJson.optString("guid"));
        lead.setLeadIdTag(leadJson.optString("lead_id_tag"));
        lead.setBusinessUnit(leadJson.optString("business_unit"));
        lead.setPhoneType(leadJson.optString("phone_type"));
        lead.setType(leadJson.optString("lead_type"));
        lead.setCrmStatus(CrmStatus.getCrmStatus(leadJson.optString("crm_status")));
        lead.setOrigin(leadJson.optString("origin_name"));
        lead.setLeadTags(leadJson.optString("lead_tags"));
        lead.setCreditRequestDeniedReason(leadJson.optString("credit_request_denied_reason"));
        lead.setCreditRequestDescription(leadJson.optString("credit_request_description"));
        lead.setCreditRequestReason(leadJson.optString("credit_request_reason"));
        // Missing or unparseable timestamps become the epoch, Date(0), never null, so later
        // getTime calls on them are safe from null.
        lead.setCreated(parseDateString(leadJson.optString("created_at")));
        lead.setModified(parseDateString(leadJson.optString("updated_at")));
        lead.setHistorical(leadJson.optBoolean("is_historical"));
        lead.setTextable(leadJson.optBoolean("is_textable"));
        lead.setCallable(leadJson.optBoolean("is_callable"));
        lead.setCreditable(leadJson.optBoolean("is_creditable"));
        lead.setRead(leadJson.optBoolean("is_read"));
        lead.setSmsOptIn(leadJson.optBoolean("sms_optin_status"));

        if (leadJson.has("assigned_to")) {
            try {
                User assignedTo = parseUser(leadJson.getJSONObject("assigned_to"));
                // An empty User is not stored, which leaves the lead's assignee unset.
                if (!assignedTo.isEmpty()) lead.setAssignedTo(assignedTo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // After this block the lead has a MissedCommunication in every case. It holds the parsed
        // counts, or is a fresh default when the key is absent or when phone or sms is missing or
        // not numeric. getInt throws in those cases, and a phone count already set is discarded.
        if( leadJson.has("missed_communication")) {
            try {
                MissedCommunication missedCommunication = new MissedCommunication();
                missedCommunication.setPhone( leadJson.getJSONObject("missed_communication").getInt("phone"));
                missedCommunication.setSms(leadJson.getJSONObject("missed_communication").getInt("sms"));
                lead.setMissedCommunication(missedCommunication);
            } catch (JSONException e) {
                lead.setMissedCommunication(new MissedCommunication());
                e.printStackTrace();
            }

        } else {
            lead.setMissedCommunication(new MissedCommunication());
        }

        // The request is read from the top-level lead JSON, not from a nested object, and it then
        // takes the lead's created and modified dates.
        LeadRequest request = parseRequest(leadJson);
        request.setCreated(lead.getCreated());
        request.setModified(lead.getModified());

        // Placeholder names are used only when both names are empty: phone leads get first name
        // "Caller", all others "Visitor", and the empty last name becomes "Unknown". For example,
        // type "phone" with no names gives "Caller Unknown", while a lead with only a last name
        // keeps its empty first name.
        if (ValidationUtils.isEmptyOrNull(request.getFirstName()) &&
            ValidationUtils.isEmptyOrNull(request.getLastName())
        ) {
            if ("phone".equals(lead.getType())) {
                request.setFirstName("Caller");
            } else {
                request.setFirstName("Visitor");
            }

            if (ValidationUtils.isEmptyOrNull(request.getLastName())) {
                request.setLastName("Unknown");
            }
        }

        lead.setRequest(request);

        // optJSONObject is null when "comm" is missing, null or not an object, so the block is
        // skipped in those cases. The
        // lead's full name is read after the request is set, so it reflects any placeholder name.
        if (leadJson.optJSONObject("comm") != null) {
            try {
                // The request's country is passed so transcript phone numbers are formatted for
                // the same region as the lead's own phone.
                CommTranscript commTranscript = parseCommTranscript(leadJson.optJSONObject("comm"), request.getCountry());
                commTranscript.setLeadName(lead.getFullName());
                lead.setCommTranscript(commTranscript);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return lead;
    }

    /**
     * Expects the pattern yyyy-MM-dd HH:mm:ss. optString supplies "" for absent keys, and "" fails
     * to parse, giving Date(0). SimpleDateFormat is lenient by default, so out-of-range fields
     * roll over instead of failing, and parse ignores trailing text after a valid prefix.
     */
    private static synchronized Date parseDateString(String dateString) {
        try {
            TimeStampFormat.setTimeZone(TimeZone.getTimeZone("UTC")); // strings are returned in utc time
            return TimeStampFormat.parse(dateString);
        } catch (ParseException e) {
            Log.e(TAG, "Failed to parse date string " + dateString);
            return new Date(0);
        }
    }

    /**
     * Missing name or uid become empty strings.
     */
    private static User parseUser(JSONObject userJson) throws JSONException {
        User user = new User();
        user.setName(userJson.optString("name"));
        user.setUuid(userJson.optString("uid"));
        return user;
    }

    /**
     * Unlike parseListItems, a non-object element throws and aborts the whole list.
     */
    private static List<User> parseUserList(JSONArray jsonArray) throws JSONException {
        List<User> users = new ArrayList<>();
        for (int j = 0; j < jsonArray.length(); j++) {
            users.add(parseUser(jsonArray.getJSONObject(j)));
        }
        return users;
    }

    /**
     * City is normalised with uppercaseFirst. The phone is formatted with the country read a few
     * lines earlier, so country must be set before setUserPhone runs.
     */
    private static LeadRequest parseRequest(JSONObject requestJson) {
        LeadRequest request = new LeadRequest();
        request.setPracticeArea(requestJson.optString("aop"));
        request.setSite(requestJson.optString("site"));
        request.setState(requestJson.optString("state"));
        request.setCounty(requestJson.optString("county"));
        request.setCountry(requestJson.optString("country"));

        request.setCity(uppercaseFirst(requestJson.optString("city")));

        request.setZip(requestJson.optString("zip"));
        request.setEmail(requestJson.optString("email"));
        request.setFirstName(requestJson.optString("first_name"));
        request.setLastName(requestJson.optString("last_name"));


        request.setUserPhone(formatPhone(requestJson.optString("phone"), request.getCountry()));
        request.setCaseDescription(requestJson.optString("case_description"));
        request.setQa(requestJson.optString("case_summary"));
        // org.json's optDouble returns NaN for a missing or non-numeric lead_amount, not 0.
        request.setAmount(requestJson.optDouble("lead_amount"));
        return request;
    }

    /**
     * Returns "" for empty input. libphonenumber treats country as the default region for numbers
     * without a leading plus. For example, "2125551234" with "US" gives "+1 (212) 555-1234": the
     * country code prefix followed by the national format.
     */
    private static String formatPhone(String phone, String country) {

        if (ValidationUtils.isEmptyOrNull(phone)) {
            return "";
        }

        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        Phonenumber.PhoneNumber phoneNumber;

        try {
            phoneNumber = phoneNumberUtil.parse(phone, country);
            if (phoneNumber.getCountryCode() > 0) {
                return "+" + phoneNumber.getCountryCode() + " " + phoneNumberUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
            } else {
                return phoneNumberUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
            }
        } catch (NumberParseException e) {
            // On a libphonenumber parse failure, Android's PhoneNumberUtils.formatNumber is used
            // instead, which can return null when it cannot format the number.
            return PhoneNumberUtils.formatNumber(phone, country);
        }
    }

    /**
     * Lowercases the whole string, then capitalises only its first character. For example, "NEW
     * YORK" becomes "New york", so later words stay lowercase. An empty string is returned
     * unchanged.
     */
    private static String uppercaseFirst(final String words) {
        if( words.length() < 1 ) return words;
        return words.toLowerCase().substring(0, 1).toUpperCase() + words.substring(1).toLowerCase();
    }

    /**
     * The input is an object keyed by numeric strings, each mapping to a question object, and the
     * key becomes the index. A value that is not an object is skipped, but a non-numeric key
     * throws NumberFormatException, which is not caught here. List order follows the object's key
     * iteration, not the index.
     */
    public static List<QuestionsAnswers> parseQuestionsAnswers(String jsonStr) throws JSONException {
        JSONObject questionsJson = new JSONObject(jsonStr);

        List<QuestionsAnswers> questionsAnswersList = new ArrayList<>();
        for (Iterator<String> iter = questionsJson.keys(); iter.hasNext();) {
            final String key = iter.next();

            try {
                final JSONObject questionsAnswersJson = questionsJson.getJSONObject(key);
                final QuestionsAnswers questionsAnswers = new QuestionsAnswers();
                questionsAnswers.setIndex(Integer.parseInt(key));
                questionsAnswers.setType(questionsAnswersJson.optString("type"));
                questionsAnswers.setQuestion(questionsAnswersJson.optString("question"));
                questionsAnswers.setValue(questionsAnswersJson.optString("value"));
                questionsAnswers.setAnswer(questionsAnswersJson.optString("answer"));
                questionsAnswersList.add(questionsAnswers);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return questionsAnswersList;
    }

    /**
     * Fills the times, duration, status and source phone, then splits body into ChatMessages. Body
     * is first tried as a JSON object whose values are "Sender: text" lines. If it is not a JSON
     * object, it is split into lines that each start with a bracketed prefix, which
     * parseNgageChatMessage handles.
     */
    public static CommTranscript parseCommTranscript(JSONObject transcriptJson, String countryCode) throws JSONException {

        CommTranscript commTranscript = new CommTranscript();

        // A missing or bad time becomes 0 ms through parseDateString's epoch fallback.
        commTranscript.setStartTime(parseDateString(transcriptJson.optString("start_time")).getTime());
        commTranscript.setEndTime(parseDateString(transcriptJson.optString("end_time")).getTime());
        commTranscript.setDuration(transcriptJson.optInt("duration"));
        commTranscript.setStatus(transcriptJson.optString("status"));
        commTranscript.setSourcePhone(formatPhone(transcriptJson.optString("source_phone"), countryCode));

        // The fallback duration is end minus start in seconds (getTime() returns ms).
        // If both times failed to parse, both are epoch and the result is 0.
        if (commTranscript.getDuration() == 0) {
            commTranscript.setDuration((int) ((commTranscript.getEndTime() - commTranscript.getStartTime()) / 1000));
        }

        // A missing body throws JSONException and abandons the whole transcript; parseLead catches
        // that, and the lead then has no transcript.
        final String body = transcriptJson.getString("body");

        // We may get a json formatted chat or a flat string formatted chat
        try {

            final JSONObject jsonChat = new JSONObject(body);
            for (final Iterator<String> iter = jsonChat.keys(); iter.hasNext();) {
                final String key = iter.next();
                final String line = jsonChat.optString(key);

                CommTranscript.ChatMessage message = null;

                // colonIdx > 0 requires text before the first colon. "Visitor: hi" gives sender
                // "Visitor" and text "hi", inbound. "Agent: ok: thanks" splits at the first colon,
                // giving text "ok: thanks". Any sender other than "Visitor", ignoring case, counts
                // as outbound.
                final int colonIdx = line.indexOf(":");
                if (colonIdx > 0) {
                    String sender = line.substring(0, colonIdx).trim();
                    String messageStr = line.substring(colonIdx + 1);

                    if (!TextUtils.isEmpty(sender) && !TextUtils.isEmpty(messageStr)) {
                        message = new CommTranscript.ChatMessage();
                        message.setMessage(messageStr.trim());
                        message.setName(sender);
                        message.setOutbound(!"Visitor".equalsIgnoreCase(sender));
                    }
                }

                // Entries whose sender is "Current Page" or "System" are dropped from JSON-form
                // transcripts.
                if (message != null
                        && !"Current Page".equalsIgnoreCase(message.getName())
                        && !"System".equalsIgnoreCase(message.getName())
                ) {
                    commTranscript.addMessage(message);
                }
            }

        } catch (JSONException e) {

            // StringTokenizer treats \r and \n as separate delimiters and skips empty tokens, so
            // CRLF pairs and blank lines produce no messages.
            final StringTokenizer tokens = new StringTokenizer(body, "\r\n");
            while (tokens.hasMoreElements()) {

                final String chatLine = tokens.nextToken();

                final CommTranscript.ChatMessage message = parseNgageChatMessage(chatLine.trim());
                // In this line format only "System" entries are filtered; "Current Page" lines are
                // kept.
                if (message != null && !"System".equalsIgnoreCase(message.getName())) {
                    commTranscript.addMessage(message);
                }
            }

        }

        return commTranscript;
    }

    /**
     * Returns null when the line has no ']' after its first character, has no colon after the
     * bracket, or has an empty sender or text. The colon search starts at the bracket, so colons
     * inside the timestamp are skipped. For example, "[10:01] Visitor: hello" has ']' at index 6,
     * which gives sender "Visitor" and text "hello".
     */
    private static CommTranscript.ChatMessage parseNgageChatMessage(String chatLine) {

        CommTranscript.ChatMessage message = null;

        // Lines look like: [time date zone] Sender: message
        final int closeBracketIdx = chatLine.indexOf("]");
        if (closeBracketIdx > 0) {

            final int colonIdx = chatLine.indexOf(':', closeBracketIdx);
            if (colonIdx > closeBracketIdx) {

                final String sender = chatLine.substring(closeBracketIdx + 1, colonIdx).trim();
                final String messageStr = chatLine.substring(colonIdx + 1);

                if (!TextUtils.isEmpty(sender) && !TextUtils.isEmpty(messageStr)) {
                    message = new CommTranscript.ChatMessage();
                    message.setMessage(messageStr.trim());
                    message.setName(sender);
                    message.setOutbound(!"Visitor".equalsIgnoreCase(sender));
                }
            }
        }

        return message;
    }

    public static List<SmsMessage> parseBoldChat(String rawHtml) throws JSONException {

        List<SmsMessage> smsThread = new ArrayList<>();

        return smsThread;
    }

    /**
     * data.items must be an array of objects, and each owner needs a business_units array. Any bad
     * owner throws and aborts the whole list, unlike the per-element catch in parseListItems.
     */
    public static ApiResponse<List<User>> parseOwnersResult(String jsonString) throws JSONException {
        final ApiResponse<List<User>> ownersResponse = initialParseWithoutCommonFields(jsonString);

        final List<User> owners = new ArrayList<>();
        final JSONObject jsonObjectData = ownersResponse.getJsonObject().getJSONObject("data");
        final JSONArray ownersArray = jsonObjectData.getJSONArray("items");
        for (int j = 0; j < ownersArray.length(); j++) {
            owners.add(parseOwner(ownersArray.getJSONObject(j)));
        }

        ownersResponse.setData(owners);
        return ownersResponse;
    }

    private static User parseOwner(JSONObject ownerData) throws JSONException {
        final User owner = new User();

        // The name is first and last name joined by one space, so a missing part leaves a stray
        // space: first name "A" with no last name gives "A ".
        owner.setName(ownerData.optString("first_name") + " " + ownerData.optString("last_name"));
        owner.setUuid(ownerData.optString("user_id"));

        StringBuilder businessUnits = new StringBuilder();
        final JSONArray jsonArray = ownerData.getJSONArray("business_units");
        for (int j = 0; j < jsonArray.length(); j++) {
            // Each unit is followed by a comma, so ["A","B"] gives "A,B," and an empty array gives
            // "".
            businessUnits.append(jsonArray.optString(j, "")).append(",");
        }
        owner.setBusinessUnits(businessUnits.toString());

        return owner;
    }

    /**
     * Search responses nest leads one level deeper than list responses. The items object holds the
     * lead array under "data" plus the paging fields read by parseSearchMetadata. The CRM counts
     * come from the data object, as in parseLeadsResult.
     */
    public static ApiResponse<LeadListResult> parseSearchResult(final String response) throws JSONException {
        final ApiResponse<LeadListResult> leadsResults = initialParseWithoutCommonFields(response);

        final LeadListResult result = new LeadListResult();

        final JSONArray jsonDataArray = leadsResults.getJsonObject("data")
                .getJSONObject("items")
                .getJSONArray("data");

        LeadsMetadata leadsMetadata = parseLeadsMetadata(leadsResults.getJsonObject().getJSONObject("data"));
        result.setLeadsMetadata(leadsMetadata);
        SearchMetaData searchMetaData = parseSearchMetadata(leadsResults.getJsonObject("data").getJSONObject("items"));
        result.setSearchMetadata(searchMetaData);
        final List<Lead> leads = parseListItems(jsonDataArray);
        result.setLeads(leads);
        leadsResults.setData(result);
        return leadsResults;
    }

    /**
     * Any missing paging field becomes 0.
     */
    private static SearchMetaData parseSearchMetadata(JSONObject jsonObject){
        SearchMetaData searchMetaData = new SearchMetaData();
        searchMetaData.setLastPage(jsonObject.optInt("last_page"));
        searchMetaData.setTotal(jsonObject.optInt("total"));
        searchMetaData.setCurrentPage(jsonObject.optInt("current_page"));

        return searchMetaData;
    }


}
