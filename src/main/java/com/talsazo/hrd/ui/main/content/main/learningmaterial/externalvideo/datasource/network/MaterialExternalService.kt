/*
 * Describes to Retrofit the REST endpoint for one external video. One GET reads the video and
 * three PATCH calls update it, all at the path ugc/external-video/{video_id}/. Every call returns
 * the raw Retrofit Response, so a mapper can check the status code before reading the body.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource.network

import com.talsazo.hrd.data.model.request.UploadUgcImageUploadRequest
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.MaterialExternalCoverSelectedRequest
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.MaterialExternalUploadRequest
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

interface MaterialExternalService {
    /**
     * The Int is substituted into the path; for example, videoId 42 requests
     * ugc/external-video/42/.
     */
    @GET("ugc/external-video/{video_id}/")
    fun requestExternalVideo(@Path("video_id") videoId:Int):Observable<Response<UgcMainResponse>>

    /**
     * Sends the serialized MaterialExternalUploadRequest as the body. Unlike the two cover calls,
     * it adds no format query parameter.
     */
    @PATCH("ugc/external-video/{video_id}/")
    fun requestUpLoadExternalVideo(@Path("video_id") id:Int, @Body body: MaterialExternalUploadRequest):Observable<Response<UgcMainResponse>>

    /**
     * Kotlin fills in the default format when a caller omits it, so a call with videoId 42 goes to
     * ugc/external-video/42/?format=json.
     */
    @PATCH("ugc/external-video/{video_id}/")
    fun requestUpdateImageCover(@Path("video_id") videoId:Int,
                                @Body body: UploadUgcImageUploadRequest,
                                @Query("format") format:String = "json"):Observable<Response<UgcMainResponse>>

    /**
     * Same path and default format as the image-cover call; only the body type differs.
     */
    @PATCH("ugc/external-video/{video_id}/")
    fun requestUpdateImageSelectCover(@Path("video_id") videoId:Int,
                                      @Body body: MaterialExternalCoverSelectedRequest,
                                      @Query("format") format:String = "json"):Observable<Response<UgcMainResponse>>
}
