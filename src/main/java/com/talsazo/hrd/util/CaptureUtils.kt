package com.talsazo.hrd.util

import android.view.Window
import android.view.WindowManager
import com.talsazo.hrd.data.DataManager
import javax.inject.Inject

/**
 * Applies the server config "config-enable-screen-capture" to a screen's window.
 */
class CaptureUtils @Inject constructor(private val dataManager: DataManager) {

    /**
     * When capture is turned off, the window is marked secure, so screenshots and recordings show
     * it blank.
     */
    fun setEnableScreenCapture(window: Window) {
        if (dataManager.getEnableScreenCapture()) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
}
