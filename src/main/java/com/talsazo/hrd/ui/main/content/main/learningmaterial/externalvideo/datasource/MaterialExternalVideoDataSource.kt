/*
 * Contract for reading one external-video material and patching its upload data or cover image,
 * where each call returns an RxJava Observable of UgcMainResponse.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource

import com.talsazo.hrd.data.model.request.UploadUgcImageUploadRequest
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.MaterialExternalCoverSelectedRequest
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.MaterialExternalUploadRequest
import io.reactivex.Observable

interface MaterialExternalVideoDataSource {
    fun requestMaterialExternalVideo(videoId:Int):Observable<UgcMainResponse>
    /**
     * id selects the video to which the upload request is sent.
     */
    fun requestMaterialExternalVideoUpload(id:Int,materialExternalUploadRequest: MaterialExternalUploadRequest):Observable<UgcMainResponse>
    fun requestUpdateImageCover(videoId:Int, request: UploadUgcImageUploadRequest):Observable<UgcMainResponse>
    /**
     * Takes a cover-selection request, where requestUpdateImageCover takes an image upload
     * request; both target the same video.
     */
    fun requestUpdateImageSelectCover(videoId:Int,request: MaterialExternalCoverSelectedRequest):Observable<UgcMainResponse>
}
