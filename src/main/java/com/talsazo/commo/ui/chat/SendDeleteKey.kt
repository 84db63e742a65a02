package com.talsazo.commo.ui.chat

import android.app.Instrumentation
import android.view.KeyEvent

/**
 * Sends one delete key press through Instrumentation and waits until the event is handled.
 */
internal fun sendDeleteKey() {
    val mInst = Instrumentation()
    mInst.sendKeyDownUpSync(KeyEvent.KEYCODE_DEL)
}
