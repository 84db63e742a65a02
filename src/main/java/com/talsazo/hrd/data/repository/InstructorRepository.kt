/*
 * Declares the instructor data contract. Each method returns a Retrofit Response wrapped in an
 * RxJava Single, covering a profile, its content types, paged content and a filtered instructor
 * list.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.instructor.InstructorProfile
import io.reactivex.Single
import retrofit2.Response

interface InstructorRepository {
    fun callInstructorProfile(instructorId: Int): Single<Response<InstructorProfile>>
    fun callInstructorContentTypeList(instructorId: Int): Single<Response<List<BaseContentType>>>
    fun callInstructorContentType(
        contentId: Int,
        contentType: String,
        page_index: Int
    ): Single<Response<BaseResponseList>>

    /**
     * The filter map holds arbitrary values sent alongside page_index and page_size.
     * Implementations decide how its keys are read.
     */
    fun callInstructorList(
        page_index: Int,
        page_size: Int,
        filter: HashMap<String, Any>
    ): Single<Response<BaseResponseList>>
}
