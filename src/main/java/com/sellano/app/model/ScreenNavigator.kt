/*
 * Declares one navigation call per screen, each taking only the identifiers that screen needs,
 * such as a lead id, a template id or a business unit. The interface holds no state, and
 * implementations decide how each screen is opened.
 */
package com.sellano.app.model

interface ScreenNavigator {

  /**
   * The defaults are declared here and apply to every implementation, so a caller can pass just
   * the url and get an empty title with showDone false.
   */
  fun showWebBrowserActivity(url: String, title: String = "", showDone: Boolean = false)

  fun showLeadActivity(leadId: String)
  fun showChatActivity(leadId: String, firstName: String?, lastName: String?, phoneNumber: String?)
  fun showCallActivity(leadId: String, fullName: String, phoneNumber: String?)
  fun showRequestCreditActivity(leadId: String, businessUnit: String?)
  fun showAssignLeadActivity(leadId: String, businessUnit: String?, ownerUid: String?)
  fun showLoginActivity()
  fun showSignUpActivity()
  fun showHomeActivity()
  fun showOnboardingActivity()
  fun showOneTrustPreferenceCenter()

  fun showSearchActivity()
  fun showSearchFiltersActivity()


  fun showEmailTemplatesActivity()
  /**
   * Editing needs the existing templateId plus its type, whereas creating takes only the type.
   */
  fun showEditTemplateActivity(templateId: Long, templateType: String)
  fun showCreateTemplateActivity(templateType: String)
  fun showPickEmailTemplateActivity(leadId: String)

  fun showTextTemplatesActivity()
  fun showPickTextTemplateActivity()

  fun showCreateNoteActivity(leadId: String)
  fun showEditNoteActivity(noteId: Long, leadId: String)


  fun showSelectAreaOfPracticeActivity(businessUnit: String, position: Int)

  fun showSelectRequestReasonActivity(businessUnit: String, position: Int)

  fun showChatTranscriptActivity(leadId: String)

  fun showUserCallForwardActivity()

  fun showUserCallForwardingSettingsActivity()

  fun showGroupCallForwardActivity()

  fun showGroupCallForwardingSettingsActivity()

  fun showSmsAutoResponseTemplateActivity()

  fun showLeadCommunicationsSettingsActivity()
  fun showLeadStatusSettingsActivity()
}
