/*
 * Declares Retrofit endpoints for learning history, each returning an RxJava Single around the
 * full Response so callers see the HTTP status too. Every call sends format=json unless
 * overridden. Listing and report generation yield parsed models; export and download return a raw
 * ResponseBody.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.learninghistory.LearningHistoryReportRequest
import com.talsazo.hrd.data.model.response.success.learninghistory.LearningHistoryReportResponse
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LearningHistoryService {

    @GET("learning-history/")
    fun callLearningHistoryList(
        @Query("page") page_index: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * Retrofit leaves out the status query parameter entirely when status is null.
     */
    @GET("learning-history/transcript/report/mobile/v5/export/")
    fun callLearningHistoryTranscriptReport(
        @Query("date_start") dateStart: String,
        @Query("date_end") dateEnd: String,
        @Query("status") status: Int?,
        @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    /**
     * Same path as the export GET above, but this POST sends the request model as the body and
     * needs the X-CSRFToken header.
     */
    @POST("learning-history/transcript/report/mobile/v5/export/")
    fun callGenerateLearningHistoryReport(
        @Header("X-CSRFToken") csrftoken: String,
        @Body learningHistoryReportRequest: LearningHistoryReportRequest,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<LearningHistoryReportResponse>>>

    /**
     * reportId fills the {report_id} path segment.
     */
    @GET("report-management/report/{report_id}/download/")
    fun callLearningHistoryReportStatus(
        @Path("report_id") reportId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

}
