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
         * Takes an UploadUrlResponse, so fetchUploadUrlUseCase has to return its result first.
         */
        fun uploadFileUseCase(file: File, data: UploadUrlResponse)
        fun fetchUploadUrlUseCase(contentID: Int, contentType: String)
    }

    /**
     * Star-projected, so observers must cast the emitted values.
     */
    abstract val uploadStatus: LiveData<*>
    abstract val fileResize: LiveData<*>
    abstract val uploadUrlResponse: LiveData<*>
    abstract val isValidateLink: LiveData<*>
    abstract val embed: LiveData<*>
}
