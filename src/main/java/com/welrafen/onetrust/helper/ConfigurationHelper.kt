/*
 * Turns caller settings into OneTrust SDK objects: a configuration that carries any custom
 * typefaces, and UX params parsed from a raw JSON resource.
 */
package com.welrafen.onetrust.helper

import android.content.Context
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration
import com.onetrust.otpublishers.headless.Public.DataModel.OTUXParams
import com.welrafen.onetrust.model.TypefaceAttribute
import com.welrafen.onetrust.util.Utils
import org.json.JSONException
import org.json.JSONObject

class ConfigurationHelper {

    fun getOneTrustConfiguration(typefaceAttributeList: List<TypefaceAttribute>?): OTConfiguration {
        val oneTrustConfiguration = OTConfiguration.OTConfigurationBuilder.newInstance()
        // A null list skips registration, so build() gives a configuration with no custom
        // typefaces; otherwise each entry registers its typeface under its font key, in list
        // order.
        typefaceAttributeList?.let {
            for (typeface in it) {
                oneTrustConfiguration.addOTTypeFace(
                    typeface.fontKey,
                    typeface.typeface
                )
            }
        }
        return oneTrustConfiguration.build()
    }

    fun getOneTrustUXParams(context: Context, rawJsonFileName: String): OTUXParams? {
        val uxParamJson = Utils.readRawJsonFromResources(context, rawJsonFileName)
        uxParamJson?.let {
            // Null or empty text, or JSON that fails to parse, falls through to the null return; a
            // parse error is only printed, never rethrown.
            if (it.isNotEmpty()) {
                try {
                    return OTUXParams.OTUXParamsBuilder
                        .newInstance()
                        .setUXParams(JSONObject(it))
                        .build()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        return null
    }
}
