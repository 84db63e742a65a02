/*
 * Implements the article view model by passing each use case's result to onSubscribe and posting
 * what comes back to the matching LiveData. The instance is its own Input, so actions and outputs
 * share one object.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.article.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talsazo.hrd.data.domain.ArticleUseCase
import com.talsazo.hrd.data.domain.ColorUseCase
import com.talsazo.hrd.data.domain.UpdateArticleUseCase
import com.talsazo.hrd.data.model.request.ugc.ArticleRequest
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.model.ui.ColorModel

class ArticleViewModelImpl(
    private val colorUseCase: ColorUseCase,
    private val updateArticleUseCase: UpdateArticleUseCase,
    private val articleUseCase: ArticleUseCase
) :
    ArticleViewModel(), ArticleViewModel.Input {

    private val _color = MutableLiveData<List<ColorModel>>()
    override val color: LiveData<List<ColorModel>> = _color

    private val _response = MutableLiveData<Unit>()
    override val response: LiveData<Unit> = _response

    private val _dataResponse = MutableLiveData<UgcMainResponse>()
    override val dataResponse: LiveData<UgcMainResponse> = _dataResponse

    private val _article = MutableLiveData<UgcMainResponse>()
    override val article: LiveData<UgcMainResponse> = _article

    override val input: Input
        get() = this

    override fun getArticle(id: Int) {
        // Wraps the id in an ArticleRequest, the same request type that updates use.
        onSubscribe(
            articleUseCase.execute(
                ArticleRequest(
                    id
                )
            )
        ) {
            // postValue hands the value to the main thread; if several values arrive before it
            // runs, observers see only the last.
            _article.postValue(it)
        }
    }

    override fun fetchColor() {
        onSubscribe(
            colorUseCase.execute(Unit)
        ) {
            _color.postValue(it)
        }
    }

    /**
     * isPost wins over isBack: with both true only dataResponse gets the updated article, and with
     * both false the result is dropped and nothing is posted.
     */
    override fun updateArticle(updateRequest: ArticleRequest, isBack: Boolean, isPost: Boolean) {
        onSubscribe(
            updateArticleUseCase.execute(updateRequest)
        ) {
            if (isPost) {
                _dataResponse.postValue(it)
            } else if (isBack) {
                // Signals with Unit only and leaves out the returned article.
                _response.postValue(Unit)
            }
        }
    }
}
