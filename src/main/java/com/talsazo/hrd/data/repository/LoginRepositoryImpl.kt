/*
 * Wraps the login-related backend calls of LoginService and the session values kept in
 * ConfigStore, and hands every result back as a Flow. Each remote method builds an anonymous
 * ApiCallTask. Its callService picks an endpoint: when domain is non-empty it calls the WithUrl
 * variant with domain plus a fixed path, and otherwise it calls the default variant. Its
 * mapResponse turns the reply into the emitted value or writes it into ConfigStore, and execute()
 * returns the flow. The local methods wrap ConfigStore writes in a cold flow that emits Unit once.
 * The accept calls send the CSRF token that updateCsrfToken stores, so that call has to have run
 * for a token to be sent.
 */
package com.talsazo.hrd.data.repository

import app.config.ConfigStore
import com.talsazo.core.model.BaseResponse
import com.talsazo.data.common.ApiCallTask
import com.talsazo.hrd.data.model.response.success.login.AcceptPrivacyPolicyAndTermsConditionRequest
import com.talsazo.hrd.data.model.response.success.login.AccountDetailResponse
import com.talsazo.hrd.data.model.response.success.login.ConfigResponse
import com.talsazo.hrd.data.model.response.success.login.DictResponse
import com.talsazo.hrd.data.remote.service.LoginService
import com.talsazo.hrd.ui.main.content.minor.pdpa.model.response.PDPAResponse
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * Keeps no state of its own: it reads and writes everything through preference, and all network
 * access goes through service.
 */
