/*
 * Retrofit endpoint definitions for the e-certificate feature, resolved against the injected
 * Retrofit base URL, each sending format=json by default. The search and upload calls return the
 * parsed body as BaseResponse wrappers. The two filter lists return the raw Retrofit Response so
 * their mappers can inspect the status code.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource.network

import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.filter.Filter
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.UploadECertificateRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.UploadECertificateResponse
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ECertificateApi {
    @GET("certificate/")
    fun requestECertificateInternal(
        @Query("type") type: String = "",
        @Query("search") keyword: String = "",
        @QueryMap filter : HashMap<String, Any>,
        @Query("format") format: String = "json"
    ): Observable<BaseResponse<ECertificateResponse>>

    @GET("filter/provider/")
    fun requestFilterProvider(
        @Query("format") format: String = "json"
    ): Observable<Response<ArrayList<Filter.Option>>>

    @GET("certificate/content-type/")
    fun requestFilterContentType(
        @Query("format") format: String = "json"
    ): Observable<Response<ArrayList<BaseContentType>>>

    @POST("certificate/upload/")
    fun requestUploadECertificate(
        @Body param: UploadECertificateRequest,
        @Query("format") format: String = "json"
    ): Observable<BaseResponse<UploadECertificateResponse>>
}
