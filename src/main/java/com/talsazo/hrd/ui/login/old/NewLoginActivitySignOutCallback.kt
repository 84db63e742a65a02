/*
 * Callback for an MSAL single-account sign-out; success does nothing and failures only log the
 * exception message.
 */
package com.talsazo.hrd.ui.login.old

import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import logging2.Logger

internal class NewLoginActivitySignOutCallback :
    ISingleAccountPublicClientApplication.SignOutCallback {
    override fun onSignOut() {

    }

    override fun onError(exception: MsalException) {
        Logger.d("singOutMsal error : " + exception.message)
    }
}
