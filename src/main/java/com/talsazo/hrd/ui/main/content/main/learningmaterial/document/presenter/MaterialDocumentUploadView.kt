/*
 * Declares the contract for the document upload screen. The View side receives commands to show or
 * hide upload progress and loading, show errors, display the PDF, start a download, update the
 * download permission and move to the approval page. The UserActiveListener side is the presenter,
 * which the view calls to fetch details, upload, post, cancel, and store or read the current
 * UgcMainResponse.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.presenter

import androidx.lifecycle.LifecycleObserver

import com.talsazo.hrd.core.LoadingContract
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse

interface MaterialDocumentUploadView {
    interface View : LoadingContract {
        fun setUpViewDocumentDetail()

        fun hideProgressUpload()

        fun showProgressUpload(progress: Int)

        fun setPdf()

        fun navigateToApprovePage(response: UgcMainResponse)

        fun fetchDownload(url: String)

        fun updateAllowDownload(isAllowDownload: Boolean)

        fun showLoading()

        fun hideLoading()

        fun showError(error: Throwable)
    }

    /**
     * Extending LifecycleObserver lets the presenter be registered on the view's lifecycle.
     */
    interface UserActiveListener : LifecycleObserver {
        fun getDocumentDetail()

        fun uploadDocument(bufferArray: ArrayList<ByteArray>, bufferArrayIndex: Int)

        fun postDocument()

        fun cancelUpload()
        
        /**
         * Accepts null, so the stored response can be cleared; getUgcResponse then returns null.
         */
        fun setUgcResponse(response: UgcMainResponse?)

        fun getUgcResponse(): UgcMainResponse?
    }
}
