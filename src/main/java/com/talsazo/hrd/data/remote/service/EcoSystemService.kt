/*
 * Declares one Retrofit POST that sends an EcoSystemRequestModel body to a URL given per call and
 * adds format=json. It returns the raw response, so callers parse the status and bytes themselves.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.hrd.data.model.request.EcoSystemRequestModel
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface EcoSystemService {

    @POST
    fun callGetAuthCode(
        @Url url: String = "",
        @Body ecoSystemRequestModel: EcoSystemRequestModel = EcoSystemRequestModel(),
        @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

}
