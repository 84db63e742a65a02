/*
 * Lists the calls the QR code screen answers: a progress dialog, colours and toolbar, then either
 * a success dialog or a failure dialog with a message.
 */
package com.talsazo.hrd.ui.main.qrcode

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.CheckIn

interface QRCodeView : BaseMvpView {
    fun hideDialogProgress()
    fun showDialogProgress()
    fun setProgressDialog()
    fun setViewColor(mDataManager: DataManager)
    fun setToolBar()
    /**
     * The check-in list and the check-in time may both be null; the type may not.
     */
    fun showDialogSuccess(mCheckInList: MutableList<CheckIn.CheckInList>?, type: String, datetimeCheckin: String?)
    fun showDialogFail(message: String)
}
