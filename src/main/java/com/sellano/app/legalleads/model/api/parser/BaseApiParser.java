/*
 * Turns raw server JSON into ApiResponse objects and turns error bodies into
 * AppException.ApiException with a readable message. initialParse parses the common fields and
 * throws when the response reports failure. initialParseWithoutCommonFields builds the response
 * with the true flag and leaves the success check to callers such as CommParser and CreditParser.
 * Each error helper takes its message from a JSON field, and most fall back to fixed text when the
 * body is not JSON.
 */
package com.sellano.app.legalleads.model.api.parser;

import com.sellano.app.model.AppException;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class BaseApiParser {

    public static ApiResponse initialParse(String jsonRawData) throws Exception {
        ApiResponse apiResponse = new ApiResponse(jsonRawData);
        apiResponse.parseCommonFields();
        if (!apiResponse.isSuccess()) {
            throw new AppException.ApiException(apiResponse.getErrorMessage());
        }
        return apiResponse;
    }

    public static ApiResponse initialParseWithoutCommonFields(String jsonRawData) {
        return new ApiResponse(jsonRawData, true);
    }

    public static AppException.ApiException errorParser(Response response) {
        String responseMsg = null;
        try {
            // If reading the error body fails, the HTTP status message is parsed instead; text
            // that is not JSON ends in the fixed "Unable to communicate with server" message.
            responseMsg = response.errorBody().string();
        } catch (IOException e) {
            e.printStackTrace();
            responseMsg = response.message();
        }

        AppException.ApiException apiException = null;
        String message = null;
        try {
            JSONObject errorObj = new JSONObject(responseMsg);
            // optString gives an empty message, not an exception, when the body is JSON without an
            // error key.
            message = errorObj.optString("error");
            apiException = new AppException.ApiException(message);
        } catch (JSONException exception) {
            apiException = new AppException.ApiException("Unable to communicate with server");
        }
        return apiException;
    }

    public static AppException.ApiException errorUnauthorized(int errorCode, String errorMessage) {
        AppException.ApiException apiException = null;
        String message = null;
        try {
            // Reads the error_description key; if errorMessage is not JSON the stack trace is
            // printed and null is returned.
            JSONObject errorObj = new JSONObject(errorMessage);
            message = errorObj.optString("error_description");
            apiException = new AppException.ApiException(message);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        return apiException;
    }

    public static AppException.ApiException errorBadRequest(int errorCode, String errorMessage) {
        AppException.ApiException apiException = null;
        String message = null;

        try {
            JSONObject errorObj = new JSONObject(errorMessage);

            // isNull is true for a missing key as well as for a JSON null, so a body without
            // message falls through to error; with neither key the message is "Unrecognizable
            // server response".
            if (!errorObj.isNull("message"))
                message = errorObj.optString("message");
            else if (!errorObj.isNull("error")) {
                try {
                    // Uses the first entry of the error object. For {"error":{"email":["is
                    // invalid"]}} the message is "is invalid". An empty array gives "", which is
                    // then replaced by the object's JSON text.
                    JSONObject errorObjNew = errorObj.getJSONObject("error");
                    JSONArray names = errorObjNew.names();
                    // names() is null for an empty object
                    int count = names != null ? names.length() : 0;
                    try {
                        if (count > 0) {
                            Object lineContent = errorObjNew.get(names.getString(0));
                            if (lineContent instanceof JSONArray) {
                                JSONArray jsonArray = (JSONArray) lineContent;
                                if (jsonArray.length() > 0)
                                    message = jsonArray.getString(0);
                                else
                                    message = "";
                            } else {
                                message = errorObjNew.getString(names.getString(0));
                            }
                        } else {
                            message = errorObjNew.toString();
                        }

                        if (message == null || message.equals(""))
                            message = errorObjNew.toString();
                    } catch (JSONException ignore1) {
                        message = errorObj.optString("error");
                    }
                } catch (JSONException ignore) {
                    // When error is a string instead of an object, getJSONObject throws and the
                    // plain string is used, e.g. {"error":"Bad token"} gives "Bad token".
                    message = errorObj.optString("error");
                }

            } else
                message = "Unrecognizable server response";

            apiException = new AppException.ApiException(message);
        } catch (JSONException exception) {
            exception.printStackTrace();
            // Only a body that is not valid JSON at all reaches this fallback.
            apiException = new AppException.ApiException("Unable to communicate with server");
        }
        return apiException;
    }
}
