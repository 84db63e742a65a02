/*
 * Declares the request-form operations: listing forms, answering them section by section,
 * summarising, finishing, and uploading or deleting attachments. Every method returns an Rx
 * Single<Response<...>>, which leaves HTTP status handling to the caller.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.base.BaseUpload
import com.talsazo.hrd.data.model.response.success.form.FormList
import com.talsazo.hrd.data.model.response.success.publicrequest.RequestForm
import com.talsazo.hrd.data.model.response.success.publicrequest.Summary
import io.reactivex.Single
import java.util.ArrayList
import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

@Suppress("FunctionName")
interface RequestFormRepository {

    fun callRequestFormList(): Single<Response<BaseResponseList>>

    /**
     * Returns an ArrayList of RequestForm directly rather than the BaseResponseList from
     * callRequestFormList, and it takes no page_index.
     */
    fun callMutiRequestFormList(): Single<Response<ArrayList<RequestForm>>>

    fun callRequestFormAnswer(requestFormId: Int): Single<Response<ResponseBody>>

    fun callRequestFormFinish(requestFormId: Int): Single<Response<ResponseBody>>

    fun callRequestFormDownload(downloadId: Int): Single<Response<ResponseBody>>

    /**
     * search narrows the learner list, and page_index selects which page of it is returned.
     */
    fun callRequestFormLearner(
        requestFormId: Int, page_index: Int,
        search: String
    ): Single<Response<BaseResponseList>>

    fun callRequestFormSectionInformation(
        requestFormId: Int,
        sectionId: Int
    ): Single<Response<FormList>>

    /**
     * Answers for one section are sent as a HashMap<String, Any>, and csrftoken must accompany
     * this write.
     */
    fun callRequestFormSectionSubmit(
        csrftoken: String,
        requestFormId: Int,
        sectionId: Int, requestFormAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    fun callRequestFormSummary(requestFormId: Int): Single<Response<Summary>>

    /**
     * The file goes as a multipart part and its name as a separate RequestBody. BaseUpload is the
     * only typed result among the writing calls here.
     */
    fun callRequestFormUpload(
        csrftoken: String,
        body: MultipartBody.Part,
        name: RequestBody
    ): Single<Response<BaseUpload>>

    fun callRequestFormUploadDelete(csrftoken: String, uploadId: Int): Single<Response<ResponseBody>>
}
