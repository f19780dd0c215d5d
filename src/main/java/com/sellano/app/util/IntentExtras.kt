package com.sellano.app.util

/** Intent extra keys shared by the screen that puts a value and the one that reads it. */
object IntentExtras {
    /**
     * Each value equals its constant's name; both screens must use the same string.
     */
    const val EXTRA_SHOW_DONE_BUTTON = "EXTRA_SHOW_DONE_BUTTON"
    const val EXTRA_SHOW_ADD_BUTTON = "EXTRA_SHOW_ADD_BUTTON"
    const val EXTRA_TEMPLATE_TYPE = "EXTRA_TEMPLATE_TYPE"
    const val EXTRA_TEMPLATE_ID = "EXTRA_TEMPLATE_ID"
    const val EXTRA_POSITION = "EXTRA_POSITION"
    const val EXTRA_DESCRIPTION = "EXTRA_DESCRIPTION"
    const val EXTRA_REASON_ID = "EXTRA_REASON_ID"
}
