/*
 * Parses credit-reason lists and the reply to a credit request, both taken from data.items, and
 * leaves the response data unset when the response reports failure.
 */
package com.sellano.app.legalleads.model.api.parser;

import com.sellano.app.legalleads.model.data.CreditReason;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreditParser extends BaseApiParser {

    public static ApiResponse<List<CreditReason>> parseReasons(String jsonRawData) throws JSONException {
        ApiResponse apiResponse = initialParseWithoutCommonFields(jsonRawData);
        if (apiResponse.isSuccess()) {
            List<CreditReason> creditReasonList = new ArrayList<>();
            // The raw text is parsed again here instead of being read through apiResponse.
            JSONObject json = new JSONObject(jsonRawData);
            JSONArray jsonArray = json.getJSONObject("data").getJSONArray("items");
            for (int i = 0; i < jsonArray.length(); i++) {
                // A missing reason_id becomes 0 and a missing description becomes an empty string.
                creditReasonList.add(new CreditReason(jsonArray.getJSONObject(i).optInt("reason_id"), jsonArray.getJSONObject(i).optString("description")));
            }
            apiResponse.setData(creditReasonList);
        }
        return apiResponse;
    }

    public static ApiResponse<String> parseRequest(String jsonRawData) throws JSONException {
        ApiResponse apiResponse = initialParseWithoutCommonFields(jsonRawData);
        if (apiResponse.isSuccess()) {
            JSONArray jsonArray = new JSONObject(jsonRawData).getJSONObject("data").getJSONArray("items");
            // Only the first item is used. Its message is stored, or the item's whole JSON text if
            // message is null or missing, and an empty list leaves the data unset.
            if(jsonArray != null && jsonArray.length() > 0){
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                if (!jsonObject.isNull("message"))
                    apiResponse.setData(jsonObject.getString("message"));
                else
                    apiResponse.setData(jsonObject.toString());
            }
        }
        return apiResponse;
    }
}
