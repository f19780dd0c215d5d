/*
 * Turns optional phone, name and address strings into display text, keeping no state between
 * calls. Phone numbers are parsed with libphonenumber, with the US as the default region, and
 * printed in national format. If parsing throws, the Android platform formatter is used instead,
 * and the raw input if that returns null. Names and addresses are built by appending each non-null
 * part and trimming the result.
 */
package com.sellano.app.util.formatter

import android.telephony.PhoneNumberUtils

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.sellano.app.extension.isNotNull

object StringFormatter {

    /**
     * Cell #: +<country_code>  012 3456789
     */
    fun formatPhoneNumber(string: String?, includeCountryCode: Boolean = false): String {
        // The single character "0" is treated like a missing number and gives an empty string.
        if (string.isNullOrEmpty() || "0" == string) return ""
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        return try{
            // "US" is only the region for numbers without a leading plus, so "+44…" keeps country
            // code 44.
            val parsedPhoneNumber = phoneNumberUtil.parse(string, "US")
            if (parsedPhoneNumber.countryCode > 0) {
                // Both branches use the same national format and differ only in the prefix; for
                // example "+1", then two spaces, then "(212) 555-0100".
                if (includeCountryCode) {
                    "+${parsedPhoneNumber.countryCode}" + "  " + phoneNumberUtil.format(
                        parsedPhoneNumber,
                        PhoneNumberUtil.PhoneNumberFormat.NATIONAL
                    )
                } else {
                    phoneNumberUtil.format(parsedPhoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
                }
            } else {
                phoneNumberUtil.format(parsedPhoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
            }

        }catch (e:Exception){
            // Fall back to the platform formatter when parsing fails
            PhoneNumberUtils.formatNumber(string, "US") ?: string
        }
    }

    fun fullNameFormat(
        firstName: String?,
        lastName: String?,
        middleName: String? = null,
        suffix: String? = null
    ): String {
        // Every part after the first is written with a leading space, so the final trim removes
        // that space when firstName is null; for example, null and " Doe " give "Doe".
        val sb = StringBuilder()
        firstName?.let { sb.append(firstName.trim()) }
        middleName?.let { sb.append(" ${middleName.trim()}") }
        lastName?.let { sb.append(" ${lastName.trim()}") }
        suffix?.let { sb.append(" ${suffix.trim()}") }
        return sb.toString().trim()
    }

    fun fullAddressFormat(
        addressLine1: String?,
        addressLine2: String?,
        city: String? = null,
        state: String? = null,
        country: String? = null,
        zipCode: String? = null,
        includeCountry: Boolean = false
    ): String {
        // The first line and addressLine2 stand on their own lines, and city starts a new line.
        // For example, "1 Main St", null, "Austin", "TX" and "78701" give "1 Main St\nAustin, TX
        // 78701".
        val sb = StringBuilder()
        addressLine1?.let { sb.append(addressLine1) }
        addressLine2?.let { if (!it.isNullOrEmpty()) sb.append("\n${addressLine2}") }
        city?.let { sb.append("\n${city}") }
        state?.let {
            // The comma is only written after a city, so a state with no city follows the previous
            // line after a space.
            if (city.isNotNull()) {
                sb.append(",")
            }
            sb.append(" ${state}")
        }
        if (includeCountry) {
            country?.let { sb.append(" ${country}") }
        }
        zipCode?.let { sb.append(" ${zipCode}") }

        // The trim removes a leading newline or space when addressLine1 is null.
        return sb.toString().trim()
    }



}
