/*
 * Lists the callbacks RegisterPresenter makes into the registration screen: setup steps, progress
 * and loading indicators, failure reporting, the terms and privacy dialog, and the move to the
 * main screen with the registered profile.
 */
package com.talsazo.hrd.ui.login.old.register

import com.talsazo.core.model.response.Profile
import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.register.Register
import com.talsazo.hrd.ui.main.content.minor.pdpa.model.response.PDPAResponse
import com.talsazo.hrd.ui.main.content.minor.pdpa.model.response.RegisterTermPublishResponse

interface RegisterView : BaseMvpView {

    fun setToolBar()

    fun setBaseFormAnswer()

    fun setProgressDialog()

    fun showDialogProgress()

    fun hideDialogProgress()

    fun setRegisterFail(message: String)

    fun saveAccessLogin()

    fun startMainActivity(mProfile: Profile)

    fun setBackgroundImage()

    fun setViewColor(mDataManager: DataManager)

    fun setDialogPDPA(pdpaResponse: PDPAResponse?, type: String)

    /**
     * Called only when the publish check succeeds, so both arguments come from one
     * callRegisterDetail run.
     */
    fun setRegisterDetail(mRegister: Register, registerTermPublishResponse: RegisterTermPublishResponse)

    fun setDict()
}
