/*
 * Loads audio UGC by passing only the CoverModel id to repository.callAudioUGC, converting each
 * raw response to UgcMainResponse through mapResponse, and returning the result as the Observable
 * that the UseCase base runs.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.domain

import com.talsazo.core.model.mapper.mapResponse
import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.repository.UGCRepository
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.model.CoverModel
import io.reactivex.Observable

class FetchAudioUGCUseCase(private val repository: UGCRepository) :
    UseCase<CoverModel, UgcMainResponse>() {

    override fun createObservable(request: CoverModel): Observable<UgcMainResponse> {
        return repository.callAudioUGC(request.id).map {
            it.mapResponse<UgcMainResponse>()
        }.toObservable()
    }
}
