/*
 * Uploads a user-generated file to a path built from a type string and a numeric id, sending the
 * request object as the body; the response data is left loosely typed.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.request.dashboard.UGCUploadFileRequest

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UGCUploadService {
    @POST("ugc/{type}/{id}/upload/")
    suspend fun fetchUpdate(
        @Path("type") type: String,
        @Path("id") id: Int,
        @Body payload: UGCUploadFileRequest,
        @Query("format") format: String = "json"
    ): BaseResponse<Any>
}
