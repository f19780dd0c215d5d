/*
 * Pairs an automatic-update type string with the texts shown for it.
 */
package com.ib.foreceup.model

data class AutomaticUpdate(val automatic_update_type : String, val automatic_update_messaging : AutomaticUpdateMessaging )
