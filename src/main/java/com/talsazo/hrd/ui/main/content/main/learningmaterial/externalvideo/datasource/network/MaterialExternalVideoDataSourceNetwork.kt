/*
 * Implements the data-source operations over HTTP by calling MaterialExternalService and
 * converting each raw Retrofit Response into a UgcMainResponse through an injected mapper. The
 * upload call uses the upload mapper, and the other three calls use the external-video mapper.
 * Both mappers pass through the body of a 200 response and throw RemoteException for anything
 * else, which RxJava delivers to the subscriber as onError.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource.network

import com.talsazo.hrd.data.model.request.UploadUgcImageUploadRequest
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource.MaterialExternalVideoDataSource
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource.MaterialExternalVideoDataSourceModule
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.MaterialExternalCoverSelectedRequest
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.MaterialExternalUploadRequest
import io.reactivex.Observable
import io.reactivex.functions.Function
import retrofit2.Response

/**
 * Holds no state besides the service and the two mappers, so each call is independent of the
 * others.
 */
class MaterialExternalVideoDataSourceNetwork(
    private val api: MaterialExternalService,
    @MaterialExternalVideoDataSourceModule.MaterialRequestUploadMapperQualifier private val mapperExternalVideoUpload: Function<Response<UgcMainResponse>, UgcMainResponse>,
    @MaterialExternalVideoDataSourceModule.MaterialRequestExternalVideoMapperQualifier private val mapperRequestExternalVideo: Function<Response<UgcMainResponse>, UgcMainResponse>
) : MaterialExternalVideoDataSource {

    /**
     * Nothing is sent until the returned Observable is subscribed. The map step runs on whichever
     * thread emits the response, so the choice of thread is left to the caller.
     */
    override fun requestMaterialExternalVideo(videoId: Int): Observable<UgcMainResponse> {
        return api.requestExternalVideo(videoId)
            .map(mapperRequestExternalVideo)
    }

    /**
     * The only method that routes through the upload mapper.
     */
    override fun requestMaterialExternalVideoUpload(
        id: Int,
        materialExternalUploadRequest: MaterialExternalUploadRequest
    ): Observable<UgcMainResponse> {
        return api.requestUpLoadExternalVideo(id, materialExternalUploadRequest)
            .map(mapperExternalVideoUpload)
    }

    /**
     * Cover updates reuse the fetch mapper, so a status such as 204 raises RemoteException(204,
     * message) instead of emitting.
     */
    override fun requestUpdateImageCover(videoId: Int, request: UploadUgcImageUploadRequest): Observable<UgcMainResponse> {
        return api.requestUpdateImageCover(videoId,request)
            .map(mapperRequestExternalVideo)
    }

    /**
     * Omits the format argument, so the service's default of json is sent.
     */
    override fun requestUpdateImageSelectCover(videoId:Int,request: MaterialExternalCoverSelectedRequest): Observable<UgcMainResponse> {
        return api.requestUpdateImageSelectCover(videoId,request)
            .map(mapperRequestExternalVideo)
    }
}
