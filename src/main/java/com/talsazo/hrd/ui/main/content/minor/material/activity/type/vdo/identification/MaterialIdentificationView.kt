/*
 * Declares the callbacks a presenter uses to drive this screen's identification flow: the
 * checkpoint photo, the OTP request button, status results, popups, reset, timeout and logout. It
 * extends BaseMvpView and has no state or logic, so the order of these updates is set by the
 * caller and the implementing screen.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo.identification

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.model.response.success.identification.ButtonOTPStatus
import com.talsazo.hrd.data.model.response.success.identification.Checkpoint
import com.talsazo.hrd.data.model.response.success.identification.IdentifyStatus

interface MaterialIdentificationView : BaseMvpView {

    fun setIdentificationPhoto(checkpoint: Checkpoint)
    fun updateRequestOTPBtn(mButtonOTPStatus: ButtonOTPStatus)
    fun setIdentificationStatusResult(mIdentifyStatus: IdentifyStatus?, isVDOEndFullScreen: Boolean, isStamp: Boolean)
    fun flowReset()
    fun onRequestTimeout()
    fun showIdentificationErrorPopup(userSendMethod: Int?)
    fun showIdentificationPopup(mCheckpoint: Checkpoint, userSendMethod: Int?, mButtonOTPStatus: ButtonOTPStatus?)
    fun setIdentifyPopup(mIdentifyStatus: IdentifyStatus, belongIn: Int, isFormRecheck: Boolean)
    fun setValidateComplete(newIdentifyStatus: IdentifyStatus, belongIn: Int)
    fun logout()
    /**
     * These defaults apply to callers that use the interface type, so leaving out the last
     * argument passes null; Kotlin does not let an override declare its own defaults.
     */
    fun checkSendOTPMethod(checkpoint: Checkpoint, isInProgress: Boolean, mButtonOTPStatus: ButtonOTPStatus? = null)
    fun checkIdentifyStatusOnVdoEnded(isVDOEndFullScreen: Boolean = false, isStamp: Boolean = false)
    fun stopMaterialAndCallCheckpoint()
    fun stampAndLogout()
}
