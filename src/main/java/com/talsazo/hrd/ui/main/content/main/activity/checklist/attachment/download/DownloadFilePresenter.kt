/*
 * Downloads an upload by id on the IO scheduler and handles the result on the main thread: it
 * shows a downloading dialog and saves the response with ".zip" appended to the name, for example
 * "report" becomes "report.zip".
 */
package com.talsazo.hrd.ui.main.content.main.activity.checklist.attachment.download

import com.talsazo.hrd.base.BaseFilePresenter
import com.talsazo.hrd.custom.dialog.custom.DialogDownloadingCustom
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DownloadFilePresenter : BaseFilePresenter() {

    fun callActivityDownloadFile(uploadId: Int, fileName: String) {
        val disposable = mDataManager.callActivityDownload(uploadId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ fileReponse ->
                    dialog = DialogDownloadingCustom(this)
                    dialog.show(fragmentManager, DialogDownloadingCustom::class.java.name)
                    downloadCompleted = false
                    savetoDisk(fileReponse, fileName+".zip")

                }) { throwable -> mvpView?.showError(throwable) }
        // The subscription is stored so the base presenter can dispose of it.
        addDisposable(disposable)
    }
}
