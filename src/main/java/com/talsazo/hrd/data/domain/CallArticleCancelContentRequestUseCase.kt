/*
 * Use case that forwards an ArticleRequest to callArticleCancelContentRequest. Its observable
 * carries Unit, so subscribers learn only of success or error.
 */
package com.talsazo.hrd.data.domain

import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.data.model.request.ugc.ArticleRequest
import com.talsazo.hrd.data.repository.UGCRepository

import io.reactivex.Observable

class CallArticleCancelContentRequestUseCase(private val repository: UGCRepository) : UseCase<ArticleRequest,Unit>() {
    override fun createObservable(request: ArticleRequest): Observable<Unit> {
        return repository.callArticleCancelContentRequest(request)
    }
}
