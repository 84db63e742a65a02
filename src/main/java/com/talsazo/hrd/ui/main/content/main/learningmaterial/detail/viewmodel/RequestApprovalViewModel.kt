/*
 * Defines the view model for article approval. Callers start work through the Input methods and
 * read results from the LiveData properties. Each method takes an ArticleRequest.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.data.model.request.ugc.ArticleRequest
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse

abstract class RequestApprovalViewModel : BaseViewModel2() {
    interface Input {
        fun callArticleCancelRequest(articleRequest: ArticleRequest)
        fun callArticleContentRequest(articleRequest: ArticleRequest)
        /**
         * isUpdate decides which LiveData gets the fetched article: updateArticle when true,
         * article otherwise.
         */
        fun getArticle(articleRequest: ArticleRequest, isUpdate: Boolean = false)
        /**
         * The two flags pick where the result goes. When both are false, the result is not
         * published anywhere.
         */
        fun updateArticle(updateRequest: ArticleRequest,isResponse : Boolean =false,isEdit :Boolean =false)

    }
    abstract val contentResponse: LiveData<Unit>
    abstract val ugcMainResponse: LiveData<UgcMainResponse>
    abstract val article: LiveData<UgcMainResponse>
    abstract val updateArticle: LiveData<UgcMainResponse>
    abstract val updateArticleToEdit: LiveData<UgcMainResponse>

    abstract val input: Input
}
