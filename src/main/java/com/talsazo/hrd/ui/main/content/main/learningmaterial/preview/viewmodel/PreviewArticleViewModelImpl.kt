/*
 * Implements the preview contract as its own input, so getArticle and getArticleNonCreator run
 * different use cases but post to the same LiveData.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.preview.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talsazo.hrd.data.domain.ArticleUseCase
import com.talsazo.hrd.data.domain.GetPreviewArticleUseCase
import com.talsazo.hrd.data.model.request.ugc.ArticleRequest
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse

class PreviewArticleViewModelImpl(
    private val previewArticleUseCase: GetPreviewArticleUseCase,
    private val articleUseCase: ArticleUseCase
) : PreviewArticleViewModel(), PreviewArticleViewModel.Input {

    override val dataResponse: LiveData<UgcMainResponse> get() = _dataResponse
    private val _dataResponse: MutableLiveData<UgcMainResponse> = MutableLiveData()

    /**
     * Returning this routes input calls straight to the overrides below.
     */
    override val input: Input
        get() = this

    override fun getArticle(id: Int) {
        onSubscribe(articleUseCase.execute(ArticleRequest(id))) {
            // postValue may run off the main thread; if two loads finish before delivery,
            // observers see only the later result.
            _dataResponse.postValue(it)
        }
    }

    override fun getArticleNonCreator(id: Int) {
        onSubscribe(previewArticleUseCase.execute(ArticleRequest(id))) {
            _dataResponse.postValue(it)
        }
    }

}
