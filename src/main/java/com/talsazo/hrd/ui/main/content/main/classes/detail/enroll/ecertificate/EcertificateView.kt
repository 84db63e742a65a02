/*
 * Declares what the e-certificate screen must do: colour itself from a DataManager, set its
 * toolbar and bottom layout, start a share intent, and show a certificate with its optional image.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ecertificate

import android.graphics.Bitmap
import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate

interface EcertificateView : BaseMvpView {

    fun setToolBar()

    fun setViewColor(mDataManager: DataManager)

    fun setCheckInBottomLayout()

    fun setShareImageIntent()

    /**
     * imageBitmap is null when the downloaded image could not be decoded.
     */
    fun setEcertificate(mEcertificate: Ecertificate, imageBitmap: Bitmap?)
}
