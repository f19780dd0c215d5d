/*
 * Holds the five non-null strings of an update prompt: its title, its body text, and labels for
 * the update, dismiss and skip buttons.
 */
package com.ib.foreceup.model

data class AutomaticUpdateMessaging( val update_available_title : String,
                                     val update_text : String,
                                     val update_button_text : String,
                                     val dismiss_button_text : String,
                                     val skip_button_text : String)
