/*
 * Declares an abstract view model for cover editing. Commands enter through Input, and results
 * come back through the read-only LiveData properties. Input fetches content by type, updates
 * content and handles upload steps. Each LiveData property is exposed only as read-only, so
 * subclasses decide how and when values are posted.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.viewmodel

import androidx.lifecycle.LiveData

import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.data.model.request.ugc.ArticleRequest
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.model.CoverModel
import com.talsazo.storage.model.request.UploadUrlRequest
import com.talsazo.storage.model.response.UploadUrlResponse

import java.io.File

abstract class CoverViewModel : BaseViewModel2() {
    abstract val input : Input
    /**
     * Carries a success flag for a file upload.
     */
    abstract val uploadSuccess : LiveData<Boolean>
    abstract val updateSelectResponse : LiveData<UgcMainResponse>
    abstract val updateResponse : LiveData<UgcMainResponse>
    abstract val dataResponse : LiveData<UgcMainResponse>
    /**
     * Emits UploadUrlResponse, the same type that uploadFileUseCase takes as its second argument.
     */
    abstract val urlUploadResponse : LiveData<UploadUrlResponse>

    interface Input {
        // Takes the file together with an UploadUrlResponse, so an upload needs one of those
        // responses first.
        fun uploadFileUseCase(file: File, data: UploadUrlResponse)
        // Article updates take an ArticleRequest, while the other content types take a CoverModel.
        fun updateArticle(updateRequest: ArticleRequest, isUpdate : Boolean = false)
        // isUpdate defaults to false on each update method, so callers pass true only when they
        // need it.
        fun updateFlashCardUGC(updateRequest: CoverModel, isUpdate : Boolean = false)
        fun updateVideoUGC(updateRequest: CoverModel, isUpdate : Boolean = false)
        fun updateAudioUGC(updateRequest: CoverModel, isUpdate : Boolean = false)
        fun fetchUploadUrlUseCase(request: UploadUrlRequest)
        // The fetches take only a content id. Each content type has its own method.
        fun fetchFlashCardUGC(id: Int)
        fun fetchVideoUGC(id: Int)
        fun fetchAudioUGC(id: Int)
        fun fetchDocumentUGC(id: Int)
        fun getArticle(id: Int)
    }

}
