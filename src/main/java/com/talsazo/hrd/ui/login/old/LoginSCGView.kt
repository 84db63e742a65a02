/*
 * View side of LoginSCGAuthPresenter: shows an error or opens a login URL.
 */
package com.talsazo.hrd.ui.login.old

import com.talsazo.hrd.base.mvp.BaseMvpView

interface LoginSCGView : BaseMvpView {
    fun showErrorDialog(error: String)
    fun loginWithWebViewByURL(urlPath: String)
}
