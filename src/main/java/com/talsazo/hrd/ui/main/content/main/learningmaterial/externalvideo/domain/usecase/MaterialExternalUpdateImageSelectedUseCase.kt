/*
 * Chooses an existing cover for a video by forwarding an image id or a YouTube id to the data
 * source. The Request maps straight into the serialized body, and the video id travels as a
 * separate argument.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase

import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource.MaterialExternalVideoDataSource
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.MaterialExternalCoverSelectedRequest

import io.reactivex.Observable

class MaterialExternalUpdateImageSelectedUseCase(
    private val dataSource: MaterialExternalVideoDataSource
): UseCase<MaterialExternalUpdateImageSelectedUseCase.Request, UgcMainResponse>() {

    data class Request(val videoId: Int, val imageId: Int? = null, val youtubeId: String? = null)

    /**
     * The arguments are positional, with youtubeId first and imageId second, matching the body
     * constructor's order. Swapping them would send the wrong values under each JSON key.
     */
    override fun createObservable(request: Request): Observable<UgcMainResponse> = dataSource.requestUpdateImageSelectCover(
        videoId = request.videoId,
        request = MaterialExternalCoverSelectedRequest(request.youtubeId, request.imageId)
    )
}
