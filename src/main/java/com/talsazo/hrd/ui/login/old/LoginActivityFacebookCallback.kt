/*
 * Passes a successful Facebook login's access token string to LoginActivity.callLogin with
 * provider "facebook"; cancellation does nothing and errors are only logged.
 */
package com.talsazo.hrd.ui.login.old

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import logging2.Logger
import com.facebook.login.LoginResult

internal class LoginActivityFacebookCallback(activity: LoginActivity) : FacebookCallback<LoginResult> {
    var activity: LoginActivity

    override fun onSuccess(loginResult: LoginResult) {
        val token: String = loginResult.getAccessToken().getToken()
        activity.callLogin("facebook", token)
    }

    override fun onCancel() {}
    override fun onError(error: FacebookException) {
        Logger.d("Facebook onError. $error")
    }

    /**
     * Stores the constructor's activity so onSuccess can call back into it.
     */
    init {
        this.activity = activity
    }
}
