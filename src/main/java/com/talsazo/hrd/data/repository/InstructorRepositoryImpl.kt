/*
 * Wraps each InstructorService call so that the raw Retrofit response is passed on through
 * mapSingleResponse, along with a Gson Type that matches the declared result, giving callers a
 * typed Response inside a Single. Every method has the same shape. The service Single runs first,
 * then flatMap replaces its item with the Single returned by mapSingleResponse, so an error from
 * either stage ends the chain.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.instructor.InstructorProfile
import com.talsazo.hrd.data.remote.service.InstructorService
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import retrofit2.Response

class InstructorRepositoryImpl(private val mServices: InstructorService) :
    InstructorRepository {
    override fun callInstructorList(
        page_index: Int,
        page_size: Int,
        filter: java.util.HashMap<String, Any>
    ): Single<Response<BaseResponseList>> =
        mServices.callInstructorList(page_index, page_size, filter)
            .flatMap {
                // The anonymous TypeToken subclass keeps the full generic type at runtime, which a
                // plain class literal would lose to erasure.
                mapSingleResponse<BaseResponseList>(
                    it,
                    object : TypeToken<BaseResponseList>() {}.type
                )
            }

    override fun callInstructorProfile(instructorId: Int): Single<Response<InstructorProfile>> =
        mServices.callInstructorProfile(instructorId)
            .flatMap {
                mapSingleResponse<InstructorProfile>(
                    it,
                    object : TypeToken<InstructorProfile>() {}.type
                )
            }

    override fun callInstructorContentTypeList(instructorId: Int): Single<Response<List<BaseContentType>>> = mServices.callInstructorContentTypeList(instructorId)
        .flatMap {
            // Here the Type matters most, since it carries the element type BaseContentType and
            // not only List.
            mapSingleResponse<List<BaseContentType>>(
                it,
                object : TypeToken<List<BaseContentType>>() {}.type
            )
        }

    override fun callInstructorContentType(
        contentId: Int,
        contentType: String,
        page_index: Int
    ): Single<Response<BaseResponseList>> = mServices.callInstructorContentType(contentId, contentType, page_index).flatMap {
        mapSingleResponse<BaseResponseList>(
            it,
            object : TypeToken<BaseResponseList>() {}.type
        )
    }
}
