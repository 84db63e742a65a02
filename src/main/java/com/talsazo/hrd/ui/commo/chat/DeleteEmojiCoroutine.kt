/*
 * Simulates a single delete key press, sent synchronously through Instrumentation, to erase one
 * character.
 */
package com.talsazo.hrd.ui.commo.chat

import android.app.Instrumentation
import android.view.KeyEvent

private class DeleteEmojiCoroutine {
    operator fun invoke() {
        Instrumentation().sendKeyDownUpSync(KeyEvent.KEYCODE_DEL)
    }
}
