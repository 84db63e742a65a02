/*
 * Declares the calls that the session detail screen must answer for its presenter. These cover
 * colour and toolbar setup, the progress dialog, choosing the check-in or enroll bottom layout,
 * showing the session and its QR code, opening live chat, and the result dialogs.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.type.curriculum.detail

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseQrCode
import com.talsazo.hrd.data.model.response.success.classes.Session
import com.talsazo.hrd.data.model.response.success.live.Live

interface SessionDetailView : BaseMvpView {

    fun setViewColor(mDataManager: DataManager)

    fun setToolBar()

    fun setProgressDialog()

    fun showDialogProgress()

    fun hideDialogProgress()

    fun setCheckInBottomLayout()

    fun setEnrollBottomLayout()

    fun setSessionDetail(mSession: Session)

    fun setQRCode(mQrCode: BaseQrCode)

    fun startLiveChatActivity(mLive: Live)

    /**
     * After leaving an external conference: the server's message and the time it recorded.
     */
    fun showDialogSuccess(popupText: String, datetimeUpdate: String?)

    fun showDialogFail(message: String?)
}
