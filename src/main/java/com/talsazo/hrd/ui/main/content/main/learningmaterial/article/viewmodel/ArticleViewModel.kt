/*
 * Declares the article screen's view model contract: callers start work through input and observe
 * the results on the color, response, dataResponse and article LiveData streams.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.article.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.data.model.request.ugc.ArticleRequest
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.model.ui.ColorModel

abstract class ArticleViewModel : BaseViewModel2() {
    abstract val input: Input
    abstract val color: LiveData<List<ColorModel>>
    abstract val response: LiveData<Unit>
    abstract val dataResponse: LiveData<UgcMainResponse>
    abstract val article: LiveData<UgcMainResponse>

    interface Input {
        fun fetchColor()
        // isBack and isPost default here, so calls through Input get true and false when they are
        // left out.
        fun updateArticle(updateRequest: ArticleRequest, isBack: Boolean = true, isPost: Boolean = false)
        fun getArticle(id: Int)
    }
}
