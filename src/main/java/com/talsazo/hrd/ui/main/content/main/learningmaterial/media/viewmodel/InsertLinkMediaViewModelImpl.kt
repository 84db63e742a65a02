/*
 * Backs a screen that attaches media to a learning article: it requests an upload URL, compresses
 * an image, uploads a file and checks typed links. Every operation runs asynchronously, on
 * viewModelScope coroutines or, for YouTube links, an Rx chain. Each reports only by posting to a
 * private MutableLiveData, which the matching override exposes read-only. A caller uploads by
 * first observing an UploadUrlResponse from fetchUploadUrlUseCase, then passing it with the file
 * to uploadFileUseCase.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.media.viewmodel

import android.app.Application
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsazo.hrd.extension.formatYoutubeIdToHtmlYoutubeView
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase.GetYoutubeIdFromURLUseCase
import com.talsazo.storage.domain.UploadImagesUseCase
import com.talsazo.storage.domain.UploadUrlUseCase
import com.talsazo.storage.model.ACL
import com.talsazo.storage.model.request.UploadUrlRequest
import com.talsazo.storage.model.response.UploadUrlResponse
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.quality
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging2.Logger

class InsertLinkMediaViewModelImpl(
    private val fetchUploadUrlUseCase: UploadUrlUseCase,
    private val uploadFileUseCase: UploadImagesUseCase,
    private val application: Application,
    private val getYoutubeIdFromURLUseCase: GetYoutubeIdFromURLUseCase
) :
    InsertLinkMediaViewModel(),
    InsertLinkMediaViewModel.Input {

    /**
     * The object path is learn/article/<contentID>/<random UUID>.<subtype>, so "image/png" for
     * content 7 gives learn/article/7/<uuid>.png. A contentType without a slash is used whole as
     * the extension.
     */
    override fun fetchUploadUrlUseCase(contentID: Int, contentType: String) {
        val uuid = UUID.randomUUID()
        val extension = contentType.split("/").last()
        val path = "learn/article/$contentID/$uuid.$extension"
        val request = UploadUrlRequest(ACL.Public.value, contentType, filePath = path)
        viewModelScope.launch {
            // Only success is handled, so a failed request posts nothing and observers keep any
            // earlier value.
            fetchUploadUrlUseCase.execute(request).onSuccess {
                _uploadUrlResponse.postValue(it)
            }
        }
    }

    /**
     * The class implements Input itself, so input returns this view model.
     */
    override val input: Input
        get() = this

    override val uploadUrlResponse: LiveData<UploadUrlResponse>
        get() = _uploadUrlResponse

    override val isValidateLink: LiveData<Boolean>
        get() = _isValidateLink

    override val embed: LiveData<String>
        get() = _embed

    override val uploadStatus: LiveData<Boolean>
        get() = _uploadStatus

    override val fileResize: LiveData<File>
        get() = _fileResize

    override fun resizeImage(file: File) {
        viewModelScope.launch {
            // Compression runs on the IO dispatcher, which is why postValue is used instead of
            // setting the value directly.
            withContext(Dispatchers.IO) {
                // The compressed copy made with quality 80 is what gets posted, not the original
                // file.
                val compressedImg: File = Compressor.compress(application, file) {
                    quality(80)
                }
                _fileResize.postValue(compressedImg)
            }
        }
    }

    override fun uploadFileUseCase(
        file: File,
        data: UploadUrlResponse
    ) {
        viewModelScope.launch {
            // False is posted when the call completes with an unsuccessful response, and also
            // when execute itself fails.
            uploadFileUseCase.execute(Pair(data, file)).onSuccess({
                if (it.isSuccessful) {
                    _uploadStatus.postValue(true)
                } else {
                    _uploadStatus.postValue(false)
                }
            }, {
                _uploadStatus.postValue(false)
            })
        }
    }

    override fun validateEmbed(link: String) {
        val input = GetYoutubeIdFromURLUseCase.Request(link)
        // The use case emits pairs whose two parts are passed to formatYoutubeIdToHtmlYoutubeView.
        // On error the link is only logged and embed gets no new value. The subscription is kept
        // in compositeDisposable.
        getYoutubeIdFromURLUseCase.execute(input)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    val embed = formatYoutubeIdToHtmlYoutubeView(it.first, it.second)
                    _embed.postValue(embed)
                },
                onError = {
                    Logger.tag("invalid youtube link from ugc article.").d(link)
                }
            )
            .addTo(compositeDisposable)
    }

    override fun validateLink(link: String) {
        // An empty link is reported as valid; any other text must match Patterns.WEB_URL as a
        // whole.
        if (link.isEmpty()) {
            _isValidateLink.postValue(true)
            return
        }
        val res = Patterns.WEB_URL.matcher(link).matches()
        _isValidateLink.postValue(res)
    }

    /**
     * These backing fields are declared after the getters, which is fine because the getters read
     * them only when called.
     */
    private val _isValidateLink = MutableLiveData<Boolean>()
    private val _embed = MutableLiveData<String>()
    private val _uploadUrlResponse = MutableLiveData<UploadUrlResponse>()
    private val _uploadStatus = MutableLiveData<Boolean>()
    private val _fileResize = MutableLiveData<File>()
}
