/*
 * Builds intents for opening a web link and for composing an email, without starting them.
 */
package com.sellano.app.util

import android.content.Intent
import android.net.Uri

object IntentUtil {

    fun viewWebLink(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    /**
     * A null recipient leaves EXTRA_EMAIL unset, while a null subject is still put.
     */
    fun sendEmail(to: String?, subject: String?, body: String): Intent =
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            if (to != null) putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
        }
}
