/*
 * Gathers response code constants and two helpers that react to failed calls from an Activity.
 * success spans 200 to 299 and error spans 400 to 500 inclusive, so 502 and 504 fall in neither
 * range, though onAlertError handles them. onAlertError shows DialogRequestNotSuccessCustom for a
 * fixed set of codes and, for 401, ends the stored session and returns to the splash screen. Every
 * other code does nothing. onThrowableException reacts only to socket timeouts.
 */
package com.talsazo.hrd.data.remote

import android.app.Activity
import android.widget.Toast
import com.talsazo.hrd.BaseApplication
import com.talsazo.hrd.custom.dialog.custom.DialogRequestNotSuccessCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.ui.login.splashscreen.SplashScreenActivity
import java.net.SocketTimeoutException
import kotlin.ranges.IntRange

object ServiceResult {
    const val Success_200 = 200
    const val Success_201 = 201
    const val Success_202 = 202
    const val Success_204 = 204
    const val Error_401 = 401
    const val Error_412 = 412
    const val Error_406 = 406
    const val Error_410 = 410
    const val Error_405 = 405
    const val Error_400 = 400
    const val Error_500 = 500
    const val Error_502 = 502
    const val Error_504 = 504
    const val Error_403 = 403
    const val Error_402 = 402
    /**
     * The codes 997, 998 and 999 are app-side values outside the HTTP ranges, so they fall in
     * neither success nor error.
     */
    const val Error_404_UNPUBLISH = 997
    const val Error_404 = 404
    const val Error_498 = 498
    const val Error_423 = 423
    const val Error_409 = 409
    const val NO_INTERNET = 999
    const val MAINTENANCE = 998
    /**
     * START_AUTO_LOGOUT has the same value as Error_401, so a check against either matches the
     * same responses.
     */
    const val START_AUTO_LOGOUT = 401

    val success: IntRange = Success_200..299

    /**
     * The range is inclusive, so 500 counts as an error and 501 does not.
     */
    val error: IntRange = 400..500

    fun onAlertError(
        activity: Activity,
        responseCode: Int,
        mDataManager: DataManager
    ) {
        when (responseCode) {
            Error_403, Error_404, Error_500, Error_502, Error_504 -> {
                DialogRequestNotSuccessCustom(activity, mDataManager).showDialog(responseCode)
            }
            // A 400 response gets the same dialog as the codes above, with the code passed
            // through.
            Error_400 -> {
                DialogRequestNotSuccessCustom(activity, mDataManager).showDialog(responseCode)
            }
            Error_401 -> {
                // Stored session data is cleared first, then applicationComponent is set to null,
                // and only then is SplashScreenActivity started from this activity.
                mDataManager.saveAccessLogin(false)
                mDataManager.saveAccessAndRefreshToken(null)

                (activity.application as BaseApplication).let {
                    // The cast requires activity.application to be a BaseApplication, and any
                    // other type throws ClassCastException here.
                    it.applicationComponent = null
                }

                SplashScreenActivity.startActivity(activity)

            }
        }

    }

    fun onThrowableException(activity: Activity, throwable: Throwable) {
        if (throwable is SocketTimeoutException) {
            // A SocketTimeoutException shows a long toast and finishes the activity, and every
            // other throwable passes without any effect.
            Toast.makeText(activity, "Time Out!!", Toast.LENGTH_LONG).show()
            activity.finish()
        }
    }
}
