/*
 * Extends BaseMvpView with the download callbacks for the file view: showing and dismissing the
 * dialog, updating progress, and receiving the finished file.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.file

import com.talsazo.hrd.base.mvp.BaseMvpView
import java.io.File

interface MaterialFileView : BaseMvpView {

    fun setDialogDownload()
    fun setDownloadedFileCompleted(file: File)
    fun dismissDialog()
    fun setProgress(progress: Int)
}
