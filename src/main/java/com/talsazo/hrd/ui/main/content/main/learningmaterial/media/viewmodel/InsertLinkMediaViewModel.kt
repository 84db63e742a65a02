/*
 * Defines the contract for a screen that inserts links or media. Callers send requests through
 * input and observe outcomes through the LiveData values.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.media.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.storage.model.response.UploadUrlResponse
import java.io.File

abstract class InsertLinkMediaViewModel : BaseViewModel2() {

    abstract val input: Input

    interface Input {
        fun validateLink(link: String)
        fun validateEmbed(link: String)
        fun resizeImage(file: File)
        /**
         * Needs an UploadUrlResponse, such as one delivered through uploadUrlResponse after
         * fetchUploadUrlUseCase.
         */
        fun uploadFileUseCase(file: File, data: UploadUrlResponse)
        fun fetchUploadUrlUseCase(contentID: Int, contentType: String)
    }

    abstract val uploadStatus: LiveData<Boolean>
    abstract val fileResize: LiveData<File>
    abstract val uploadUrlResponse: LiveData<UploadUrlResponse>
    abstract val isValidateLink: LiveData<Boolean>
    abstract val embed: LiveData<String>
}
