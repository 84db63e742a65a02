/*
 * Loads and saves cover data for learning materials of several kinds (article, video, audio, flash
 * card, document) and uploads a cover file in two steps. Every fetch posts its result into the one
 * shared dataResponse, so the fetch that finishes last sets the value observers see. Updates post
 * to updateSelectResponse or updateResponse, chosen by their isUpdate flag. An upload first calls
 * fetchUploadUrlUseCase to get an UploadUrlResponse, then passes that response with the file to
 * uploadFileUseCase, which reports a Boolean through uploadSuccess. Fetches and updates are handed
 * to onSubscribe, while the two upload calls run as coroutines in viewModelScope and post only on
 * success.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsazo.hrd.data.domain.ArticleUseCase
import com.talsazo.hrd.data.domain.UpdateArticleUseCase
import com.talsazo.hrd.data.model.request.ugc.ArticleRequest
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.domain.FetchAudioUGCUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.domain.FetchDocumentUGC
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.domain.FetchFlashCardUGCUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.domain.FetchVideoUGCUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.domain.UpdateAudioUGCUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.domain.UpdateFlashCardUGCUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.domain.UpdateVideoUGCUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.model.CoverModel
import com.talsazo.storage.domain.UploadImagesUseCase
import com.talsazo.storage.domain.UploadUrlUseCase
import com.talsazo.storage.model.request.UploadUrlRequest
import com.talsazo.storage.model.response.UploadUrlResponse
import kotlinx.coroutines.launch
import java.io.File

/**
 * Implements both the view model and its Input, so the input property returns this same object.
 */
class CoverViewModelImpl(
    private val articleUseCase: ArticleUseCase,
    private val updateArticleUseCase: UpdateArticleUseCase,
    private val fetchVideoUGCUseCase: FetchVideoUGCUseCase,
    private val updateVideoUGCUseCase: UpdateVideoUGCUseCase,
    private val fetchAudioUGCUseCase: FetchAudioUGCUseCase,
    private val updateAudioUGCUseCase: UpdateAudioUGCUseCase,
    private val fetchFlashCardUGCUseCase: FetchFlashCardUGCUseCase,
    private val updateFlashCardUGCUseCase: UpdateFlashCardUGCUseCase,
    private val fetchDocumentUGC: FetchDocumentUGC,
    private val fetchUploadUrlUseCase: UploadUrlUseCase,
    private val uploadFileUseCase: UploadImagesUseCase
) : CoverViewModel(), CoverViewModel.Input {

    /**
     * Shared by all five fetch methods, so a value here does not say which kind of material
     * produced it.
     */
    private val _dataResponse = MutableLiveData<UgcMainResponse>()
    override val dataResponse: LiveData<UgcMainResponse> get() = _dataResponse

    private val _updateResponse = MutableLiveData<UgcMainResponse>()
    override val updateResponse: LiveData<UgcMainResponse> get() = _updateResponse

    /**
     * Gets update results when the caller passes isUpdate as true; otherwise they go to
     * _updateResponse.
     */
    private val _updateSelectResponse = MutableLiveData<UgcMainResponse>()
    override val updateSelectResponse: LiveData<UgcMainResponse> get() = _updateSelectResponse

    /**
     * Unlike the three fields above, this one is exposed as mutable; its value is the response the
     * caller passes to uploadFileUseCase.
     */
    override val urlUploadResponse = MutableLiveData<UploadUrlResponse>()


    /**
     * Holds the response's isSuccessful flag and stays unset until an upload call succeeds.
     */
    override val uploadSuccess: MutableLiveData<Boolean> = MutableLiveData()

    override val input: Input
        get() = this

    /**
     * Here CoverModel wraps only the id; updateAudioUGC also takes a CoverModel as its request.
     */
    override fun fetchAudioUGC(id: Int) {
        onSubscribe(fetchAudioUGCUseCase.execute(CoverModel(id))) {
            _dataResponse.postValue(it)
        }
    }

    override fun fetchDocumentUGC(id: Int) {
        onSubscribe(fetchDocumentUGC.execute(CoverModel(id))) {
            _dataResponse.postValue(it)
        }
    }

    override fun fetchFlashCardUGC(id: Int) {
        onSubscribe(fetchFlashCardUGCUseCase.execute(CoverModel(id))) {
            _dataResponse.postValue(it)
        }
    }

    /**
     * Only onSuccess posts, so if the call fails, urlUploadResponse keeps its previous value and
     * observers get nothing new.
     */
    override fun fetchUploadUrlUseCase(request: UploadUrlRequest) {
        viewModelScope.launch {
            fetchUploadUrlUseCase.execute(request).onSuccess {
                urlUploadResponse.postValue(it)
            }
        }
    }
    override fun fetchVideoUGC(id: Int) {
        onSubscribe(fetchVideoUGCUseCase.execute(CoverModel(id))) {
            _dataResponse.postValue(it)
        }
    }

    /**
     * Articles use ArticleRequest rather than CoverModel, both here and in updateArticle.
     */
    override fun getArticle(id: Int) {
        onSubscribe(articleUseCase.execute(ArticleRequest(id))) {
            _dataResponse.postValue(it)
        }
    }

    /**
     * A true isUpdate posts to updateSelectResponse and a false one to updateResponse; the audio,
     * flash card and video updates follow the same rule.
     */
    override fun updateArticle(updateRequest: ArticleRequest, isUpdate: Boolean) {
        onSubscribe(updateArticleUseCase.execute(updateRequest)) {
            if (isUpdate)
                _updateSelectResponse.postValue(it)
            else
                _updateResponse.postValue(it)
        }

    }

    override fun updateAudioUGC(updateRequest: CoverModel, isUpdate: Boolean) {
        onSubscribe(updateAudioUGCUseCase.execute(updateRequest)) {
            if (isUpdate)
                _updateSelectResponse.postValue(it)
            else
                _updateResponse.postValue(it)
        }
    }

    override fun updateFlashCardUGC(updateRequest: CoverModel, isUpdate: Boolean) {
        onSubscribe(updateFlashCardUGCUseCase.execute(updateRequest)) {
            if (isUpdate)
                _updateSelectResponse.postValue(it)
            else
                _updateResponse.postValue(it)
        }
    }

    override fun updateVideoUGC(updateRequest: CoverModel, isUpdate: Boolean) {
        onSubscribe(updateVideoUGCUseCase.execute(updateRequest)) {
            if (isUpdate)
                _updateSelectResponse.postValue(it)
            else
                _updateResponse.postValue(it)
        }
    }

    /**
     * data to file builds a Pair with the URL response first and the file second. If execute
     * succeeds but the response is not successful, false is posted; if execute fails, nothing is
     * posted.
     */
    override fun uploadFileUseCase(file: File, data: UploadUrlResponse) {
        viewModelScope.launch {
            uploadFileUseCase.execute(data to file).onSuccess {
                uploadSuccess.postValue(it.isSuccessful)
            }
        }
    }

}
