/*
 * Holds one API reply. A constructor parses the raw text into a JSONObject, parseCommonFields
 * reads the status fields from it, and the typed getters read other keys from that same object.
 * The constructor sets the first success flag, and parseCommonFields overwrites it. The companion
 * factories build replies with no JSON, so calling the getters or parseCommonFields on those
 * replies throws on the null object.
 */
package com.sellano.app.legalleads.model.api.parser

import android.text.TextUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Wraps a raw API response and gives access to its JSON content.
 */
class ApiResponse<T> {
    var statusMessage: String? = null

    var statusCode = 0;

    val rawResponse: String?

    var isSuccess = false

    var errorMessage: String? = null

    var data: T? = null

    var jsonObject: JSONObject? = null
        private set
    val errors: Map<String, String> = LinkedHashMap()

    // Used by the companion factory methods.
    private constructor() {
        rawResponse = null
    }

    constructor(rawResponse: String?) {
        this.rawResponse = rawResponse
        // Null or empty text counts as a successful reply with no body. Valid JSON leaves
        // isSuccess false until parseCommonFields runs.
        if (TextUtils.isEmpty(rawResponse)) {
            jsonObject = null
            isSuccess = true
        } else {
            try {
                jsonObject = JSONObject(rawResponse)
            } catch (e: JSONException) {
                isSuccess = false
                errorMessage = "Error parsing JSON response."
            }
        }
    }

    /**
     * Unlike the one-argument constructor, this one keeps the caller's success flag even when the
     * text is empty or fails to parse. A parse failure here only sets errorMessage.
     */
    constructor(rawResponse: String?, isSuccess: Boolean) {
        this.rawResponse = rawResponse
        this.isSuccess = isSuccess
        if (TextUtils.isEmpty(rawResponse)) {
            jsonObject = null
        } else {
            try {
                jsonObject = JSONObject(rawResponse)
            } catch (e: JSONException) {
                errorMessage = "Error parsing JSON response."
            }
        }
    }

    /**
     * Needs jsonObject to be set. A status of "ok" in any letter case means success. Otherwise
     * status_info.status_messages must exist or a JSONException is thrown, and the first value the
     * key iterator yields becomes errorMessage. With no messages, errorMessage stays unchanged. A
     * missing status_code gives 0.
     */
    @Throws(JSONException::class)
    fun parseCommonFields() {
        isSuccess = jsonObject!!.optString("status").equals("ok", ignoreCase = true)
        statusCode = jsonObject!!.optInt("status_code")
        if (!isSuccess) {
            val statusMessage = jsonObject!!.getJSONObject("status_info")
            val messages = statusMessage.getJSONObject("status_messages")
            val keysIterator = messages.keys()
            if (keysIterator.hasNext()) {
                errorMessage = messages.getString(keysIterator.next())
            }
        }
    }

    private var originId = 0

    /**
     * Returns this so the call can be chained.
     */
    fun setOriginId(originId: Int): ApiResponse<*> {
        this.originId = originId
        return this
    }

    fun getOriginId(): Int {
        return originId
    }

    /**
     * All getters require jsonObject to be set. For missing keys they fall back to the org.json
     * opt defaults: an empty string, 0 or false.
     */
    fun getJsonObject(key: String): JSONObject {
        return jsonObject!!.optJSONObject(key)
    }

    fun getJsonArray(key: String): JSONArray {
        return jsonObject!!.optJSONArray(key)
    }

    fun getString(key: String): String {
        return jsonObject!!.optString(key)
    }

    fun getInt(key: String): Int {
        return jsonObject!!.optInt(key)
    }

    fun getBoolean(key: String): Boolean {
        return jsonObject!!.optBoolean(key)
    }

    fun isNull(key: String): Boolean {
        return jsonObject!!.isNull(key)
    }

    fun has(key: String): Boolean {
        return jsonObject!!.has(key)
    }

    fun getLong(key: String): Long {
        return jsonObject!!.optLong(key)
    }

    companion object {
        fun generateSuccessResponse(): ApiResponse<*> {
            val response = ApiResponse<Any>()
            response.isSuccess = true
            return response
        }

        fun generateErrorResponse(exceptionMessage: String?): ApiResponse<*> {
            val response = ApiResponse<Any>()
            response.isSuccess = false
            response.errorMessage = exceptionMessage
            return response
        }
    }
}
