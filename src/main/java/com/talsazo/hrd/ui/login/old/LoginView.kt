/*
 * Callbacks a login presenter drives on its screen: opening the main screen with a profile,
 * showing PDPA dialogs, reporting inactive, credential or missing-field errors, and routing to
 * account-locked, reset-password or email-confirm flows.
 */
package com.talsazo.hrd.ui.login.old

import com.talsazo.core.model.response.Profile
import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.ui.main.content.minor.pdpa.model.response.PDPAResponse

interface LoginView : BaseMvpView {
    fun startMainActivity(mProfile: Profile)
    fun setDialogPDPA(pdpaResponse: PDPAResponse?, type: String)
    fun showErrorInactive()
    fun showErrorUsernamePassword(detail: String)
    fun startAccountLocked(detail: String)
    fun showErrorMissingField()
    fun startResetPasswordActivity(token: String)
    fun startAccountEmailConfirmActivity()
    fun callJwtLoginMobile(isRemember: Boolean, username: String, password: String)
}
