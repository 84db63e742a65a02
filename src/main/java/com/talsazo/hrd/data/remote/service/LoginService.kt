/*
 * Declares suspend Retrofit calls for the login flow: the CSRF token, the dictionary, config,
 * account detail, and the terms and privacy texts with their accept actions. Each call has a twin
 * taking a @Url, which replaces the relative path so the same request can target a host or path
 * chosen at run time. Most calls return a Retrofit Response that the caller must check. The
 * account-detail pair returns BaseResponse directly, so a non-2xx status throws an exception
 * instead.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.response.success.login.AcceptPrivacyPolicyAndTermsConditionRequest
import com.talsazo.hrd.data.model.response.success.login.AccountDetailResponse
import com.talsazo.hrd.data.model.response.success.login.ConfigResponse
import com.talsazo.hrd.data.model.response.success.login.DictResponse
import com.talsazo.hrd.ui.main.content.minor.pdpa.model.response.PDPAResponse

import kotlin.Unit

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface LoginService {

    /**
     * Response<Unit> leaves the body unread, so callers see only the status and headers.
     */
    @GET("csrf")
    suspend fun getCsrfToken(): Response<Unit>

    @GET
    suspend fun getCsrfTokenWithUrl(@Url url: String): Response<Unit>

    @GET("base/dict/android")
    suspend fun getDict(): Response<DictResponse>

    @GET
    suspend fun getDictWithUrl(@Url url: String): Response<DictResponse>

    /**
     * app and version default to fixed strings that are sent on every call unless the caller
     * overrides them.
     */
    @GET("base/config")
    suspend fun getConfig(
        @Query("app") app: String = "HRD_ANDROID",
        @Query("version") version: String = "5.1.139"
    ): Response<ConfigResponse>

    @GET
    suspend fun getConfigWithUrl(
        @Url url: String,
        @Query("app") app: String = "HRD_ANDROID",
        @Query("version") version: String = "5.1.139"
    ): Response<ConfigResponse>

    @GET("om/account/detail")
    suspend fun getAccountDetail(): BaseResponse<AccountDetailResponse>

    @GET
    suspend fun getAccountDetailWithUrl(@Url url: String): BaseResponse<AccountDetailResponse>

    @GET("term/privacy")
    suspend fun getPrivacyPolicy(): Response<PDPAResponse>

    @GET
    suspend fun getPrivacyPolicyWithUrl(@Url url: String): Response<PDPAResponse>

    @GET("term")
    suspend fun getTermsCondition(): Response<PDPAResponse>

    @GET
    suspend fun getTermsConditionWithUrl(@Url url: String): Response<PDPAResponse>

    /**
     * The accept calls pass the CSRF value through a parameter named accessToken and post the same
     * request type for both terms and privacy. Only the path differs between them.
     */
    @POST("term/accept/")
    suspend fun acceptTermsCondition(
        @Body payload: AcceptPrivacyPolicyAndTermsConditionRequest,
        @Header("X-CSRFToken") accessToken: String
    ): Response<AccountDetailResponse>

    @POST
    suspend fun acceptTermsConditionWithUrl(
        @Body payload: AcceptPrivacyPolicyAndTermsConditionRequest,
        @Header("X-CSRFToken") accessToken: String,
        @Url url: String
    ): Response<AccountDetailResponse>

    @POST("term/privacy/accept/")
    suspend fun acceptPrivacyPolicy(
        @Body payload: AcceptPrivacyPolicyAndTermsConditionRequest,
        @Header("X-CSRFToken") accessToken: String
    ): Response<AccountDetailResponse>

    @POST
    suspend fun acceptPrivacyPolicyWithUrl(
        @Body payload: AcceptPrivacyPolicyAndTermsConditionRequest,
        @Header("X-CSRFToken") accessToken: String,
        @Url url: String
    ): Response<AccountDetailResponse>
}
