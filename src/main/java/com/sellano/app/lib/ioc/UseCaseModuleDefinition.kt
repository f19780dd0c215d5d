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
 * that holds per-call state would leak it between callers. Each use case injects its repository
 * itself at that first request. A missing binding therefore only fails, with a Koin resolution
 * exception, when the use case is first used, not when this block runs. For the same reason, the order of declarations here does not matter, and a use case can
 * depend on bindings declared in other modules. Declaring the same use case type twice is a
 * duplicate definition, which Koin either overrides or rejects depending on its override setting,
 * so each type should appear only once. The comment headings are informal groupings, and Comm use
 * cases appear under two of them.
 */
internal val UseCaseModuleDefinition: Module.() -> Unit = {

    // LoginUseCase
    single { LoginUseCase() }

    // UserUseCase
    single { GetUserProfileUseCase() }
    single { GetUsersUseCase() }

    // CommUseCases
    single { LogSendEmailUseCase() }
    single { GetCallForwardingNumberUseCase() }
    single { UpdateCallForwardingNumberUseCase() }
    single { DeleteCallForwardingNumberUseCase() }

    // SettingsUseCases
    single { GetSmsAutoResponseSettingUseCase() }
    single { UpdateSmsAutoResponseSettingUseCase() }
    single { GetSmsAutoResponseTemplateUseCase() }
    single { UpdateSmsAutoResponseTemplateUseCase() }
    single { UpdateNotificationSettingUseCase() }

    // CommUseCases
    single { GetSmsMessagesUseCase() }
    single { SendSmsMessageUseCase() }

    // LeadUseCase
    single { GetLeadsUseCase() }
    single { GetLeadUseCase() }
    single { UpdateLeadStatusUseCase() }
    single { UpdateLeadOwnerUseCase() }
    single { SearchLeadsUseCase() }
    single { GetLeadCountsUseCase() }
    single { GetSearchHistoryUseCase() }

    // NoteUseCase
    single { GetNotesUseCase() }
    single { GetNoteUseCase() }
    single { DeleteNoteUseCase() }
    single { SaveNoteUseCase() }

    // Communication history and Twilio token
    single { GetCommunicationHistoryUseCase() }
    single { GetTwilioTokenUseCase() }

    // CreditUseCase
    single { GetCreditReasonsUseCase() }
    single { GetAreasOfPracticeUseCase() }
    single { SubmitCreditRequestUseCase() }

    // TemplateUseCase
    single { GetTemplateUseCase() }
    single { GetTemplatesUseCase() }
    single { DeleteTemplateUseCase() }
    single { SaveTemplateUseCase() }
}
