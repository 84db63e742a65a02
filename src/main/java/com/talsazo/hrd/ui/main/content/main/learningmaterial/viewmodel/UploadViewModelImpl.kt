/*
 * Runs each Input action as a coroutine in viewModelScope and posts to its LiveData only from the
 * callback passed to onSuccess or onSubscribe. Nothing is posted on any other outcome.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsazo.hrd.data.model.request.dashboard.UGCUploadRequest
import com.talsazo.hrd.data.repository.UGCUploadRepository
import com.talsazo.storage.domain.UploadFileRouterUseCase
import com.talsazo.storage.model.request.UploadUrlRequest
import kotlinx.coroutines.launch
import java.io.File
import java.io.InputStream
import storage.StorageApi

class UploadViewModelImpl(
    private val uploadFileUseCase: UploadFileRouterUseCase,
    private val UGCUploadRepository: UGCUploadRepository,
    private val storageRepository: StorageApi,
) : UploadViewModel(), UploadViewModel.Input {

    private val _uploadMultiple = MutableLiveData<String>()
    override val uploadMultiple: LiveData<String> = _uploadMultiple

    override val uploadSuccess = MutableLiveData<Unit>()
    override val pdfDownload = MutableLiveData<InputStream?>()

    override fun uploadS3(uploadUrlRequest: UploadUrlRequest, file: File) {
        viewModelScope.launch {
            uploadFileUseCase.execute(Pair(uploadUrlRequest, file)).onSuccess {
                // The file name is posted, not the request. postValue keeps only the newest
                // pending value, so two uploads finishing back to back may reach observers as one
                // name.
                _uploadMultiple.postValue(file.name)
            }
        }
    }

    override fun fetchUpdate(request: UGCUploadRequest) {
        viewModelScope.launch {
            UGCUploadRepository.fetchUpdate(request).onSuccess {
                uploadSuccess.postValue(Unit)
            }
        }
    }

    override fun callDownloadPdf(url: String) {
        viewModelScope.launch {
            storageRepository.callDownloadFile(url).onSubscribe {
                // The posted value is null when the response has no body. The observer must read
                // and close the stream.
                pdfDownload.postValue(it.body()?.byteStream())
            }
        }
    }

    /**
     * Returns this same instance, so calls through input act on this ViewModel's state.
     */
    override val input: Input
        get() = this
}
