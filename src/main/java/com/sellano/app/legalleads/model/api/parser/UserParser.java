package com.sellano.app.legalleads.model.api.parser;

import com.sellano.app.data.Token;
import com.sellano.app.legalleads.model.data.UserProfile;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that turn raw API response strings into model objects. Each method throws
 * JSONException when the string is not valid JSON or a required key is missing.
 */
public class UserParser {

    /**
     * Parses the JSON string response from the login API to extract the access and refresh tokens and their expiration times.
     *
     * @param responseString the JSON string response from the login API
     * @return a Token object containing the access and refresh tokens and their expiration times
     * @throws JSONException if there is an error parsing the JSON string
     */
    public static Token parseLoginResponse(String responseString) throws JSONException {
        JSONObject jsonObject = new JSONObject(responseString);
        String accessToken = jsonObject.optString("access_token");
        // Missing or non-numeric expiry values become 0 rather than throwing, so a Token may carry
        // a zero lifetime; a missing token string becomes an empty string.
        long expire = jsonObject.optLong("expires_in", 0);
        String refreshToken = jsonObject.optString("refresh_token");
        long refreshExpire = jsonObject.optLong("refresh_expires_in", 0);
        return new Token(accessToken, refreshToken, expire, refreshExpire);
    }

    /**
     * Parses the JSON string response from the user profile API to extract user information.
     *
     * @param responseString the JSON string response from the user profile API
     * @return an ApiResponse object containing the user profile data
     * @throws JSONException if there is an error parsing the JSON string
     */
    public static ApiResponse<UserProfile> parseUserProfile(String responseString) throws JSONException {
        // Data is set only when the base parse reports success; on failure the response is
        // returned with no profile attached.
        ApiResponse<UserProfile> apiResponse = BaseApiParser.initialParseWithoutCommonFields(responseString);
        if (apiResponse.isSuccess()) {
            UserProfile userProfile = new UserProfile();
            JSONObject root = apiResponse.getJsonObject("items");

            userProfile.setUid(root.optString("uid"));
            userProfile.setUserGid(root.optInt("guid"));
            // Name and email use getString, so a missing key throws JSONException, while the other
            // fields fall back to empty strings or 0.
            userProfile.setFirstName(root.getString("userFirstName"));
            userProfile.setLastName(root.getString("userLastName"));
            userProfile.setEmail(root.getString("userEmail"));
            userProfile.setClientId(root.optInt("clientId"));
            userProfile.setUserTypeId(root.optInt("userTypeId"));
            userProfile.setFirmName(root.optString("firmName"));

            List<String> businessUnits = new ArrayList<>();
            // An absent businessUnits key leaves an empty list rather than null, so callers can
            // iterate without a null check.
            if (root.has("businessUnits")) {
                JSONArray buArray = root.getJSONArray("businessUnits");
                for (int i = 0; i < buArray.length(); i++) {
                    businessUnits.add(buArray.optString(i));
                }
            }
            userProfile.setBusinessUnits(businessUnits);
            // The result of this call is discarded, so roles never reach the profile.
            root.optString("roles");
            apiResponse.setData(userProfile);
        }
        return apiResponse;
    }

    /**
     * Reads the auto SMS response flag from the first entry of data.items. An empty items array
     * makes getJSONObject(0) throw JSONException.
     */
    public static ApiResponse<Boolean> parseSmsAutoResponseSetting(String responseString) throws JSONException {
        ApiResponse<Boolean> boolResponse = BaseApiParser.initialParseWithoutCommonFields(responseString);
        if (boolResponse.isSuccess()) {
            JSONObject jsonObject = boolResponse.getJsonObject("data");
            JSONArray jsonArray = jsonObject.getJSONArray("items");
            jsonObject = jsonArray.getJSONObject(0);
            // An explicit JSON null leaves the data unset, so callers can tell "not configured"
            // apart from false.
            if (!jsonObject.isNull("auto_sms_response")) {
                boolResponse.setData(jsonObject.optBoolean("auto_sms_response"));
            }
        }
        return boolResponse;
    }

    /**
     * Builds the list of areas of practice and guarantees "Other" appears exactly once at the end
     * when the server omits it.
     */
    public static ApiResponse<List<String>> parseAreasOfPractice(String responseString) throws JSONException {
        ApiResponse<List<String>> apiResponse = BaseApiParser.initialParseWithoutCommonFields(responseString);
        if (apiResponse.isSuccess()) {
            JSONObject root = apiResponse.getJsonObject("items");
            // getJSONArray throws when aops is missing, so the null check below never sees null
            // from this call.
            JSONArray aopArray = root.getJSONArray("aops");
            List<String> parsedAops = new ArrayList<>();
            if (aopArray != null) {
                for (int i = 0; i < aopArray.length(); i++) {
                    parsedAops.add(aopArray.getString(i));
                }

                // The contains check keeps "Other" from being duplicated when the server already
                // sends it; its position is then left as the server sent it.
                if (!parsedAops.contains("Other")) {
                    parsedAops.add("Other");
                }
            }

            apiResponse.setData(parsedAops);
        }
        return apiResponse;
    }
}
