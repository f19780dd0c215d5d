package com.sellano.app.legalleads.model.api

import com.sellano.app.data.Token
import com.sellano.app.legalleads.model.api.parser.UserParser
import com.sellano.app.legalleads.model.api.parser.toApiResult
import com.sellano.app.legalleads.model.data.UserProfile
import com.sellano.app.legalleads.model.datasource.AuthDataSource
import com.sellano.app.lib.ioc.ApiResponseHandlerFactory
import com.sellano.app.lib.ioc.IbConnectApiFactory
import com.sellano.app.lib.ioc.NoloApiFactory
import com.sellano.app.lib.ioc.OauthRefreshAuthenticatorDelegateFactory
import com.sellano.app.lib.ioc.OauthRefreshAuthenticatorFactory
import com.sellano.app.model.ApiResult
import com.sellano.app.model.AppException
import com.sellano.app.model.CredentialStorage
import com.sellano.app.model.api.ApiFactory
import com.sellano.app.model.api.BaseDataSource
import com.sellano.app.testing.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.inject
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/**
 * The login job against the backend replacement, through the app's own HTTPS client, interceptors,
 * services, response handler and parsers. LoginUseCase/AuthRepository need the Room database
 * (issue 5) and ApiResponseParserImpl needs LeadParser's ValidationUtils (the Twilio call
 * manager), so the job is driven here through BaseDataSource.getResult the way AuthDataSource
 * and UserDataSource drive it, with the parsers their ApiResponseParser entries call.
 */
@RunWith(RobolectricTestRunner::class)
class LoginAgainstBackendTest {

    private lateinit var backend: BackendServer
    private val credentialStorage = MemoryCredentialStorage()

    /** AuthRepository.login's steps: token (no refresh on denial), store it, then the profile. */
    private class LoginSource : BaseDataSource() {
        private val ibConnectApi: IbConnectApi by inject()
        private val noloApi: NoloApi by inject()

        suspend fun getToken(username: String, password: String): ApiResult<out Token> = getResult(
            apiCall = { ibConnectApi.login(username, password, AuthDataSource.GRANT_TYPE, AuthDataSource.SCOPE) },
            parseResponse = { body -> ApiResult.success(UserParser.parseLoginResponse(body)) },
            false
        )

        suspend fun getUserProfile(): ApiResult<out UserProfile> = getResult(
            apiCall = { noloApi.getUserProfile() },
            parseResponse = { body -> toApiResult(UserParser.parseUserProfile(body)) }
        )
    }

    @Before
    fun setUp() {
        backend = BackendServer().start()
        val apiFactory = ApiFactory()
        startKoin {
            modules(module {
                single<CredentialStorage> { credentialStorage }
                single(definition = OauthRefreshAuthenticatorDelegateFactory)
                single(definition = OauthRefreshAuthenticatorFactory)
                single(definition = IbConnectApiFactory(apiFactory))
                single(definition = NoloApiFactory(apiFactory))
                single(definition = ApiResponseHandlerFactory)
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun loginStoresTheTokenAndTheTokenFetchesTheProfile() = runBlocking {
        val source = LoginSource()

        val token = source.getToken(USERNAME, PASSWORD)
        assertTrue(token.isSuccess)
        credentialStorage.saveTokens(token.data!!, USERNAME, PASSWORD)
        val profile = source.getUserProfile()

        assertTrue(credentialStorage.isLoggedIn)
        assertTrue(credentialStorage.refreshToken.isNotEmpty())
        assertTrue(profile.isSuccess)
        assertEquals("u-100", profile.data!!.uid)
        assertEquals(1, profile.data!!.userTypeId)
        assertEquals("Dana Reyes", profile.data!!.fullName)
        assertEquals(listOf("nolo", "martindale"), profile.data!!.businessUnits)
    }

    @Test
    fun wrongPasswordReportsAnAuthorizationError() = runBlocking {
        val token = LoginSource().getToken(USERNAME, "not-the-password")

        assertTrue(token.isFailed)
        assertTrue(token.error is AppException.AuthorizationException)
        assertNull(credentialStorage.accessToken)
    }

    /** In-memory credentials with the secure store's expiry rules (the device store is issue 5/7's). */
    private class MemoryCredentialStorage : CredentialStorage {
        private var accessTokenExpiry = 0L
        private var refreshTokenExpiry = 0L
        override var clientCredentialAccessToken: String? = null
        override var fcmToken: String? = null
        override var username: String = ""
        override var password: String? = null
        override var refreshToken: String = ""
        override var accessToken: String? = null
        override var consumerPortalAuth: String? = null

        override fun saveTokens(token: Token, username: String, password: String?) {
            accessToken = token.accessToken
            accessTokenExpiry = token.accessTokenExpiry.time
            refreshToken = token.refreshToken
            refreshTokenExpiry = token.refreshTokenExpiry.time
            this.username = username
            this.password = password ?: ""
        }

        override val isLoggedIn: Boolean get() = !accessToken.isNullOrEmpty()
        override val isAccessTokenExpired: Boolean get() = System.currentTimeMillis() > accessTokenExpiry - 10000
        override val isRefreshTokenExpired: Boolean get() = System.currentTimeMillis() > refreshTokenExpiry

        override fun clearTokens() = saveTokens(Token("", "", 1, 1), "", null)

        override fun logout() {
            accessToken = ""
        }
    }

    private companion object {
        const val USERNAME = "dana.reyes@harborlaw.example"
        const val PASSWORD = "Harbor-2026"
    }
}
