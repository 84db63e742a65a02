package com.talsazo.hrd.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsService

/**
 * Picks the browser that opens a link in a custom tab.
 */
class CustomTabHelper {

    /**
     * The default browser when it supports custom tabs, else the first installed browser that
     * does, else null (the link then opens in whatever handles it).
     */
    fun getPackageNameToUse(context: Context, url: String): String? {
        val packageManager = context.packageManager
        val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        val defaultPackage = packageManager.resolveActivity(viewIntent, 0)?.activityInfo?.packageName
        val supporting = packageManager.queryIntentActivities(viewIntent, 0)
            .map { it.activityInfo.packageName }
            .filter { packageName ->
                val serviceIntent = Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage(packageName)
                packageManager.resolveService(serviceIntent, 0) != null
            }
        return if (defaultPackage != null && defaultPackage in supporting) defaultPackage else supporting.firstOrNull()
    }
}
