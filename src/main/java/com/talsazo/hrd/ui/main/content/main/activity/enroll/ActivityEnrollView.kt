/*
 * Sets out what the enroll screen's MVP view must offer: showing and hiding a progress dialog,
 * setting colours and the bottom layout, showing a QR code, and receiving the loaded activity
 * data.
 */
package com.talsazo.hrd.ui.main.content.main.activity.enroll

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseCheckList
import com.talsazo.hrd.data.model.response.base.BaseQrCode
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.onboard.Information
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel

interface ActivityEnrollView : BaseMvpView {

    fun showDialogProgress()
    fun hideDialogProgress()

    // Main
    fun setProgressDialog()
    fun setViewColor(mDataManager: DataManager)
    fun setBottomLayout()
    fun setQrcode(mQrcode: BaseQrCode)

    /**
     * Delivers the same objects that ActivityEnrollAdapter.setAdapter takes. The public request
     * and challenge detail may be null.
     */
    fun setActivityEnroll(
            mActivity: Activity,
            mBaseCheckList: BaseCheckList,
            mInformation: Information,
            mPublicRequest: PublicRequest?,
            challengeDetail: ChallengeDetailSummaryModel?
    )
}
