package com.talsazo.hrd.base

import com.talsazo.hrd.base.mvp.BaseMvpView
import java.io.File

/**
 * The view of a file download: told when the file has been saved, so it can open it.
 */
interface BaseFileView : BaseMvpView {
    fun setDownloadedFileCompleted(file: File)
}
