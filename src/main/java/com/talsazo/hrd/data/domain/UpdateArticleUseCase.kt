/*
 * Hands the whole ArticleRequest to the UGC repository's updateArticle and returns its response
 * observable unchanged, adding no scheduling or mapping of its own.
 */
package com.talsazo.hrd.data.domain

import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.data.model.request.ugc.ArticleRequest
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.repository.UGCRepository
import io.reactivex.Observable

class UpdateArticleUseCase (private val repository: UGCRepository): UseCase<ArticleRequest,UgcMainResponse>() {
    override  fun createObservable(request: ArticleRequest): Observable<UgcMainResponse> {
        return repository.updateArticle(request)
    }

}
