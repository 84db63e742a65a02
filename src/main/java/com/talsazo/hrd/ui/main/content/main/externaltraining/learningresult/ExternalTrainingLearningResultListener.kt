/*
 * Callbacks the result rows use to pass file and certificate upload, delete and download actions
 * back to the screen.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult

interface ExternalTrainingLearningResultListener {
    fun onUploadFileClicked()
    fun onDeleteFileClicked(fileId: Int)
    fun onDownloadFileClicked(fileId: Int)
    fun onUploadCertificateClicked()
    fun onDeleteCertificateClicked(fileId: Int)
    fun onDownloadCertificateClicked(url: String)
}
