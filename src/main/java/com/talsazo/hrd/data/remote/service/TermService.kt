/*
 * Declares Retrofit endpoints that fetch the terms, privacy notice and data-consent documents,
 * record the user's acceptance of each, and check whether the registration terms are published.
 * Each document read has a matching accept call under the same URL prefix.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.response.Profile
import com.talsazo.hrd.ui.main.content.minor.pdpa.model.request.TermsAcceptRequest
import com.talsazo.hrd.ui.main.content.minor.pdpa.model.response.PDPAResponse
import com.talsazo.hrd.ui.main.content.minor.pdpa.model.response.RegisterTermPublishResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface TermService {

    @GET("term/")
    fun callTermsDetail(@Query("format") format: String = "json")
            : Single<Response<BaseResponse<PDPAResponse>>>

    @GET("term/privacy/")
    fun callPrivacyNoticeDetail(@Query("format") format: String = "json")
            : Single<Response<BaseResponse<PDPAResponse>>>

    @GET("term/data-consent/")
    fun callDataConsentDetail(@Query("format") format: String = "json")
            : Single<Response<BaseResponse<PDPAResponse>>>


    @POST("term/accept/")
    fun callCheckTermsAccept(
        @Header("X-CSRFToken") csrftoken: String,
        @Body termsAcceptRequest: TermsAcceptRequest): Single<Response<BaseResponse<Profile>>>

    @POST("term/data-consent/accept/")
    fun callCheckDataConsentAccept(
        @Header("X-CSRFToken") csrftoken: String,
        @Body termsAcceptRequest: TermsAcceptRequest): Single<Response<BaseResponse<Profile>>>


    @POST("term/privacy/accept/")
    fun callCheckPrivacyNoticeAccept(
        @Header("X-CSRFToken") csrftoken: String,
        @Body termsAcceptRequest: TermsAcceptRequest): Single<Response<BaseResponse<Profile>>>


    @GET("term/register/is-publish/")
    fun checkIsTermAndPrivacyPublish(
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<RegisterTermPublishResponse>>>
}
