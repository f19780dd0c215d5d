/*
 * Reads access and capability tokens, a phone number and two URLs from a token response into a
 * TwilioData object. The base parse supplies only the ApiResponse wrapper, while all five fields
 * are read from the top level of the raw JSON. Each field defaults to an empty string when absent.
 */
package com.sellano.app.legalleads.model.api.parser;

import com.sellano.app.legalleads.model.data.TwilioData;

import org.json.JSONException;
import org.json.JSONObject;

public class TwilioParser extends BaseApiParser {

    public static ApiResponse<TwilioData> parseTwilio(String rawResponse) throws JSONException {
        ApiResponse<TwilioData> response = initialParseWithoutCommonFields(rawResponse);

        JSONObject jsonObject = new JSONObject(rawResponse);

        TwilioData twilioData = new TwilioData();
        twilioData.setAccessToken(jsonObject.optString("access_token"));
        twilioData.setCapabilityToken(jsonObject.optString("capability_token"));
        twilioData.setTwilioPhone(jsonObject.optString("twilio_phone"));
        twilioData.setTwimlUrl(jsonObject.optString("twiml_url"));
        twilioData.setCallbackUrl(jsonObject.optString("callback_url"));

        response.setData(twilioData);

        return response;
    }
}
