/*
 * Fetches one external video by id from the data source and exposes it as an Observable of the
 * shared UGC response type. It adds no mapping, validation or error handling of its own.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase

import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource.MaterialExternalVideoDataSource

import io.reactivex.Observable

class RequestMaterialExternalVideoUseCase(
    private val dataSource: MaterialExternalVideoDataSource
): UseCase<RequestMaterialExternalVideoUseCase.Request, UgcMainResponse>() {

    data class Request(val videoId: Int)

    override fun createObservable(request: Request): Observable<UgcMainResponse> = dataSource.requestMaterialExternalVideo(request.videoId)
}
