/*
 * Builds Template objects and related results from template API responses. The list call reads the
 * default and custom arrays under data.items and passes each template's origin to
 * getTemplateFromJson. Every single-template method also uses getTemplateFromJson: inserts expect
 * items as one object, while updates and parseSetTemplates take the first element of an items
 * array. parseGroupTemplate returns only a template's text, and parseEmailCommunication reduces a
 * response to whether its status is "ok".
 */
package com.sellano.app.legalleads.model.api.parser;

import com.sellano.app.legalleads.model.data.Template;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplateParser extends BaseApiParser {

    public static ApiResponse<List<Template>> parseTemplateList(String rawResponse) throws JSONException {
        ApiResponse<List<Template>> response = initialParseWithoutCommonFields(rawResponse);
        List<Template> templates = parseTemplateListItems(rawResponse);
        response.setData(templates);

        return response;
    }

    private static List<Template> parseTemplateListItems(String rawResponse) throws JSONException {
        List<Template> result = new ArrayList<>();


        JSONObject item_data = new JSONObject(rawResponse)
                .getJSONObject("data")
                .getJSONObject("items");

        // Both arrays must exist; a missing one throws before any template is added.
        JSONArray list_custom = item_data.getJSONArray("custom");
        JSONArray list_default = item_data.getJSONArray("default");

        // Default templates come first in the result, then custom ones, each flagged through
        // isCustom.
        for(int i=0; i<list_default.length(); i++) {
            Template template = getTemplateFromJson(list_default.getJSONObject(i),false);

            result.add(template);
        }

        for(int i=0; i<list_custom.length(); i++) {
            Template template = getTemplateFromJson(list_custom.getJSONObject(i),true);

            result.add(template);
        }

        return result;
    }

    public static ApiResponse<String> parseGroupTemplate(String rawResponse) throws JSONException {
        ApiResponse<String> response = initialParseWithoutCommonFields(rawResponse);

        JSONObject response_data = new JSONObject(rawResponse);

        // With a data key, the text comes from the first element of data.items; otherwise it comes
        // from a top-level items object. An empty items array throws JSONException.
        if(response_data.has("data")){
            JSONArray items = response_data.getJSONObject("data").getJSONArray("items");
            response_data = items.getJSONObject(0);
        }
        else{
            response_data = response_data.getJSONObject("items");
        }

        // A template without text yields "".
        String response_body = response_data.optString("text");

        response.setData(response_body);

        return response;
    }

    private static Template getTemplateFromJson(JSONObject item, boolean isCustom){
        Template template = new Template();
        template.setId(item.optLong("id"));
        template.setBody(item.optString("body"));
        template.setUid(item.optString("uid"));
        template.setSubject(item.optString("subject"));
        template.setTitle(item.optString("title"));
        template.setType(item.optString("type"));
        template.setCustom(isCustom);

        return template;
    }

    /**
     * Reads the first element of data.items, and the template is flagged custom.
     */
    public static Template parseSetTemplates(JSONObject jsonObject) throws JSONException {
        JSONObject item = jsonObject.optJSONObject("data").optJSONArray("items").optJSONObject(0);

        return getTemplateFromJson(item,true);
    }

    public static ApiResponse<Template> parseSingleItemInsert(String rawResponse) throws JSONException {
        ApiResponse<Template> response = initialParseWithoutCommonFields(rawResponse);

        JSONObject item_data = response.getJsonObject().getJSONObject("data").getJSONObject("items");

        // Inserted and updated templates are flagged custom.
        Template template = getTemplateFromJson(item_data,true);
        response.setData(template);

        return response;
    }

    public static ApiResponse<Template> parseSingleItemUpdate(String rawResponse) throws JSONException {
        ApiResponse<Template> response = initialParseWithoutCommonFields(rawResponse);

        JSONArray item_data = response.getJsonObject().getJSONObject("data").getJSONArray("items");

        Template template = getTemplateFromJson(item_data.getJSONObject(0),true);
        response.setData(template);

        return response;
    }

    public static ApiResponse<Boolean> parseEmailCommunication(String rawResponse) throws JSONException {
        ApiResponse<Boolean> response = initialParseWithoutCommonFields(rawResponse);

        JSONObject responseResult = new JSONObject(rawResponse);
        // The comparison ignores case, so "OK" also counts as success; a missing status throws
        // JSONException.
        Boolean status = responseResult.getString("status").equalsIgnoreCase("ok");

        response.setData(status);

        return response;
    }
}
