/*
 * Sends taps on a lead row and on its call, text and email buttons to the matching screen, logging
 * analytics first. ScreenNavigator is delegated to the view model's navigator, so the show calls
 * and the explicit showCallActivity call go to the same object. Error messages appear through the
 * view model's activity.
 */
package com.sellano.app.legalleads.feature.lead

import com.sellano.app.R
import com.sellano.app.legalleads.feature.home.LeadAdapter
import com.sellano.app.legalleads.model.ValidationUtils
import com.sellano.app.legalleads.model.data.Lead
import com.sellano.app.legalleads.util.AnalyticUtils
import com.sellano.app.model.ScreenNavigator
import com.sellano.app.util.getString
import com.sellano.app.viewmodel.BaseViewModel

class OnClickLeadListener(private val viewModel: BaseViewModel) :
    LeadAdapter.OnClickListener,
    ScreenNavigator by viewModel.screenNavigator {

    override fun onClickItem(item: Lead) {
        showLeadActivity(item.leadId)
    }

    /**
     * Both events are logged before the phone check, so calls are counted even when no number is
     * set.
     */
    override fun onClickCall(item: Lead) {
        AnalyticUtils.trackApptentiveEvent(viewModel.activity, AnalyticUtils.ApptentiveEvent.CallOnListView)
        AnalyticUtils.trackEvent("List View", "Call")

        // A null request or phone, as well as an empty phone, shows the no-phone error instead of
        // calling.
        if (item.request?.userPhone.isNullOrEmpty()) {
            viewModel.activity.showErrorMessage(getString(R.string.error_no_phone)) { }
        } else {
            viewModel.screenNavigator.showCallActivity(item.leadId, item.fullName, item.request?.userPhone)
        }
    }

    override fun onClickText(item: Lead) {
        AnalyticUtils.trackApptentiveEvent(viewModel.activity, AnalyticUtils.ApptentiveEvent.TextOnListView)

        // Only the Apptentive event logs every tap; the Text event is logged only when
        // ValidationUtils.isTextable passes.
        if(ValidationUtils.isTextable(item)) {
            AnalyticUtils.trackEvent("List View", "Text")
            showChatActivity(item.leadId, item.request?.firstName, item.request?.lastName, item.request?.userPhone)
        }else{
            viewModel.activity.showErrorMessage(getString(R.string.lead_details_error_outside_country))
        }
    }

    /**
     * Email runs no check here and always opens template picking.
     */
    override fun onClickEmail(item: Lead) {
        AnalyticUtils.trackApptentiveEvent(viewModel.activity, AnalyticUtils.ApptentiveEvent.EmailOnListView)
        AnalyticUtils.trackEvent("List View", "Email")
        showPickEmailTemplateActivity(item.leadId)
    }
}
