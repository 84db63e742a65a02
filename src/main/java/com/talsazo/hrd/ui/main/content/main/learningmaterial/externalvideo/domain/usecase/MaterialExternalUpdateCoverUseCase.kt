/*
 * Sends a new cover image for an existing video through the data source. It wraps the image string
 * in an upload request and passes the video id alongside. It returns the data source's Observable
 * unchanged, so threading and errors follow that source.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase

import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.data.model.request.UploadUgcImageUploadRequest
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource.MaterialExternalVideoDataSource

import io.reactivex.Observable

class MaterialExternalUpdateCoverUseCase(
    private val dataSource: MaterialExternalVideoDataSource
): UseCase<MaterialExternalUpdateCoverUseCase.Request, UgcMainResponse>() {

    data class Request(val videoId: Int, val image: String)

    override fun createObservable(request: Request): Observable<UgcMainResponse> = dataSource.requestUpdateImageCover(
        videoId = request.videoId,
        request = UploadUgcImageUploadRequest(image = request.image)
    )
}
