/*
 * Checks the template edit form: title and message non-empty, message within the view model's
 * length limit, subject required only when the view model shows it.
 */
package com.sellano.app.legalleads.feature.template

import com.sellano.app.databinding.ActivityEditTemplateBinding

object FormValidator {

    fun validate(binding: ActivityEditTemplateBinding) : Boolean {
        val messageOk = binding.inputMessage.length() > 0 &&
                binding.inputMessage.length() <= binding.viewModel!!.getMaxMessageLength()
        val subjectOk = binding.editSubject.length() > 0 || !binding.viewModel!!.subjectVisible()
        return messageOk && binding.editTitle.length() > 0 && subjectOk
    }
}
