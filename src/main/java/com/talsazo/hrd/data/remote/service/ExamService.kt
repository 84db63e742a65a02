/*
 * Declares the Retrofit endpoints for exams. Each returns an RxJava Single that emits the whole
 * HTTP Response, so callers can check status codes and error bodies instead of receiving non-2xx
 * replies as errors. The exam id, and any slot, section, answer or progress id, is filled into the
 * URL path. Most GET calls also send a format query that defaults to json. Parsed payloads come
 * wrapped in BaseResponse, while finish, section submit and stamp display return the raw
 * ResponseBody. Section submit is the only call that takes a CSRF token, which the caller passes
 * in the X-CSRFToken header.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.request.ExamSubmitRequest
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.dependency.Dependency
import com.talsazo.hrd.data.model.response.success.exam.Check
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.exam.ExamSlot
import com.talsazo.hrd.data.model.response.success.exam.ExamStart
import com.talsazo.hrd.data.model.response.success.exam.PassScoreStatus
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.data.model.response.success.transaction.Transaction

import io.reactivex.Single

import java.util.ArrayList
import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ExamService {

    @GET("exam/{exam_id}/enroll/")
    fun callExamEnroll(
        @Path("exam_id") examId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Transaction>>>

    @GET("exam/{exam_id}/dependency/")
    fun callExamDependency(
        @Path("exam_id") examId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ArrayList<Dependency>>>>

    @GET("exam/{exam_id}/check/")
    fun callExamCheck(
        @Path("exam_id") examId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Check>>>

    @GET("exam/{exam_id}/start/")
    fun callExamStart(
        @Path("exam_id") examId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ExamStart>>>

    /**
     * Uses the same start path as callExamStart but adds a passcode query and decodes the reply as
     * PassScoreStatus rather than ExamStart. The two calls differ only by that parameter and the
     * model they expect.
     */
    @GET("exam/{exam_id}/start/")
    fun callPasscode(
        @Path("exam_id") examId: Int,
        @Query("passcode") passcode: String,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<PassScoreStatus>>>

    /**
     * The slotId argument fills the progress_id path segment, so examId 5 with slotId 12 requests
     * exam/5/progress_exam/12 with format=json.
     */
    @GET("exam/{exam_id}/progress_exam/{progress_id}")
    fun callPassScoreStatus(
        @Path("exam_id") examId: Int,
        @Path("progress_id") slotId: Int,
        @Query("format") format: String = "json"

    ): Single<Response<BaseResponse<PassScoreStatus>>>

    /**
     * Returns the raw ResponseBody with no model conversion, so callers read any content
     * themselves.
     */
    @GET("exam/{exam_id}/finish/")
    fun callExamFinish(
        @Path("exam_id") examId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    @GET("exam/{exam_id}/")
    fun callExamDetail(
        @Path("exam_id") examId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Exam>>>

    /**
     * page_index becomes the page query, and each entry of filter is added as its own query
     * parameter. For example, page 2 with a filter of category to 3 requests exam/ with page=2,
     * category=3 and format=json.
     */
    @GET("exam/")
    fun callExamList(
        @Query("page") page_index: Int,
        @QueryMap filter: HashMap<String, Any>,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    @GET("exam/{exam_id}/slot/{slot_id}/")
    fun callExamSlotDetail(
        @Path("exam_id") examId: Int,
        @Path("slot_id") slotId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ExamSlot>>>

    @GET("exam/{exam_id}/section/{section_id}/")
    fun callExamSectionDetail(
        @Path("exam_id") examId: Int,
        @Path("section_id") sectionId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Section>>>

    /**
     * Decodes the answer detail into the same Section model that callExamSectionDetail uses.
     */
    @GET("exam/{exam_id}/section/{section_id}/answer/{answer_id}/")
    fun callExamSectionAnswerDetail(
        @Path("exam_id") examId: Int,
        @Path("section_id") sectionId: Int,
        @Path("answer_id") answerId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Section>>>

    /**
     * The Retrofit converter serializes examSubmit as the request body, and this POST sends no
     * format query.
     */
    @POST("exam/{exam_id}/section/{section_id}/submit/")
    fun callExamSectionSubmit(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("exam_id") examId: Int,
        @Path("section_id") sectionId: Int,
        @Body examSubmit: ExamSubmitRequest
    ): Single<Response<ResponseBody>>

    /**
     * Sends a POST with only the path id, with no body, CSRF header or format query, and returns
     * the reply undecoded.
     */
    @POST("progress-exam-group/{progress_exam_group_id}/stamp-display/")
    fun callStampDisplay(
        @Path("progress_exam_group_id") progressExamGroupId: Int
    ): Single<Response<ResponseBody>>
}
