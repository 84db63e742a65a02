/*
 * Implements LearningHistoryRepository by delegating each call to the injected
 * LearningHistoryService. Report generation and the paged list pass the service result through
 * mapSingleResponse with a Gson type token, while report status and transcript calls return the
 * raw ResponseBody unchanged.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.learninghistory.LearningHistoryReportRequest
import com.talsazo.hrd.data.model.response.success.learninghistory.LearningHistoryReportResponse
import com.talsazo.hrd.data.remote.service.LearningHistoryService
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

class LearningHistoryRepositoryImpl(private val mServices: LearningHistoryService):LearningHistoryRepository {
    override fun callGenerateLearningHistoryReport(csrftoken: String, learningHistoryReportRequest: LearningHistoryReportRequest): Single<Response<LearningHistoryReportResponse>> {
        // The anonymous TypeToken subclass keeps the generic type at runtime, so the mapper gets
        // LearningHistoryReportResponse as a Type, not an erased class.
        val responseType = object : TypeToken<LearningHistoryReportResponse>() {}.type
        return mServices.callGenerateLearningHistoryReport(csrftoken, learningHistoryReportRequest).flatMap { it.mapSingleResponse(responseType) }
    }

    override fun callLearningHistoryList(page_index: Int): Single<Response<BaseResponseList>> {
        val responseType = object : TypeToken<BaseResponseList>() {}.type
        // flatMap maps only after the service Single emits; a service error skips the mapping and
        // propagates downstream.
        return mServices.callLearningHistoryList(page_index).flatMap { it.mapSingleResponse(responseType) }
    }

    override fun callLearningHistoryReportStatus(reportId: Int): Single<Response<ResponseBody>> {
        return mServices.callLearningHistoryReportStatus(reportId)
    }

    override fun callLearningHistoryTranscriptReport(
        dateStart: String,
        dateEnd: String,
        status: Int?
    ): Single<Response<ResponseBody>> {
        // The nullable status is passed through as given.
        return mServices.callLearningHistoryTranscriptReport(dateStart, dateEnd, status)
    }
}
