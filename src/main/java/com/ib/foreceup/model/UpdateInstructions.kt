/*
 * Bundles one automatic-update setting with a mutable list of remote update rules.
 */
package com.ib.foreceup.model

data class UpdateInstructions (val automatic_update : AutomaticUpdate,
                               val remote_updates : MutableList<RemoteUpdate>)
