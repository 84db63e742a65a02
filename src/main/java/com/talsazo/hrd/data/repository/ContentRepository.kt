/*
 * Declares the content-request and content-program operations the app calls on the backend. Most
 * return an RxJava Single wrapping a Retrofit Response, so callers read the status code and body
 * themselves, while the two suspend functions return coroutine Flows instead. Calls are keyed by
 * content request or program ids, and list calls take a page index and often a filter map.
 */
package com.talsazo.hrd.data.repository

import androidx.paging.PagingData
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.model.request.PublicRequestStepRequestRequest
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.learningprogram.LearningProgram
import com.talsazo.hrd.data.model.response.success.provider.ContentProviderAbout
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.data.model.response.success.publicrequest.Status
import com.talsazo.hrd.data.model.response.success.publicrequest.Summary
import com.talsazo.hrd.data.model.response.success.schduleconflict.CancelMultipleContentRequest
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody
import retrofit2.Response

interface ContentRepository {
    fun callContentRequestStatus(): Single<Response<Status>>
    fun callCancelContentReasonList(): Single<Response<BaseResponseList>>
    /**
     * Takes both the request id and a step request body; the reply is a raw ResponseBody left for
     * the caller to parse.
     */
    fun callContentRequestStepAction(contentRequestId:Int,publicRequestStepRequestRequest: PublicRequestStepRequestRequest): Single<Response<ResponseBody>>
    fun callContentRequestContentTypeList(): Single<Response<ArrayList<BaseContentType>>>
    /**
     * page_index picks the page and filter carries query keys as a String-to-Any map, a pattern
     * several other paged list calls here repeat.
     */
    fun callContentRequestKMS(page_index:Int,filter:HashMap<String,Any>): Single<Response<BaseResponseList>>
    fun callContentRequestRequestList(page_index:Int): Single<Response<BaseResponseList>>
    /**
     * A form section is addressed by three ids together: the content request, the form and the
     * section within it.
     */
    fun callContentRequestRequestFormSectionInformation(contentRequestId:Int,requestFormId: Int, requestSectionId: Int): Single<Response<com.talsazo.hrd.data.model.response.success.form.FormList>>
    fun callContentRequestReport(contentRequestId: Int): Single<Response<ResponseBody>>
    /**
     * Unlike the read calls, this submit also takes a csrftoken alongside the answers map.
     */
    fun callContentRequestRequestFormSectionSubmit(csrftoken:String,contentRequestId:Int,requestFormId:Int,requestSectionId:Int,requestFormAnswer:HashMap<String,Any>):Single<Response<ResponseBody>>
    fun callContentRequestRequestFormFinish(contentRequestId: Int,requestFormId: Int):Single<Response<ResponseBody>>
    fun callContentRequestRequestFormSummary(contentRequestId: Int,requestFormId: Int):Single<Response<Summary>>
    fun callContentRequestDetail(contentRequestId: Int): Single<Response<PublicRequest>>
    fun callContentRequestCancel(contentRequestId: Int): Single<Response<ResponseBody>>
    fun callContentRequestInquiryList(page_index:Int, filter:HashMap<String,Any>): Single<Response<BaseResponseList>>
    /**
     * The only paged call in this interface that also lets the caller set page_size.
     */
    fun callContentProgramList(page_index:Int,page_size:Int, filter:HashMap<String,Any>): Single<Response<BaseResponseList>>
    fun callContentProgramContentTypeList(contentProgramId:Int): Single<Response<List<BaseContentType>>>
    fun callContentProgramContentTypeDetail(contentProgramId:Int, contentTypeId:Int,page_index:Int,filter: HashMap<String,Any>):Single<Response<BaseResponseList>>
    fun callContentProgramAbout(contentProgramId: Int): Single<Response<ContentProviderAbout>>
    fun callContentProgramDetail(contentProgramId: Int): Single<Response<LearningProgram>>
    fun callContentMemoReport(contentRequestId: Int):Single<Response<ResponseBody>>
    /**
     * This variant takes a page number, while callMyContent below takes none.
     */
    fun callMyContentwithPage(page:Int):Single<Response<BaseResponseList>>
    fun callMyContent():Single<Response<BaseResponseList>>

    fun callCancelMultipleContent(csrftoken:String,cancelMultipleContentRequest: CancelMultipleContentRequest):Single<Response<ResponseBody>>
    /**
     * search is nullable, so a call may omit the search term.
     */
    fun callTeamDashBoardAccountContentProvider(accountId:Int, page_index:Int, search:String?):Single<Response<BaseResponseList>>
    fun callContentRequestProgressStepAccount(contentRequestId:Int,progressStepId:Int, page_index:Int):Single<Response<BaseResponseList>>

    /**
     * Emits a nullable Int, so collectors must handle a null total.
     */
    suspend fun getTotalContent(): Flow<Int?>
    /**
     * Pages of public requests from the knowledge store, filtered and searched.
     */
    suspend fun fetchContentRequestKMS(filter: HashMap<String,Any>, searchKey: String?): Flow<PagingData<PublicRequest>>

}
