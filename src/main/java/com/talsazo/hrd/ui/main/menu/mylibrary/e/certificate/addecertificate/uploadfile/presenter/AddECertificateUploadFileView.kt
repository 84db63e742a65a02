/*
 * Contract between the upload screen and its presenter; the listener is a LifecycleObserver, so it
 * can be registered on the screen's lifecycle.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile.presenter

import androidx.lifecycle.LifecycleObserver
import com.talsazo.hrd.core.LoadingContract
import java.io.File

interface AddECertificateUploadFileView {
    interface View : LoadingContract {
        fun uploadECertificateSuccess()
        fun setEditTextBackground(isError: Boolean)
        fun enableSaveButton()
    }

    interface ActiveListener : LifecycleObserver {
        /**
         * fileType decides the content type the file is stored with.
         */
        fun uploadECertificateToS3(file: File, fileType: String)
    }
}
