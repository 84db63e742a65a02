/*
 * Declares a Retrofit call that fetches one page by its numeric id, asking for JSON.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.response.success.page.Page

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PageService {
    /**
     * The Response wrapper means non-2xx replies still arrive as successful emissions, and only
     * transport or parse failures error the Single.
     */
    @GET("page/{page_id}/")
    fun callPage(
            @Path("page_id") pageId: Int,
            @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Page>>>

}
