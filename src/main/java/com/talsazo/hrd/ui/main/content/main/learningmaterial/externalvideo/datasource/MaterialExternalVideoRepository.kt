/*
 * Forwarding layer that sits between callers and another MaterialExternalVideoDataSource; the
 * module wires in the network implementation.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource

import com.talsazo.hrd.data.model.request.UploadUgcImageUploadRequest
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.MaterialExternalCoverSelectedRequest
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.MaterialExternalUploadRequest
import io.reactivex.Observable

/**
 * It implements the interface it wraps, so it can stand wherever a data source is expected. Each
 * method passes its arguments through unchanged and returns the wrapped Observable, with no
 * caching, threading or mapping added.
 */
class MaterialExternalVideoRepository(private val dataSource: MaterialExternalVideoDataSource):MaterialExternalVideoDataSource {
    override fun requestMaterialExternalVideo(videoId: Int): Observable<UgcMainResponse> {
        // With the network source wired in, a RemoteException thrown by a mapper reaches the
        // subscriber here as an error, untouched.
        return dataSource.requestMaterialExternalVideo(videoId)
    }

    override fun requestMaterialExternalVideoUpload(id:Int,materialExternalUploadRequest: MaterialExternalUploadRequest): Observable<UgcMainResponse> {
        return dataSource.requestMaterialExternalVideoUpload(id,materialExternalUploadRequest)
    }

    override fun requestUpdateImageCover(videoId: Int, request: UploadUgcImageUploadRequest): Observable<UgcMainResponse> {
        return dataSource.requestUpdateImageCover(videoId,request)
    }

    override fun requestUpdateImageSelectCover(videoId:Int,request: MaterialExternalCoverSelectedRequest): Observable<UgcMainResponse> {
        return dataSource.requestUpdateImageSelectCover(videoId,request)
    }
}
