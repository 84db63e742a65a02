/*
 * Passes each ArticleRequest to its use case through onSubscribe and posts the success value into
 * a private MutableLiveData. That MutableLiveData is exposed only through a read-only LiveData.
 * The instance is its own Input, so callers reach the methods through input. Cancel and content
 * requests both signal on contentResponse, so an observer cannot tell which of the two finished.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talsazo.hrd.data.domain.ArticleUseCase
import com.talsazo.hrd.data.domain.CallArticleCancelContentRequestUseCase
import com.talsazo.hrd.data.domain.CallArticleContentRequestUseCase
import com.talsazo.hrd.data.domain.UpdateArticleUseCase
import com.talsazo.hrd.data.model.request.ugc.ArticleRequest
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse

class RequestApprovalViewModelImpl(
    private val updateArticleUseCase : UpdateArticleUseCase,
    private val callArticleContentRequestUseCase : CallArticleContentRequestUseCase,

    private val articleUseCase: ArticleUseCase,
    private val callArticleCancelContentRequestUseCase: CallArticleCancelContentRequestUseCase
    ) : RequestApprovalViewModel(),RequestApprovalViewModel.Input {

    private val _contentResponse = MutableLiveData<Unit>()
    override val contentResponse: LiveData<Unit>
        get() = _contentResponse


    private val _ugcMainResponse = MutableLiveData<UgcMainResponse>()
    override val ugcMainResponse: LiveData<UgcMainResponse>
        get() = _ugcMainResponse

    private val _article = MutableLiveData<UgcMainResponse>()
    override val article: LiveData<UgcMainResponse>
        get() = _article


    private val _updateArticle = MutableLiveData<UgcMainResponse>()
    override val updateArticle: LiveData<UgcMainResponse>
        get() = _updateArticle

    private val _updateArticleToEdit = MutableLiveData<UgcMainResponse>()
    override val updateArticleToEdit: LiveData<UgcMainResponse>
        get() = _updateArticleToEdit


    /**
     * Returns this object, because the class implements Input itself.
     */
    override val input: Input
        get() = this

    override fun getArticle(articleRequest: ArticleRequest, isUpdate: Boolean) {
        onSubscribe(articleUseCase.execute(articleRequest),{
            // postValue delivers on the main thread. If two results are posted before it runs,
            // observers see only the last one.
            if(isUpdate) _updateArticle.postValue(it) else _article.postValue(it)

        })
    }
    override fun callArticleCancelRequest(articleRequest: ArticleRequest) {
        onSubscribe(callArticleCancelContentRequestUseCase.execute(articleRequest),{
            // Unit carries no data. It only tells observers that the cancel request succeeded.
            _contentResponse.postValue(Unit)
        })
    }
    override fun callArticleContentRequest(articleRequest: ArticleRequest) {
        // This uses the same contentResponse signal as the cancel call.
        onSubscribe(callArticleContentRequestUseCase.execute(articleRequest),{
            _contentResponse.postValue(Unit)
        })
    }
    override fun updateArticle(updateRequest: ArticleRequest, isResponse: Boolean,isEdit :Boolean) {
        onSubscribe(updateArticleUseCase.execute(updateRequest),{
            // The flags are checked separately. If both are true, the same response goes to
            // ugcMainResponse and to updateArticleToEdit. If both are false, the response is
            // dropped.
            if(isResponse){
                 _ugcMainResponse.postValue(it)
            }
            if(isEdit)
                _updateArticleToEdit.postValue(it)
        })
    }


}
