/*
 * Registers the networking graph as Koin singletons: the OAuth refresh authenticator and its
 * delegate, four API clients, seven data sources, and the response parser and response handler.
 * Invoking it with a module runs each single() call with that module as receiver, so the
 * definitions land in that module. By Koin's default, each singleton is created only when the type
 * is first resolved. The four API definitions are factory objects built around the one ApiFactory
 * created here, while the rest are named factory objects or inline lambdas.
 */
package com.sellano.app.lib.ioc

import com.sellano.app.legalleads.model.api.ApiResponseParser
import com.sellano.app.legalleads.model.api.GdprApi
import com.sellano.app.legalleads.model.api.IbConnectApi
import com.sellano.app.legalleads.model.api.InternalNoloApi
import com.sellano.app.legalleads.model.api.NoloApi
import com.sellano.app.legalleads.model.datasource.AuthDataSource
import com.sellano.app.legalleads.model.datasource.CommDataSource
import com.sellano.app.legalleads.model.datasource.LeadDataSource
import com.sellano.app.legalleads.model.datasource.SettingsDataSource
import com.sellano.app.legalleads.model.datasource.SmsDataSource
import com.sellano.app.legalleads.model.datasource.TemplateDataSource
import com.sellano.app.legalleads.model.datasource.UserDataSource
import com.sellano.app.model.api.ApiFactory
import com.sellano.app.model.api.BaseDataSource
import com.sellano.app.model.api.OauthRefreshAuthenticator
import com.sellano.app.model.api.OauthRefreshAuthenticatorDelegate
import org.koin.core.module.Module

internal object NetworkModule: Function1<Module, Unit> {

    override fun invoke(module: Module) {
        module.run {

            // One factory instance is shared by all API singletons below
            val apiFactory = ApiFactory()

            single<OauthRefreshAuthenticator>(definition = OauthRefreshAuthenticatorFactory)

            single<OauthRefreshAuthenticatorDelegate>(definition = OauthRefreshAuthenticatorDelegateFactory)

            single<IbConnectApi>(definition = IbConnectApiFactory(apiFactory))

            single<NoloApi>(definition = NoloApiFactory(apiFactory))

            single<InternalNoloApi>(definition = InternalNoloApiFactory(apiFactory))

            single<GdprApi>(definition = GdprApiFactory(apiFactory))

            // Each data source is constructed with no arguments, so this module supplies none of
            // their collaborators; the lambdas ignore the scope and parameters.
            single<AuthDataSource> { AuthDataSource() }

            single<UserDataSource> { UserDataSource() }

            single<CommDataSource> { CommDataSource() }

            single<LeadDataSource> { LeadDataSource() }

            single<SettingsDataSource> { SettingsDataSource() }

            single<TemplateDataSource> { TemplateDataSource() }

            single<SmsDataSource> { SmsDataSource() }

            single<ApiResponseParser>(definition = ApiResponseParserFactory)

            // Bound under the nested BaseDataSource.ApiResponseHandler type, so consumers must
            // request that exact type to receive this singleton.
            single<BaseDataSource.ApiResponseHandler>(definition = ApiResponseHandlerFactory)
        }
    }
}
