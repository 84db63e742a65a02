/*
 * Implements UgcViewModel by running the upload router use case inside viewModelScope, so the work
 * is cancelled when the view model is cleared. input returns this same instance, so callers reach
 * uploadFileUseCase through it.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.ugc

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsazo.storage.domain.UploadFileRouterUseCase
import com.talsazo.storage.domain.UploadUrlUseCase
import com.talsazo.storage.model.request.UploadUrlRequest
import java.io.File
import kotlinx.coroutines.launch

class UgcViewModelImpl(
    private val fetchUploadUrlUseCase: UploadUrlUseCase,
    private val uploadFileUseCase: UploadFileRouterUseCase

) : UgcViewModel(), UgcViewModel.Input {

    override val uploadUrlResponse: LiveData<Any?>
        get() = _uploadUrlResponse

    private val _uploadUrlResponse = MutableLiveData<Any?>()


    override val uploadStatus: LiveData<Any?>
        get() = _uploadStatus

    private val _uploadStatus = MutableLiveData<Any?>()

    override val input: Input
        get() = this

    override fun uploadFileUseCase(file: File, data: UploadUrlRequest, onSuccess: () -> Unit) {
        viewModelScope.launch {
            // Request and file travel as one Pair; the first lambda runs the caller's callback,
            // while the second stores its argument in uploadStatus for observers.
            uploadFileUseCase.execute(data to file)
                .onSuccess({
                    onSuccess.invoke()
                }, {
                    _uploadStatus.value = it
                })
        }
    }
}
