package com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.model.response.success.identification.Checkpoint
import com.talsazo.hrd.data.model.response.success.identification.IdentificationManagement
import com.talsazo.hrd.data.model.response.success.identification.IdentifyStatus

/**
 * View contract for the identity check screens: the learner's identification settings, the
 * checkpoint to photograph, the result of a photo check and the locked state.
 */
interface IdentificationPhotoView : BaseMvpView {
    fun setView(identificationManagement: IdentificationManagement)
    fun setViewCamera(checkpoint: Checkpoint, identifyStatus: IdentifyStatus?)
    fun setViewLock(checkpoint: Checkpoint, identifyStatus: IdentifyStatus)
    fun setLoadData(checkpoint: Checkpoint, identifyStatus: IdentifyStatus?)
    fun logout()
    fun onRequestTimeout()
}
