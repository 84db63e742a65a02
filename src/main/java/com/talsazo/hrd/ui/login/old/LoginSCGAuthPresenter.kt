/*
 * Picks a web login URL from the stored ConfigLoginCustomData10ValueType and passes it to the
 * attached LoginSCGView, or asks the view to show an error. LSP reads lsp_login_url and SCG reads
 * login_url.
 */
package com.talsazo.hrd.ui.login.old

import android.webkit.URLUtil
import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.di.ConfigPersistent
import com.talsazo.preference.model.ConfigLoginCustomDataValueType.ConfigLoginCustomData10ValueType
import org.koin.core.component.KoinComponent

@ConfigPersistent
class LoginSCGAuthPresenter(val dataManager: DataManager) :
    BaseContract<LoginSCGView>(), KoinComponent {
    fun startLoginWebViewOfSCG(loginType: SCGLoginType) {
        val configLoginCustomData10ValueType: ConfigLoginCustomData10ValueType? =
            dataManager.configLoginCustomData.configLoginCustomData10ValueType
        val loginURL: String? = when (loginType) {
            SCGLoginType.LSP -> configLoginCustomData10ValueType?.lsp_login_url ?: ""
            SCGLoginType.SCG -> configLoginCustomData10ValueType?.login_url ?: ""
        }
        // A missing config or field becomes "", which fails isNotEmpty, and non-empty text must
        // also pass URLUtil.isValidUrl. With no view attached, neither branch reaches a view.
        if (loginURL!!.isNotEmpty() && URLUtil.isValidUrl(loginURL)) {
            mvpView?.loginWithWebViewByURL(loginURL)
        } else {
            // The error text is the dictionary entry for key contact_admin.
            val error: String =
                dataManager.getDict("contact_admin")
            mvpView?.showErrorDialog(error)
        }
    }


}
