/*
 * Runs the Play in-app review flow for an activity: it requests a ReviewInfo and, only if that
 * request succeeds, launches the review UI and then marks today's prompt as shown in
 * AppReviewSettings.
 */
package com.sellano.app.lib.appreview

import android.app.Activity

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class AppReviewUtil(private val activity: Activity) {
    val manager: ReviewManager = ReviewManagerFactory.create(activity)

    fun requestReviewApp() {
        requestReviewFlow()
    }

    private fun requestReviewFlow() {
        // A failed request records nothing, so it does not count toward the daily or yearly
        // limits.
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                showReviewAppDialog(task.result!!)
            }
        }
    }

    private fun showReviewAppDialog(reviewInfo: ReviewInfo) {
        val flow = manager.launchReviewFlow(activity, reviewInfo)
        flow.addOnCompleteListener {
            // Counted as shown whatever the outcome of the flow
            AppReviewSettings.instance().setAppReviewShownToday(true)
        }
    }
}
