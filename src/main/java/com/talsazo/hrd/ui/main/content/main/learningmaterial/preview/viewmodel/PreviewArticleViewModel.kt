/*
 * Defines the article preview contract: loads are requested through input, and both load variants
 * deliver their result on the single dataResponse stream.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.preview.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse

abstract class PreviewArticleViewModel : BaseViewModel2() {

    abstract val input: Input

    interface Input {
        fun getArticle(id: Int)
        fun getArticleNonCreator(id: Int)
    }

    abstract val dataResponse: LiveData<UgcMainResponse>

}
