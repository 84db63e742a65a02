package com.talsazo.hrd.util

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.talsazo.hrd.custom.dialog.custom.DialogRequestNotSuccessCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult

object NetWorkUtils {

    /**
     * True when the device's active network goes over Wi-Fi, mobile data or Ethernet. When there is
     * none and showDialog is set, an activity context shows the no-internet dialog, whose button
     * reopens the screen.
     */
    fun isNetworkAvailable(context: Context?, showDialog: Boolean, dataManager: DataManager): Boolean {
        if (context == null) return false
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        val isAvailable = capabilities != null && TRANSPORTS.any { capabilities.hasTransport(it) }
        if (!isAvailable && showDialog && context is Activity) {
            DialogRequestNotSuccessCustom(context, dataManager).showDialog(ServiceResult.NO_INTERNET)
        }
        return isAvailable
    }

    private val TRANSPORTS = listOf(
        NetworkCapabilities.TRANSPORT_WIFI,
        NetworkCapabilities.TRANSPORT_CELLULAR,
        NetworkCapabilities.TRANSPORT_ETHERNET
    )
}
