/*
 * Declares the data contract for the terms, privacy notice and data consent documents. Each call
 * returns an RxJava Single of a Retrofit Response, and each document has a detail call returning
 * PDPAResponse and an accept call returning Profile.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.response.Profile
import com.talsazo.hrd.ui.main.content.minor.pdpa.model.request.TermsAcceptRequest
import com.talsazo.hrd.ui.main.content.minor.pdpa.model.response.PDPAResponse
import com.talsazo.hrd.ui.main.content.minor.pdpa.model.response.RegisterTermPublishResponse
import io.reactivex.Single
import retrofit2.Response

interface TermRepository {
    /**
     * A separate check tells whether terms and privacy are published, returning
     * RegisterTermPublishResponse.
     */
    fun checkIsTermAndPrivacyPublish(): Single<Response<RegisterTermPublishResponse>>

    fun callTermsDetail(): Single<Response<PDPAResponse>>

    /**
     * Each accept call takes the CSRF token apart from the request body, and all three share the
     * TermsAcceptRequest type.
     */
    fun callCheckTermsAccept(csrftoken: String,termsAcceptRequest: TermsAcceptRequest):Single<Response<Profile>>

    fun callPrivacyNoticeDetail(): Single<Response<PDPAResponse>>

    fun callCheckPrivacyNoticeAccept(csrftoken: String,termsAcceptRequest: TermsAcceptRequest):Single<Response<Profile>>

    fun callDataConsentDetail(): Single<Response<PDPAResponse>>

    fun callCheckDataConsentAccept(csrftoken: String,termsAcceptRequest: TermsAcceptRequest):Single<Response<Profile>>
}
