/*
 * Defines an upload screen's contract: three LiveData outputs for the view to observe, and an
 * Input whose actions start the S3 upload, the upload-record update and the PDF download.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.data.model.request.dashboard.UGCUploadRequest
import com.talsazo.storage.model.request.UploadUrlRequest
import java.io.File
import java.io.InputStream

abstract class UploadViewModel : BaseViewModel2() {

    abstract val uploadMultiple: LiveData<String>
    abstract val uploadSuccess: LiveData<Unit>
    abstract val pdfDownload: LiveData<InputStream?>
    abstract val input: Input

    interface Input {
        fun uploadS3(uploadUrlRequest: UploadUrlRequest, file: File)
        fun fetchUpdate(request: UGCUploadRequest)
        fun callDownloadPdf(url: String)
    }
}
