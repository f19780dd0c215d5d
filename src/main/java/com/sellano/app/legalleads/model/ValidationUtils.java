/*
 * Static checks that decide whether a lead can be texted, called, emailed or shown in chat, plus
 * email and lead-id format checks; each lead check needs a non-null lead and a phone or email that
 * isEmptyOrNull rejects as blank.
 */
package com.sellano.app.legalleads.model;

import android.text.TextUtils;
import android.util.Patterns;

import com.sellano.app.legalleads.feature.twilio.TwilioCallManager;
import com.sellano.app.legalleads.model.data.Lead;

public class ValidationUtils {

    public static boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * The literal text "null" also counts as empty, so " NULL " and "   " both return true.
     */
    public static boolean isEmptyOrNull(String s) {
        return s == null || "".equals(s.trim()) || "null".equalsIgnoreCase(s.trim());
    }

    public static boolean isTextable(Lead lead) {
        return lead != null && !isEmptyOrNull(lead.getRequest().getUserPhone()) && lead.isTextable();
    }

    /**
     * Chat is viewable when a lead with a phone has a positive missed-SMS count, or whenever
     * isTextable holds.
     */
    public static boolean isChatViewable(Lead lead) {
        return (lead != null &&
                !isEmptyOrNull(lead.getRequest().getUserPhone()) &&
                        lead.getMissedCommunication().getSms() > 0) || isTextable(lead);
    }


    public static boolean isCallable(Lead lead) {
        // Returns false while the static TwilioCallManager.IS_CALL_ONGOING flag is set, whatever
        // the lead.
        return !TwilioCallManager.IS_CALL_ONGOING && lead != null && !isEmptyOrNull(lead.getRequest().getUserPhone())
                && lead.isCallable();
    }

    public static boolean isEmailable(Lead lead) {
        return lead != null && !isEmptyOrNull(lead.getRequest().getEmail());
    }

    /**
     * Empty or null ids pass. Otherwise the id must look like "#ABC-123-4XYZ": 13 characters, '#'
     * first, dashes at indexes 4 and 8, and the rest uppercase letters, digits or dashes.
     */
    public static boolean isValidLeadIdFormat(String leadId) {

        if (TextUtils.isEmpty(leadId))
            return true;

        if (!leadId.startsWith("#") || leadId.length() != 13
                || leadId.charAt(4) != '-' || leadId.charAt(8) != '-')
            return false;

        char[] chars = leadId.substring(1).toCharArray();

        for (char c : chars) {
            if (!Character.isLetterOrDigit(c) && c != '-')
                return false;

            //Letters must be uppercase
            if (!Character.isDigit(c) && (Character.isLetter(c) && !Character.isUpperCase(c)))
                return false;
        }
        return true;
    }
}
