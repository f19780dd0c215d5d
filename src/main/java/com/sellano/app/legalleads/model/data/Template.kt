/*
 * Serializable message template whose type, title, subject and body map to same-named JSON keys
 * through Gson, while the other fields use Gson's default naming; the companion holds placeholder
 * tokens and the two type values.
 */
package com.sellano.app.legalleads.model.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class Template(
    var id: Long? = null,

    var uid: String? = null,

    @SerializedName("type")
    var type: String? = null, // email or sms

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("subject")
    var subject: String? = null,

    @SerializedName("body")
    var body: String? = null,

    var isCustom: Boolean? = null,
    var createdOn: Date? = null,
    var modifiedOn: Date? = null
) : Serializable {

  /**
   * The three angle-bracket tokens are plain strings, and nothing in this class replaces them.
   */
  companion object {
    const val LEAD_NAME = "<lead-first-name>"
    const val ATTORNEY_NAME = "<attorney-first-name>"
    const val FIRM_NAME = "<firm-name>"
    const val TYPE_EMAIL = "email"
    const val TYPE_SMS = "sms"
  }
}
