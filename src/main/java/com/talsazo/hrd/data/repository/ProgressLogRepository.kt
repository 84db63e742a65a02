/*
 * Declares progress log fetches per content type. Ten methods share one shape: each takes a
 * content id and page index and returns a Single of a Retrofit Response carrying ProgressLog.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.progresslog.ProgressLog

import io.reactivex.Single

import retrofit2.Response

interface ProgressLogRepository {
    fun callArticleProgressLog(content_id:Int, page_index: Int): Single<Response<ProgressLog>>
    fun callAudioProgressLog(content_id:Int, page_index: Int): Single<Response<ProgressLog>>
    fun callVideoProgressLog(content_id:Int, page_index: Int): Single<Response<ProgressLog>>
    fun callDocumentProgressLog(content_id:Int, page_index: Int): Single<Response<ProgressLog>>
    fun callClassProgressLog(content_id:Int, page_index: Int): Single<Response<ProgressLog>>
    fun callCourseProgressLog(content_id:Int, page_index: Int): Single<Response<ProgressLog>>
    fun callLiveProgressLog(content_id:Int, page_index: Int): Single<Response<ProgressLog>>
    fun callActivityProgressLog(content_id:Int, page_index: Int): Single<Response<ProgressLog>>
    fun callOnboardProgressLog(content_id:Int, page_index: Int): Single<Response<ProgressLog>>

    /**
     * Learning paths use the same ProgressLog type and paging as the content types above, so
     * callers can choose the method by type and handle every result alike.
     */
    fun callLearningPathProgressLog(content_id:Int, page_index: Int): Single<Response<ProgressLog>>
}
