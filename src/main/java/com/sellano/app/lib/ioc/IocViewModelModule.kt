/*
 * Builds this app's screen view models through Koin's dependency injection. The object is a
 * function over a Koin Module: calling it adds eighteen view model definitions to that module.
 * Each definition passes one constructor argument that Koin finds by type through get(), but only
 * when the view model is first requested.
 */
package com.sellano.app.lib.ioc

import com.sellano.app.legalleads.feature.callforward.GroupCallForwardViewModel
import com.sellano.app.legalleads.feature.callforward.UserCallForwardViewModel
import com.sellano.app.legalleads.feature.chat.ChatViewModel
import com.sellano.app.legalleads.feature.communication.CommunicationViewModel
import com.sellano.app.legalleads.feature.home.HomeViewModel
import com.sellano.app.legalleads.feature.home.LeadCountsViewModel
import com.sellano.app.legalleads.feature.home.LeadsViewModel
import com.sellano.app.legalleads.feature.home.NavigationViewModel
import com.sellano.app.legalleads.feature.lead.LeadViewModel
import com.sellano.app.legalleads.feature.lead.UsersViewModel
import com.sellano.app.legalleads.feature.note.NoteViewModel
import com.sellano.app.legalleads.feature.notification.NotificationViewModel
import com.sellano.app.legalleads.feature.requestcredit.RequestCreditViewModel
import com.sellano.app.legalleads.feature.search.SearchViewModel
import com.sellano.app.legalleads.feature.settings.SettingsViewModel
import com.sellano.app.legalleads.feature.template.TemplateViewModel
import com.sellano.app.legalleads.feature.twilio.TwilioViewModel
import com.sellano.app.viewmodel.AuthViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

// Registers every view model as a factory definition in the root scope.
internal object IocViewModelModule : (Module) -> Unit {
    /**
     * Because this is an operator invoke on a function type, callers can pass the object wherever
     * a (Module) -> Unit is expected, or call it as IocViewModelModule(module).
     */
    override operator fun invoke( module: Module) {
        // get() finds its type from the constructor parameter. If nothing in the graph provides
        // that type, Koin fails when the view model is built, not here.
        module.viewModel { AuthViewModel(get()) }
        module.viewModel { HomeViewModel(get()) }
        module.viewModel { SearchViewModel(get()) }
        module.viewModel { LeadViewModel(get()) }
        module.viewModel { LeadsViewModel(get()) }
        module.viewModel { LeadCountsViewModel(get()) }
        module.viewModel { NoteViewModel(get()) }
        module.viewModel { CommunicationViewModel(get()) }
        module.viewModel { NavigationViewModel(get()) }
        module.viewModel { GroupCallForwardViewModel(get()) }
        module.viewModel { UserCallForwardViewModel(get()) }
        module.viewModel { TemplateViewModel(get()) }
        module.viewModel { RequestCreditViewModel(get()) }
        module.viewModel { ChatViewModel(get()) }
        module.viewModel { UsersViewModel(get()) }
        module.viewModel { TwilioViewModel(get()) }
        module.viewModel { SettingsViewModel(get()) }
        // A new view model needs a line here. The type it takes must also be registered in some
        // module.
        module.viewModel { NotificationViewModel(get()) }
    }
}
