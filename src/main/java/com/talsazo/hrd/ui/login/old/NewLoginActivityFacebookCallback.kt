package com.talsazo.hrd.ui.login.old

import U4.n_2
import com.facebook.FacebookException
import logging2.Logger
import t5.z_2

/**
 * On success, passes the Facebook access token to the activity's "facebook" login. Cancel does
 * nothing and errors are only logged.
 */
internal class NewLoginActivityFacebookCallback(activity: NewLoginActivity) :
    n_2<z_2> {
    var activity: NewLoginActivity

    override fun onSuccess(loginResult: z_2) {
        val token: String = loginResult.getAccessToken().getToken()
        activity.callLogin("facebook", token)
    }

    override fun onCancel() {}
    override fun onError(error: FacebookException) {
        Logger.d("Facebook onError. $error")
    }

    init {
        this.activity = activity
    }
}
