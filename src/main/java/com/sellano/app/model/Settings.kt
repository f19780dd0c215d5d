package com.sellano.app.model

import com.sellano.app.legalleads.feature.notification.NotificationSettings
import com.sellano.app.legalleads.model.data.SearchFilter
import com.sellano.app.legalleads.model.data.UserProfile

import java.util.Date

/**
 * Declares per-user app settings: read-only identity fields such as gid, uid, firm name and
 * business units, plus mutable profile, notification, search, onboarding and call-forward state.
 * logoutUser is the single reset call.
 */
interface Settings {

  val gid: Int

  val uid: String

  val firmName: String

  val userProfileLastUpdate: Long

  val businessUnits: List<String>

  var username: String

  var userProfile: UserProfile

  var notificationSettings: NotificationSettings

  var isLeadsLoaded: Boolean

  var searchFilter: SearchFilter

  var isOnboardingScreenShown: Boolean

  var isShowUserCallForwardAgain: Boolean

  var isGroupCallForwardShown: Boolean

  var oldestCreatedLead: Date?

  var newestCreatedLead: Date?

  val isLoggedIn: Boolean

  fun logoutUser()
}