class LoginRepositoryImpl(
    val preference: ConfigStore,
    val service: LoginService
) : LoginRepository {

    override suspend fun acceptPrivacyPolicy(domain: String?): Flow<AccountDetailResponse?> {
        return object : ApiCallTask<Response<AccountDetailResponse>, AccountDetailResponse?>() {

            override suspend fun callService(): Response<AccountDetailResponse> {
                // The path is joined by plain concatenation with no separator added, so domain
                // must already end in a slash. For example, "h/api/" becomes
                // "h/api/term/privacy/accept/".
                return if (!domain.isNullOrEmpty()) {
                    service.acceptPrivacyPolicyWithUrl(
                        payload = AcceptPrivacyPolicyAndTermsConditionRequest(),
                        accessToken = preference.getCSRFToken,
                        url = domain + "term/privacy/accept/"
                    )
                } else {
                    // With no domain, the endpoint fixed in LoginService is used instead of a
                    // built URL.
                    service.acceptPrivacyPolicy(
                        payload = AcceptPrivacyPolicyAndTermsConditionRequest(),
                        accessToken = preference.getCSRFToken
                    )
                }
            }

            override fun mapResponse(from: Response<AccountDetailResponse>): AccountDetailResponse? {
                // Retrofit returns a null body for a non-success reply, so this flow can emit null
                // instead of failing.
                return from.body()
            }
        }.execute()
    }

    override suspend fun acceptTermsCondition(domain: String?): Flow<AccountDetailResponse?> {
        return object : ApiCallTask<Response<AccountDetailResponse>, AccountDetailResponse?>() {

            override suspend fun callService(): Response<AccountDetailResponse> {
                // Same choice of endpoint as acceptPrivacyPolicy, with the accept path for terms
                // and conditions.
                return if (!domain.isNullOrEmpty()) {
                    service.acceptTermsConditionWithUrl(
                        payload = AcceptPrivacyPolicyAndTermsConditionRequest(),
                        accessToken = preference.getCSRFToken,
                        url = domain + "term/accept/"
                    )
                } else {
                    service.acceptTermsCondition(
                        payload = AcceptPrivacyPolicyAndTermsConditionRequest(),
                        accessToken = preference.getCSRFToken
                    )
                }
            }

            override fun mapResponse(from: Response<AccountDetailResponse>): AccountDetailResponse? {
                return from.body()
            }
        }.execute()
    }

    override suspend fun clearClusterUrl(): Flow<Unit> {
        // The flow is cold, so none of these writes happen until a collector subscribes. Blanking
        // clusterUrl also changes what getLoginUrl builds afterwards.
        return flow {
            preference.clusterUrl = ""
            preference.latestUpdateConfig = ""
            preference.latestUpdateDict = ""
            preference.clearAllConfig()
            preference.clearClusterBaseUrlPath()
            emit(Unit)
        }
    }

    override suspend fun getAccountDetail(domain: String?): Flow<AccountDetailResponse> {
        return object : ApiCallTask<BaseResponse<AccountDetailResponse>, AccountDetailResponse>() {

            override suspend fun callService(): BaseResponse<AccountDetailResponse> {

                return if (!domain.isNullOrEmpty()) {
                    service.getAccountDetailWithUrl(
                        url = domain + "om/account/detail"
                    )
                } else {
                    service.getAccountDetail()
                }
            }

            override fun mapResponse(from: BaseResponse<AccountDetailResponse>): AccountDetailResponse {
                // Unlike the Response-based calls, a reply whose data is null throws a
                // NullPointerException here instead of emitting null.
                return from.data!!
            }
        }.execute()
    }

    /**
     * Built synchronously from the stored cluster URL. For example, "h/api/" becomes
     * "h/account/login?next=/?is_login_app=true". After clearClusterUrl, the result starts with
     * "/account/login" and has no host.
     */
    override fun getLoginUrl(): String {
        return preference.clusterUrl
            .removeSuffix("/api/") + "/account/login?next=/?is_login_app=true"
    }

    override suspend fun getPrivacyPolicy(domain: String?): Flow<PDPAResponse?> {
        return object : ApiCallTask<Response<PDPAResponse>, PDPAResponse?>() {

            override suspend fun callService(): Response<PDPAResponse> {

                return if (!domain.isNullOrEmpty()) {
                    service.getPrivacyPolicyWithUrl(
                        url = domain + "term/privacy"
                    )
                } else {
                    service.getPrivacyPolicy()
                }
            }

            /**
             * A null body is passed on as null.
             */
            override fun mapResponse(from: Response<PDPAResponse>): PDPAResponse? {
                return from.body()
            }
        }.execute()
    }

    override suspend fun getTermsCondition(domain: String?): Flow<PDPAResponse?> {
        return object : ApiCallTask<Response<PDPAResponse>, PDPAResponse?>() {

            override suspend fun callService(): Response<PDPAResponse> {

                return if (!domain.isNullOrEmpty()) {
                    service.getTermsConditionWithUrl(
                        url = domain + "term"
                    )
                } else {
                    service.getTermsCondition()
                }
            }

            override fun mapResponse(from: Response<PDPAResponse>): PDPAResponse? {
                return from.body()
            }
        }.execute()
    }

    /**
     * Null tokens are stored as given. The writes happen only when the flow is collected.
     */
    override suspend fun updateAccessToken(accessToken: String?, refreshToken: String?): Flow<Unit> {
        return flow {
            preference.accessToken = accessToken
            preference.refreshToken = refreshToken
            emit(Unit)
        }
    }

    override suspend fun updateAccountDetail(account: AccountDetailResponse): Flow<Unit> {
        return flow {
            // Marks the session as logged in even if every account field below is missing.
            preference.isAccessLogin = true
            // Missing fields fall back to "", -1 for the id, false for admin, and "" for the
            // username. The stored values therefore never hold null.
            preference.profilePayload = account.payload ?: ""
            preference.userId = account.id ?: -1
            preference.userIsAdmin = account.isAdmin ?: false
            preference.username = account.username ?: ""
            emit(Unit)
        }
    }

    override suspend fun updateConfig(domain: String?): Flow<Unit> {
        return object : ApiCallTask<Response<ConfigResponse>, Unit>() {

            override suspend fun callService(): Response<ConfigResponse> {

                return if (!domain.isNullOrEmpty()) {
                    service.getConfigWithUrl(
                        url = domain + "base/config"
                    )
                } else {
                    service.getConfig()
                }
            }

            override fun mapResponse(from: Response<ConfigResponse>) {
                // If the body or configDict is null, Gson serialises it as the string "null", and
                // that string is saved as the config JSON.
                preference.saveConfigJson(Gson().toJson(from.body()?.configDict))
            }
        }.execute()
    }

    override suspend fun updateCsrfToken(domain: String?): Flow<Unit> {
        return object : ApiCallTask<Response<Unit>, Unit>() {

            override suspend fun callService(): Response<Unit> {

                return if (!domain.isNullOrEmpty()) {
                    service.getCsrfTokenWithUrl(
                        url = domain + "csrf"
                    )
                } else {
                    service.getCsrfToken()
                }
            }

            /**
             * The body is empty, so the token comes only from the reply headers.
             */
            override fun mapResponse(from: Response<Unit>) {
                // Take the value of the csrftoken cookie from the Set-Cookie headers
                val setCookie = from.headers().toMultimap()["Set-Cookie"]?.firstOrNull {
                    // Only the first Set-Cookie header that mentions csrftoken is used. Any later
                    // ones are ignored.
                    it.contains("csrftoken")
                }
                // The cookie is cut at the first ";" and the part after the last "=" is kept. For
                // example, "csrftoken=abc; Path=/" gives "csrftoken=abc" and then "abc".
                val token = setCookie?.split(";")?.firstOrNull()?.split("=")?.lastOrNull()
                // When no such cookie arrives, the stored token is overwritten with an empty
                // string, and later accept calls send that.
                preference.getCSRFToken = token ?: ""
            }
        }.execute()
    }

    override suspend fun updateDict(domain: String?): Flow<Unit> {
        return object : ApiCallTask<Response<DictResponse>, Unit>() {

            override suspend fun callService(): Response<DictResponse> {

                return if (!domain.isNullOrEmpty()) {
                    service.getDictWithUrl(
                        url = domain + "base/dict/android"
                    )
                } else {
                    service.getDict()
                }
            }

            /**
             * The parsed body is read three times, once for each value stored below.
             */
            override fun mapResponse(from: Response<DictResponse>) {
                preference.languageList = Gson().toJson(from.body()?.languageList)
                // If there is no body or no language, the profile language falls back to "en".
                preference.profileLanguage = from.body()?.language ?: "en"
                // As with the config, a null result is saved as the JSON string "null".
                preference.saveDict(Gson().toJson(from.body()?.result))
            }
        }.execute()
    }
}
