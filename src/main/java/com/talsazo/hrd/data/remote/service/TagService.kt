/*
 * Declares a Retrofit endpoint that pages through tags of the fixed MATERIAL_TYPE type.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface TagService {

    @GET("tag/type/MATERIAL_TYPE/")
    fun callMaterialTypeTagList(
        @Query("page") page_index : Int,
        @Query("page_size") page_size: Int = 100,
        @Query("format") format: String = "json"
    ) : Single<Response<BaseResponse<BaseResponseList>>>


}
