/*
 * Each method calls the matching TermService endpoint and passes the emitted response, through
 * flatMap, to mapSingleResponse along with a Gson TypeToken type for the expected body, so callers
 * receive a Single of Response typed to that body. The three detail reads produce PDPAResponse and
 * the publish check produces RegisterTermPublishResponse. The three accept calls forward a csrf
 * token and a TermsAcceptRequest and produce Profile. No state is kept beyond the injected
 * service.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.core.model.response.Profile
import com.talsazo.hrd.data.remote.service.TermService
import com.talsazo.hrd.ui.main.content.minor.pdpa.model.request.TermsAcceptRequest
import com.talsazo.hrd.ui.main.content.minor.pdpa.model.response.PDPAResponse
import com.talsazo.hrd.ui.main.content.minor.pdpa.model.response.RegisterTermPublishResponse
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import retrofit2.Response

class TermRepositoryImpl(private val mServices: TermService) : TermRepository {


    override fun callTermsDetail(): Single<Response<PDPAResponse>> {
        // An anonymous TypeToken subclass keeps the generic type at runtime despite Kotlin
        // erasure, and that Type tells mapSingleResponse what body to map into.
        val type = object : TypeToken<PDPAResponse>() {}.type
        return mServices.callTermsDetail().flatMap { mapSingleResponse(it, type) }
    }

    override fun callPrivacyNoticeDetail(): Single<Response<PDPAResponse>> {
        val type = object : TypeToken<PDPAResponse>() {}.type
        return mServices.callPrivacyNoticeDetail().flatMap { mapSingleResponse(it, type) }
    }

    override fun callDataConsentDetail(): Single<Response<PDPAResponse>> {
        val type = object : TypeToken<PDPAResponse>() {}.type
        return mServices.callDataConsentDetail().flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Same pattern, but the type token switches to RegisterTermPublishResponse, so a change of
     * response model must update both the signature and this token.
     */
    override fun checkIsTermAndPrivacyPublish(): Single<Response<RegisterTermPublishResponse>> {
        val type = object : TypeToken<RegisterTermPublishResponse>() {}.type
        return mServices.checkIsTermAndPrivacyPublish().flatMap { mapSingleResponse(it, type) }
    }



    /**
     * The token and request are forwarded unchanged, and the body maps to Profile rather than a
     * PDPA model.
     */
    override fun callCheckTermsAccept(csrftoken: String, termsAcceptRequest: TermsAcceptRequest): Single<Response<Profile>> {
        val type = object : TypeToken<Profile>() {}.type
        return mServices.callCheckTermsAccept(csrftoken, termsAcceptRequest)
            .flatMap { mapSingleResponse(it, type) }
    }

    override fun callCheckPrivacyNoticeAccept(csrftoken: String, termsAcceptRequest: TermsAcceptRequest): Single<Response<Profile>> {
        val type = object : TypeToken<Profile>() {}.type
        return mServices.callCheckPrivacyNoticeAccept(csrftoken, termsAcceptRequest).flatMap { mapSingleResponse(it, type) }
    }

    override fun callCheckDataConsentAccept(csrftoken: String, termsAcceptRequest: TermsAcceptRequest): Single<Response<Profile>> {
        val type = object : TypeToken<Profile>() {}.type
        return mServices.callCheckDataConsentAccept(csrftoken, termsAcceptRequest).flatMap { mapSingleResponse(it, type) }
    }
}
