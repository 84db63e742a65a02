/*
 * Declares the calls an identity-check screen offers its presenter: showing the validated status,
 * the prepare, identify and error popups, choosing the OTP send method and updating its request
 * button, setting the photo, and then continuing to the material, resetting the flow or logging
 * out.
 */
package com.talsazo.hrd.ui.main.content.minor.identification

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.model.response.success.identification.ButtonOTPStatus
import com.talsazo.hrd.data.model.response.success.identification.Checkpoint
import com.talsazo.hrd.data.model.response.success.identification.IdentifyStatus

interface IdentificationView : BaseMvpView {
    fun setValidateComplete(mIdentify: IdentifyStatus)
    fun showPrepareIdentifyPopup(identificationStatus: IdentifyStatus, belongIn: Int)

    /**
     * The send method and the OTP button status are nullable, so the popup can be shown before
     * either is known.
     */
    fun showIdentificationPopup(
        mCheckPoint: Checkpoint,
        userSendMethod: Int?,
        mButtonOtpStatus: ButtonOTPStatus?,
        belongIn: Int
    )

    fun showIdentificationErrorPopup(userSendMethod: Int?)
    fun checkIdentificationStatusSectionAndSlot()
    fun setIdentificationPhoto(mCheckPoint: Checkpoint)
    fun checkSendOTPMethod(
        mCheckPoint: Checkpoint,
        isInProgress: Boolean,
        mButtonOtpStatus: ButtonOTPStatus? = null
    )

    fun updateRequestOTPBtn(mButtonOtpStatus: ButtonOTPStatus)
    fun continueMaterial()
    fun flowReset()

    fun logout()
}
