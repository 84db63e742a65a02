/*
 * Wraps the ten per-content-type progress-log endpoints of ProgressLogService so that each returns
 * a Single carrying a Response of ProgressLog. Every method takes the same path: it passes the
 * content id and page index unchanged to the matching service call, then flatMaps the emitted
 * Response through mapSingleResponse with a Gson type for ProgressLog. The injected service is the
 * only shared state, so the calls are independent and can be made in any order.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.hrd.data.model.response.success.progresslog.ProgressLog
import com.talsazo.hrd.data.remote.service.ProgressLogService
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import retrofit2.Response

class ProgressLogRepositoryImpl(private val mServices: ProgressLogService) :
        ProgressLogRepository {
    /**
     * This method checks neither argument's range. The other nine methods repeat this exact body
     * against a different service endpoint.
     */
    override fun callActivityProgressLog(content_id: Int, page_index: Int): Single<Response<ProgressLog>> {
        // The anonymous TypeToken subclass is there because Gson can only recover a generic type
        // at runtime from a subclass. It must match the ProgressLog payload that the Single
        // declares.
        val type = object : TypeToken<ProgressLog>() {}.type
        // flatMap calls the mapper only when the service Single succeeds. An error from the
        // service passes downstream untouched, and the result is the Single that mapSingleResponse
        // builds from the response.
        return mServices.callActivityProgressLog(content_id, page_index).flatMap { response -> response.mapSingleResponse(type) }
    }

    override fun callArticleProgressLog(content_id: Int, page_index: Int): Single<Response<ProgressLog>> {
        val type = object : TypeToken<ProgressLog>() {}.type
        return mServices.callArticleProgressLog(content_id, page_index).flatMap { response -> response.mapSingleResponse(type) }
    }

    override fun callAudioProgressLog(content_id: Int, page_index: Int): Single<Response<ProgressLog>> {
        val type = object : TypeToken<ProgressLog>() {}.type
        return mServices.callAudioProgressLog(content_id, page_index).flatMap { response -> response.mapSingleResponse(type) }
    }

    override fun callClassProgressLog(content_id: Int, page_index: Int): Single<Response<ProgressLog>> {
        val type = object : TypeToken<ProgressLog>() {}.type
        return mServices.callClassProgressLog(content_id, page_index).flatMap { response -> response.mapSingleResponse(type) }
    }

    override fun callCourseProgressLog(content_id: Int, page_index: Int): Single<Response<ProgressLog>> {
        val type = object : TypeToken<ProgressLog>() {}.type
        return mServices.callCourseProgressLog(content_id, page_index).flatMap { response -> response.mapSingleResponse(type) }
    }

    override fun callDocumentProgressLog(content_id: Int, page_index: Int): Single<Response<ProgressLog>> {
        val type = object : TypeToken<ProgressLog>() {}.type
        return mServices.callDocumentProgressLog(content_id, page_index).flatMap { response -> response.mapSingleResponse(type) }
    }

    override fun callLearningPathProgressLog(content_id: Int, page_index: Int): Single<Response<ProgressLog>> {
        val type = object : TypeToken<ProgressLog>() {}.type
        return mServices.callLearningPathProgressLog(content_id, page_index).flatMap { response -> response.mapSingleResponse(type) }
    }

    override fun callLiveProgressLog(content_id: Int, page_index: Int): Single<Response<ProgressLog>> {
        val type = object : TypeToken<ProgressLog>() {}.type
        return mServices.callLiveProgressLog(content_id, page_index).flatMap { response -> response.mapSingleResponse(type) }
    }

    override fun callOnboardProgressLog(content_id: Int, page_index: Int): Single<Response<ProgressLog>> {
        val type = object : TypeToken<ProgressLog>() {}.type
        return mServices.callOnboardProgressLog(content_id, page_index).flatMap { response -> response.mapSingleResponse(type) }
    }

    /**
     * A new content type needs its own service method plus a copy of this body with the same
     * ProgressLog type token.
     */
    override fun callVideoProgressLog(content_id: Int, page_index: Int): Single<Response<ProgressLog>> {
        val type = object : TypeToken<ProgressLog>() {}.type
        return mServices.callVideoProgressLog(content_id, page_index).flatMap { response -> response.mapSingleResponse(type) }
    }
}
