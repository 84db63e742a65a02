/*
 * Implements the request-form repository by delegating every method to the injected
 * RequestFormService, with one service call per method. Methods that return a typed model build a
 * Gson TypeToken for that model and flatMap the service's Single through mapSingleResponse with
 * it, so the conversion runs only after the network response arrives. Methods that return a raw
 * ResponseBody hand back the service's Single unchanged. No state is held beyond the service
 * reference, and no method needs another to run first.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.base.BaseUpload
import com.talsazo.hrd.data.model.response.success.form.FormList
import com.talsazo.hrd.data.model.response.success.publicrequest.RequestForm
import com.talsazo.hrd.data.model.response.success.publicrequest.Summary
import com.talsazo.hrd.data.remote.service.RequestFormService
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

class RequestFormRepositoryImpl(private val mServices: RequestFormService) : RequestFormRepository {
    override fun callMutiRequestFormList(): Single<Response<ArrayList<RequestForm>>> {
        // The anonymous TypeToken subclass keeps the full generic type ArrayList<RequestForm> at
        // runtime, which a plain class literal would lose to erasure.
        val type = object : TypeToken<ArrayList<RequestForm>>() {}.type
        return mServices.callMutiRequestFormList()
            .flatMap { response -> response.mapSingleResponse(type) }
    }

    /**
     * The answer, download and finish methods return the service's Single as is, so callers read
     * the raw ResponseBody themselves.
     */
    override fun callRequestFormAnswer(requestFormId: Int): Single<Response<ResponseBody>> {
        return mServices.callRequestFormAnswer(requestFormId)
    }

    override fun callRequestFormDownload(downloadId: Int): Single<Response<ResponseBody>> {
        return mServices.callRequestFormDownload(downloadId)
    }

    override fun callRequestFormFinish(requestFormId: Int): Single<Response<ResponseBody>> {
        return mServices.callRequestFormFinish(requestFormId)
    }

    /**
     * page_index and search reach the service unchanged, and nothing here handles paging or an
     * empty search string.
     */
    override fun callRequestFormLearner(requestFormId: Int, page_index: Int, search: String): Single<Response<BaseResponseList>> {
        val type = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callRequestFormLearner(requestFormId, page_index, search)
            .flatMap { response -> response.mapSingleResponse(type) }
    }

    override fun callRequestFormList(): Single<Response<BaseResponseList>> {
        val type = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callRequestFormList()
            .flatMap { response -> response.mapSingleResponse(type) }
    }

    override fun callRequestFormSectionInformation(requestFormId: Int, sectionId: Int): Single<Response<FormList>> {
        val type = object : TypeToken<FormList>() {}.type
        return mServices.callRequestFormSectionInformation(requestFormId, sectionId)
            .flatMap { response -> response.mapSingleResponse(type) }
    }

    /**
     * The CSRF token and answer map are forwarded unchanged, and nothing here checks the token or
     * the map's contents, including an empty map.
     */
    override fun callRequestFormSectionSubmit(
        csrftoken: String,
        requestFormId: Int,
        sectionId: Int,
        requestFormAnswer: HashMap<String, Any>,
    ): Single<Response<ResponseBody>> {
        return mServices.callRequestFormSectionSubmit(csrftoken, requestFormId, sectionId, requestFormAnswer)
    }

    override fun callRequestFormSummary(requestFormId: Int): Single<Response<Summary>> {
        val type = object : TypeToken<Summary>() {}.type
        return mServices.callRequestFormSummary(requestFormId)
            .flatMap { response -> response.mapSingleResponse(type) }
    }

    /**
     * The caller builds the multipart file part and its name body, and only the result is mapped
     * to BaseUpload.
     */
    override fun callRequestFormUpload(csrftoken: String, body: MultipartBody.Part, name: RequestBody): Single<Response<BaseUpload>> {
        val type = object : TypeToken<BaseUpload>() {}.type
        return mServices.callRequestFormUpload(csrftoken, body, name)
            .flatMap { response -> response.mapSingleResponse(type) }
    }

    override fun callRequestFormUploadDelete(csrftoken: String, uploadId: Int): Single<Response<ResponseBody>> {
        return mServices.callRequestFormUploadDelete(csrftoken, uploadId)
    }
}
