/*
 * Injects one delete key press and release through Instrumentation, synchronously.
 */
package com.talsazo.commo.ui.chat

import android.app.Instrumentation
import android.view.KeyEvent

internal fun sendDeleteKey() {
    Instrumentation().sendKeyDownUpSync(KeyEvent.KEYCODE_DEL)
}
