/*
 * Downloads a PDF from a URL into the given file and reports percentage progress to the
 * presenter's view on the main thread. Any exception hides the progress indicator and passes the
 * error to the view.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import com.talsazo.storage.utils.FileDownloader
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun downloadPdf(
        presenter: LearningMaterialDetailPresenter,
        url: String,
        file: File
) {
    try {
        FileDownloader.download(url, file.absolutePath) { downloaded, total ->
            // Percentage of bytes received, shown on the main thread
            val progress = (downloaded * 100 / total).toInt()
            withContext(Dispatchers.Main) {
                presenter.mvpView?.updateDownloadPdfProgress(progress)
            }
        }
    } catch (e: Exception) {
        // mvpView is nullable, so each of these calls is skipped when no view is attached.
        presenter.mvpView?.hideDownloadPdfProgress()
        presenter.mvpView?.showError(e)
    }
}
