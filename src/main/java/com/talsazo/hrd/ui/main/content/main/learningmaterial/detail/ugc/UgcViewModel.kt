/*
 * Declares the UGC upload view model's contract: an upload call reached through input, plus two
 * observable results exposed as untyped LiveData.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.ugc

import androidx.lifecycle.LiveData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.storage.model.request.UploadUrlRequest
import java.io.File

abstract class UgcViewModel : BaseViewModel2() {

    interface Input {
        fun uploadFileUseCase(file: File, data: UploadUrlRequest, onSuccess: () -> Unit)
    }

    abstract val uploadUrlResponse: LiveData<Any?>

    abstract val uploadStatus: LiveData<Any?>

    abstract val input: Input
}
