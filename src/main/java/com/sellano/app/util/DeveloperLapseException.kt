/*
 * Exception whose message is the given text prefixed with "Tsk! ".
 */
package com.sellano.app.util

class DeveloperLapseException(message : String): Exception( "Tsk! $message" )
