/*
 * View contract for download screens that adds one dialog callback to BaseMvpView.
 */
package com.talsazo.hrd.ui.main.content.minor.attachment.download

import com.talsazo.hrd.base.mvp.BaseMvpView

interface DownloadView : BaseMvpView {

    fun showDialog()

}
