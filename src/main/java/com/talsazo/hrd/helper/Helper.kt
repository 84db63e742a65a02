/*
 * Stateless device and session utilities. They read the session id from Set-Cookie headers, check
 * whether a package is installed, read the device's ANDROID_ID and model, and build a fade
 * transition that leaves the system bar backgrounds out.
 */
package com.talsazo.hrd.helper

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.transition.Fade
import android.transition.Transition
import com.talsazo.hrd.data.DataManager
import okhttp3.Headers

object Helper {
    // Takes the session id from the first "sessionid" part of the Set-Cookie headers and stores it.
    fun getSessionId(response: Headers, mDataManager: DataManager): String {
        response.toMultimap()["Set-Cookie"]
            ?.asSequence()
            ?.filter { item -> item.contains("sessionid") }
            ?.forEach {
                // Each cookie header is split on ";" into attributes. For example, "a=1;
                // sessionid=abc; Path=/" yields " sessionid=abc", and split("=")[1] gives "abc".
                // That value is saved and returned at once, so later matches are ignored.
                it.split(";").filter { item ->
                    item.contains("sessionid")
                }.forEach { sessionId ->

                    sessionId.trim()
                    mDataManager.saveSessionId(sessionId.split("=")[1])
                    return sessionId.split("=")[1]

                }
            }
        // This empty result is reached when there are no Set-Cookie headers or none contains
        // "sessionid". Nothing is saved in that case.
        return ""
    }


    fun appInstalledOrNot(context: Context, uri: String): Boolean {
        val pm = context.packageManager
        return try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which becomes false.
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
    }

    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun getDeviceModel(): String {
        return Build.MODEL
    }

    fun makeEnterTransition(): Transition{
        val transition = Fade().apply {
            // The navigation and status bar backgrounds are excluded so they stay visible instead
            // of fading with the window content.
            excludeTarget(android.R.id.navigationBarBackground, true)
            excludeTarget(android.R.id.statusBarBackground, true)
        }
        return transition
    }
}
