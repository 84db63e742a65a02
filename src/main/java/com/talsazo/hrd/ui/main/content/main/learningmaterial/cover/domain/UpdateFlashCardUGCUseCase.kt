/*
 * Sends the whole CoverModel to repository.updateFlashCardUGC and returns its Observable as is;
 * unlike the fetch use cases, no mapResponse step runs, so the repository emits UgcMainResponse
 * directly.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.domain

import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.repository.UGCRepository
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.model.CoverModel
import io.reactivex.Observable

class UpdateFlashCardUGCUseCase(private val repository: UGCRepository) :
    UseCase<CoverModel, UgcMainResponse>() {

    override fun createObservable(request: CoverModel): Observable<UgcMainResponse> {
        return repository.updateFlashCardUGC(request)
    }
}
