/*
 * Accepts the note form only when its message field holds any text.
 */
package com.sellano.app.legalleads.feature.note

import com.sellano.app.databinding.ActivityEditNoteBinding

object FormValidator {
    fun validate(binding: ActivityEditNoteBinding): Boolean {
        return binding.inputMessage.text.isNotEmpty()
    }
}
