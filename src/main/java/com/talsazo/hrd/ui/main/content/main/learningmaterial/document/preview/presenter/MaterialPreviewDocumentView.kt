/*
 * Contract between the preview screen and its presenter. The screen implements View to receive the
 * PDF and loading calls, and it triggers the actions declared in ActiveListener.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview.presenter

import androidx.lifecycle.LifecycleObserver
import com.talsazo.hrd.core.LoadingContract
import java.io.InputStream

interface MaterialPreviewDocumentView {

    interface View : LoadingContract {
        fun setPdf(byteStream: InputStream)
        fun onDownloadPdfSuccess()
    }

    interface ActiveListener  : LifecycleObserver {
        fun downloadPdf()
        fun savePdfFileToDevice()
    }
}
