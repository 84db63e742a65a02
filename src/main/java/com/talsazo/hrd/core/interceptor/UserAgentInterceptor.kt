/*
 * Adds five headers describing the device to every request: a user agent built from the app's
 * version name and Build fields, a fixed device tag, the screen orientation, and the pixel width
 * and height. All values are read from the Context again on each call, so a change of orientation
 * shows up in the next request.
 */
package com.talsazo.hrd.core.interceptor

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

class UserAgentInterceptor(private val context: Context): Interceptor {
    private val USER_AGENT_HEADER_KEY = "User-Agent"
    private val DEVICE_HEADER_KEY = "Device"
    private val ORIENTATION_SCREEN_KEY = "Screen-Orientation"
    private val WIDTH_KEY = "Screen-Width"
    private val HEIGHT_KEY = "Screen-Height"
    private val ANDROID_DEVICE = "and"
    private val PORTRAIT = "ORIENTATION_PORTRAIT"
    private val LANDSCAPE = "ORIENTATION_LANDSCAPE"

    /**
     * The user agent reads like "1.2 (Android 13; MODEL; BRAND DEVICE; en)": version name, OS
     * release, model, brand, device name and language.
     */
    private fun getUserAgentData(): UserAgentData {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val locale = Locale.getDefault()
        val userAgent = String.format(
            locale,
            "%s (Android %s; %s; %s %s; %s)",
            packageInfo.versionName,
            Build.VERSION.RELEASE,
            Build.MODEL,
            Build.BRAND,
            Build.DEVICE,
            Locale.getDefault().language)

        // Any orientation other than portrait, including an undefined one, is reported as
        // landscape.
        val orientation = if(context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) PORTRAIT else LANDSCAPE
        // Pixel counts get a "px" suffix, so 1080 becomes "1080px".
        val width = context.resources.displayMetrics.widthPixels.toString() + "px"
        val height = context.resources.displayMetrics.heightPixels.toString() + "px"

        return UserAgentData(ANDROID_DEVICE, userAgent, orientation, width, height)
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        val userAgentData = getUserAgentData()

        // addHeader appends, so a request that already carries any of these headers is sent with
        // two values for it.
        return chain.proceed(chain.request()
            .newBuilder()
            .addHeader(USER_AGENT_HEADER_KEY, userAgentData.userAgent)
            .addHeader(DEVICE_HEADER_KEY,userAgentData.device)
            .addHeader(ORIENTATION_SCREEN_KEY, userAgentData.screen)
            .addHeader(WIDTH_KEY, userAgentData.width)
            .addHeader(HEIGHT_KEY, userAgentData.height)
            .build())
    }
}
