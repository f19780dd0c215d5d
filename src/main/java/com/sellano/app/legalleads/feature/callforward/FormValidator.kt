/*
 * Gates the call-forward screens' confirm and done actions on the phone number field. Every
 * overload requires the field's validate(true) to pass. The two non-settings forms also count the
 * characters returned by extractDigits.
 */
package com.sellano.app.legalleads.feature.callforward

import com.sellano.app.databinding.ActivityGroupCallForwardBinding
import com.sellano.app.databinding.ActivityGroupCallForwardSettingsBinding
import com.sellano.app.databinding.ActivityUserCallForwardBinding
import com.sellano.app.databinding.ActivityUserCallForwardSettingsBinding
import com.sellano.app.extension.extractDigits

object FormValidator {

    fun validate(binding: ActivityGroupCallForwardBinding): Boolean {
        // The length test runs first but does not short-circuit, so validate(true) is evaluated on
        // every call.
        val lengthOk = binding.inputPhoneNumber.text.extractDigits().length == 10
        return binding.inputPhoneNumber.validate(true) && lengthOk
    }

    fun validate(binding: ActivityUserCallForwardBinding, initialDigitCount: Int): Boolean {
        val length = binding.inputPhoneNumber.text.extractDigits().length
        // An emptied field passes only when initialDigitCount is nonzero. For example, 0 digits
        // with initialDigitCount 10 passes, while 0 digits with initialDigitCount 0 fails.
        val lengthOk = length == 10 || (length == 0 && initialDigitCount != 0)
        return binding.inputPhoneNumber.validate(true) && lengthOk
    }

    /**
     * The settings forms apply no digit-count rule.
     */
    fun validate(binding: ActivityUserCallForwardSettingsBinding): Boolean {
        return binding.inputPhoneNumber.validate(true)
    }

    fun validate(binding: ActivityGroupCallForwardSettingsBinding): Boolean {
        return binding.inputPhoneNumber.validate(true)
    }
}
