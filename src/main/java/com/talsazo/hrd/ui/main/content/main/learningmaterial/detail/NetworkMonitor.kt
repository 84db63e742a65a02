/*
 * Logs the device's network signal strength. A telephony listener registered at construction logs
 * each mobile signal change, and logNetworkStrength takes a one-off reading for whichever
 * transport the active network uses. Both paths only write to the logger.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.TelephonyManager
import logging2.Logger

class NetworkMonitor(private val context: Context) {

    private var telephonyManager: TelephonyManager? = null

    init {
        // Initialize the TelephonyManager to read mobile signal strength
        telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Registered as soon as the monitor is built, so signal changes are logged without any
        // call to logNetworkStrength; a null reading prints Unknown.
        telephonyManager?.listen(object : PhoneStateListener() {
            override fun onSignalStrengthsChanged(signalStrength: SignalStrength?) {
                super.onSignalStrengthsChanged(signalStrength)
                Logger.instance.d("NetworkMonitor ---> Mobile Signal Strength: ${signalStrength?.level ?: "Unknown"}")
            }
        }, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
    }

    fun logNetworkStrength() {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        // A null result, such as when there is no active network, logs nothing; the else branch
        // below only covers a network with neither Wi-Fi nor cellular transport.
        if (capabilities != null) {
            when {
                // Wi-Fi is checked first, so a network reporting both transports is logged as
                // Wi-Fi.
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    // Get WiFi signal strength
                    val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    val wifiInfo = wifiManager.connectionInfo
                    val wifiSignalStrength = wifiInfo.rssi
                    // Maps the dBm RSSI onto five buckets, returning a value from 0 to 4.
                    val wifiLevel = WifiManager.calculateSignalLevel(wifiSignalStrength, 5)
                    Logger.instance.d("NetworkMonitor ----> WiFi Signal Strength: $wifiLevel/5 (RSSI: $wifiSignalStrength dBm)")
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    // Get mobile signal strength
                    val signalStrength = telephonyManager?.signalStrength
                    Logger.instance.d("NetworkMonitor ---> Mobile Signal Strength: ${signalStrength?.level ?: "Unknown"}")
                }
                else -> {
                    Logger.instance.d("NetworkMonitor ---> No active network detected")
                }
            }
        }
    }
}
