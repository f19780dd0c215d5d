/*
 * Holds an update prompt's title and message plus three optional button labels, each null unless
 * set; every field is mutable.
 */
package com.ib.foreceup.model

data class RemoteUpdateMessaging(var title : String,
                                 var message : String,
                                 var updateButtonText : String?=null,
                                 var dimissButtonText : String?=null,
                                 var skipButtonText : String?=null)
