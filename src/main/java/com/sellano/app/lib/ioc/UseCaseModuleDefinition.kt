package com.sellano.app.lib.ioc

import com.sellano.app.legalleads.model.usecase.LoginUseCase
import com.sellano.app.legalleads.model.usecase.comm.DeleteCallForwardingNumberUseCase
import com.sellano.app.legalleads.model.usecase.comm.GetCallForwardingNumberUseCase
import com.sellano.app.legalleads.model.usecase.comm.GetSmsMessagesUseCase
import com.sellano.app.legalleads.model.usecase.comm.GetTwilioTokenUseCase
import com.sellano.app.legalleads.model.usecase.comm.LogSendEmailUseCase
import com.sellano.app.legalleads.model.usecase.comm.SendSmsMessageUseCase
import com.sellano.app.legalleads.model.usecase.comm.UpdateCallForwardingNumberUseCase
import com.sellano.app.legalleads.model.usecase.lead.GetCommunicationHistoryUseCase
import com.sellano.app.legalleads.model.usecase.lead.GetLeadCountsUseCase
import com.sellano.app.legalleads.model.usecase.lead.GetLeadUseCase
import com.sellano.app.legalleads.model.usecase.lead.GetLeadsUseCase
import com.sellano.app.legalleads.model.usecase.lead.GetSearchHistoryUseCase
import com.sellano.app.legalleads.model.usecase.lead.GetUsersUseCase
import com.sellano.app.legalleads.model.usecase.lead.SearchLeadsUseCase
import com.sellano.app.legalleads.model.usecase.lead.UpdateLeadOwnerUseCase
import com.sellano.app.legalleads.model.usecase.lead.UpdateLeadStatusUseCase
import com.sellano.app.legalleads.model.usecase.note.DeleteNoteUseCase
import com.sellano.app.legalleads.model.usecase.note.GetNoteUseCase
import com.sellano.app.legalleads.model.usecase.note.GetNotesUseCase
import com.sellano.app.legalleads.model.usecase.note.SaveNoteUseCase
import com.sellano.app.legalleads.model.usecase.requestcredit.GetAreasOfPracticeUseCase
import com.sellano.app.legalleads.model.usecase.requestcredit.GetCreditReasonsUseCase
import com.sellano.app.legalleads.model.usecase.requestcredit.SubmitCreditRequestUseCase
import com.sellano.app.legalleads.model.usecase.settings.GetSmsAutoResponseSettingUseCase
import com.sellano.app.legalleads.model.usecase.settings.GetSmsAutoResponseTemplateUseCase
import com.sellano.app.legalleads.model.usecase.settings.UpdateNotificationSettingUseCase
import com.sellano.app.legalleads.model.usecase.settings.UpdateSmsAutoResponseSettingUseCase
import com.sellano.app.legalleads.model.usecase.settings.UpdateSmsAutoResponseTemplateUseCase
import com.sellano.app.legalleads.model.usecase.template.DeleteTemplateUseCase
import com.sellano.app.legalleads.model.usecase.template.GetTemplateUseCase
import com.sellano.app.legalleads.model.usecase.template.GetTemplatesUseCase
import com.sellano.app.legalleads.model.usecase.template.SaveTemplateUseCase
import com.sellano.app.legalleads.model.usecase.user.GetUserProfileUseCase

import org.koin.core.module.Module

/**
 * Koin declarations for every use case, kept as a Module extension lambda so a caller can install
 * them into its own module, for example by passing it to module { }. Each single keeps one shared
 * instance per Koin container. That instance is built lazily when first requested, so any use case
 * that holds per-call state would leak it between callers. Each get() resolves the one constructor
 * argument by its parameter type at that first request. A missing binding therefore only fails,
 * with a Koin resolution exception, when the use case is first retrieved, not when this block
 * runs. For the same reason, the order of declarations here does not matter, and a use case can
 * depend on bindings declared in other modules. Declaring the same use case type twice is a
 * duplicate definition, which Koin either overrides or rejects depending on its override setting,
 * so each type should appear only once. The comment headings are informal groupings, and Comm use
 * cases appear under two of them.
 */
internal val UseCaseModuleDefinition: Module.() -> Unit = {

    // LoginUseCase
    single { LoginUseCase(get()) }

    // UserUseCase
    single { GetUserProfileUseCase(get()) }
    single { GetUsersUseCase(get()) }

    // CommUseCases
    single { LogSendEmailUseCase(get()) }
    single { GetCallForwardingNumberUseCase(get()) }
    single { UpdateCallForwardingNumberUseCase(get()) }
    single { DeleteCallForwardingNumberUseCase(get()) }

    // SettingsUseCases
    single { GetSmsAutoResponseSettingUseCase(get()) }
    single { UpdateSmsAutoResponseSettingUseCase(get()) }
    single { GetSmsAutoResponseTemplateUseCase(get()) }
    single { UpdateSmsAutoResponseTemplateUseCase(get()) }
    single { UpdateNotificationSettingUseCase(get()) }

    // CommUseCases
    single { GetSmsMessagesUseCase(get()) }
    single { SendSmsMessageUseCase(get()) }

    // LeadUseCase
    single { GetLeadsUseCase(get()) }
    single { GetLeadUseCase(get()) }
    single { UpdateLeadStatusUseCase(get()) }
    single { UpdateLeadOwnerUseCase(get()) }
    single { SearchLeadsUseCase(get()) }
    single { GetLeadCountsUseCase(get()) }
    single { GetSearchHistoryUseCase(get()) }

    // NoteUseCase
    single { GetNotesUseCase(get()) }
    single { GetNoteUseCase(get()) }
    single { DeleteNoteUseCase(get()) }
    single { SaveNoteUseCase(get()) }

    // Communication history and Twilio token
    single { GetCommunicationHistoryUseCase(get()) }
    single { GetTwilioTokenUseCase(get()) }

    // CreditUseCase
    single { GetCreditReasonsUseCase(get()) }
    single { GetAreasOfPracticeUseCase(get()) }
    single { SubmitCreditRequestUseCase(get()) }

    // TemplateUseCase
    single { GetTemplateUseCase(get()) }
    single { GetTemplatesUseCase(get()) }
    single { DeleteTemplateUseCase(get()) }
    single { SaveTemplateUseCase(get()) }
}
