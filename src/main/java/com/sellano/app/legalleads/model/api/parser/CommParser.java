/*
 * Parses communication-history, SMS, call-forward-number and update responses into model lists or
 * strings. Each public method wraps the raw text with initialParseWithoutCommonFields, then fills
 * the response data from a fixed path. History and messages come from data.items, forward numbers
 * from the items of the first element of the data array, and update replies from a top-level
 * message. Timestamps arrive in seconds and are stored in milliseconds.
 */
package com.sellano.app.legalleads.model.api.parser;

import com.sellano.app.legalleads.model.data.CallForwardNumber;
import com.sellano.app.legalleads.model.data.Communication;
import com.sellano.app.legalleads.model.data.SmsMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommParser extends BaseApiParser {

    public static ApiResponse<List<Communication>> parseHistory(String jsonRawData) throws JSONException {
        // Unlike the other methods here, history does not check isSuccess first; the raw string is
        // parsed a second time, and a missing data or items key throws JSONException.
        ApiResponse apiResponse = initialParseWithoutCommonFields(jsonRawData);
        apiResponse.setData(parseCommunicationItems(jsonRawData));
        return apiResponse;
    }

    private static List<Communication> parseCommunicationItems(String jsonRawData) throws JSONException {
        List<Communication> communicationLogs = new ArrayList<>();
        JSONObject rootObj = new JSONObject(jsonRawData);
        JSONArray items = rootObj.getJSONObject("data").getJSONArray("items");

        for (int i = 0; i < items.length(); i++) {
            Communication logs = new Communication();
            JSONObject jsonObject = items.getJSONObject(i);
            // The opt getters fill gaps with defaults instead of failing: a missing number becomes
            // 0 and a missing string becomes "".
            logs.setId(jsonObject.optLong("id"));
            logs.setLogType(jsonObject.optString("log_type"));
            logs.setUid(jsonObject.optLong("uid"));
            logs.setUserName(jsonObject.optString("user_name"));
            logs.setLeadId(jsonObject.optLong("lead_id"));
            logs.setLeadPhone(jsonObject.optString("lead_phone"));
            logs.setLeadName(jsonObject.optString("lead_name"));
            logs.setLeadEmail(jsonObject.optString("lead_email"));
            logs.setType(jsonObject.optString("type"));
            logs.setStatus(jsonObject.optString("status"));
            logs.setParentStatus(jsonObject.optString("parent_status"));
            logs.setViewStatus(jsonObject.optString("view_status"));
            logs.setDuration(jsonObject.optInt("duration"));
            logs.setSubject(jsonObject.optString("subject"));
            logs.setBody(jsonObject.optString("body"));
            // Seconds become milliseconds, e.g. 1500 becomes 1500000.
            logs.setCreatedAt(jsonObject.optLong("created_at") * 1000L);
            logs.setUpdatedAt(jsonObject.optLong("updated_at") * 1000L);
            communicationLogs.add(logs);
        }
        return communicationLogs;
    }

    public static ApiResponse<List<SmsMessage>> parseMessages(String jsonRawData) throws JSONException {
        ApiResponse apiResponse = initialParseWithoutCommonFields(jsonRawData);
        // On failure the data is left unset, so callers must check isSuccess before reading it.
        if(apiResponse.isSuccess()){
            apiResponse.setData(parseListItems(apiResponse.getJsonObject("data").getJSONArray("items")));
        }
        return apiResponse;
    }

    private static List<SmsMessage> parseListItems(JSONArray jsonArray) throws JSONException {
        List<SmsMessage> messages = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            SmsMessage message = new SmsMessage();
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            message.setId(jsonObject.optLong("id"));
            message.setLogType(jsonObject.optString("log_type"));
            message.setGid(jsonObject.optString("gid"));
            // Here uid and lead_id are kept as strings, unlike the long ids in history entries.
            message.setUid(jsonObject.optString("uid"));
            message.setUserName(jsonObject.optString("user_name"));
            message.setLeadId(jsonObject.optString("lead_id"));
            message.setLeadPhone(jsonObject.optString("lead_phone"));
            message.setLeadName(jsonObject.optString("lead_name"));
            message.setType(jsonObject.optString("type"));
            message.setStatus(jsonObject.optString("status"));
            message.setViewStatus(jsonObject.optString("view_status"));
            message.setParentStatus(jsonObject.optString("parent_status"));
            message.setBody(jsonObject.optString("body"));
            message.setCreatedAt(jsonObject.optLong("created_at") * 1000L);
            message.setUpdatedAt(jsonObject.optLong("updated_at") * 1000L);
            messages.add(message);
        }
        return messages;
    }

    public static ApiResponse<List<CallForwardNumber>> parseCallForwardNumber(String response) throws JSONException {
        ApiResponse apiResponse = initialParseWithoutCommonFields(response);
        if(apiResponse.isSuccess()){
            // data must be a non-empty array; getJSONObject(0) throws JSONException if it is
            // empty.
            apiResponse.setData(parseGetCallForwardNumber(apiResponse.getJsonArray("data").getJSONObject(0).getJSONArray("items")));
        }
        return apiResponse;
    }

    private static List<CallForwardNumber> parseGetCallForwardNumber(JSONArray jsonArray) throws JSONException {
        List<CallForwardNumber> callForwardNumbers = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            CallForwardNumber calfNumber = new CallForwardNumber();
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            // The gid field is filled from the "guid" key.
            calfNumber.setGid(jsonObject.optLong("guid"));
            calfNumber.setUid(jsonObject.optLong("uid"));
            // These three keys use getString, so a missing one throws JSONException and stops the
            // whole list, unlike the optional id fields.
            calfNumber.setProviderPhoneId(jsonObject.getString("provider_phone_id"));
            calfNumber.setProviderPhoneNumber(jsonObject.getString("provider_phone_number"));
            calfNumber.setCallForwardNumber(jsonObject.getString("call_forward_number"));
            callForwardNumbers.add(calfNumber);
        }
        return callForwardNumbers;
    }

    public static ApiResponse<String> parseUpdateCallForwardNumber(String response) throws JSONException {
        ApiResponse apiResponse = initialParseWithoutCommonFields(response);
        if (apiResponse.isSuccess())
            apiResponse.setData(apiResponse.getJsonObject().optString("message"));
        return apiResponse;
    }
}
