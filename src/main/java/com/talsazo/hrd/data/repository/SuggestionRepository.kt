/*
 * Declares one paged lookup of content by an integer content type id, returning a Single of a
 * Retrofit Response.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.base.BaseResponseList

import io.reactivex.Single

import retrofit2.Response

interface SuggestionRepository {
    fun callSuggestionContentTypeDetail(page_index: Int,contentTypeId:Int): Single<Response<BaseResponseList>>
}
