/*
 * Declares the callbacks a splash screen view implements on top of BaseMvpView: moving to login,
 * main or a login web view, update prompts, version checks and a retry dialog.
 */
package com.talsazo.hrd.ui.login.splashscreen

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.model.response.success.version.Version

interface SplashScreenView : BaseMvpView {
    fun startLoginActivity(errorMessage: String? = null)
    fun startMainActivity()
    fun updateApp(isUpdate: Boolean)
    fun openUpdateVersionLink(url: String)
    fun showTryAgainDialog()
    fun checkVersion(packagesVersion: Version)
    fun callDictJWT()
    fun setIPAddress()
    fun startLoginWebView(existingDomain: String)
}
