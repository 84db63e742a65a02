/*
 * Declares the learning-history calls, each returning a Single of a Retrofit Response.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.learninghistory.LearningHistoryReportRequest
import com.talsazo.hrd.data.model.response.success.learninghistory.LearningHistoryReportResponse
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * LearningHistoryRepository Interface to expose all need able functions
 *
 */
interface LearningHistoryRepository {

    fun callLearningHistoryList(page_index : Int): Single<Response<BaseResponseList>>
    /**
     * Returns the raw okhttp ResponseBody, so no Gson mapping is applied and callers read the body
     * themselves.
     */
    fun callLearningHistoryReportStatus(reportId :Int): Single<Response<ResponseBody>>
    /**
     * status is nullable, so callers may pass null; both dates are plain strings whose format this
     * interface does not fix.
     */
    fun callLearningHistoryTranscriptReport(
        dateStart : String,
        dateEnd : String,
        status : Int?
    ): Single<Response<ResponseBody>>

    fun callGenerateLearningHistoryReport(csrftoken: String,learningHistoryReportRequest: LearningHistoryReportRequest): Single<Response<LearningHistoryReportResponse>>
}
