/*
 * Inserts an emoji into the message field at the cursor and moves the cursor past it. A selected
 * range is first erased by a simulated delete key. The new text is then built from the field's
 * content and applied later through the view's message queue.
 */
package com.talsazo.hrd.ui.commo.chat

import android.app.Instrumentation
import android.view.KeyEvent
import com.talsazo.hrd.data.model.ui.EmojiModel

private class SelectEmojiCoroutine(
    private val fragment: ChatFragment,
    private val emojiModel: EmojiModel
) {
    operator fun invoke() {
        val edt = fragment.binding.etMessage
        if (edt.selectionStart != edt.selectionEnd) {
            // Handle selected text
            Instrumentation().sendKeyDownUpSync(KeyEvent.KEYCODE_DEL)
        }
        var sb: String
        val temp = edt.text.toString()
        val start = edt.selectionStart
        val end = edt.selectionEnd
        // With text "ab" and the cursor at 1 the result is "a", the emoji, then "b". A cursor at 0
        // prepends the emoji, and a cursor at the end appends it.
        sb = if (start > 0 && end < temp.length) {
            temp.subSequence(0, start).toString() + emojiModel.emoji + temp.subSequence(start, temp.length).toString()
        } else if (start == 0) {
            "${emojiModel.emoji}$temp"
        } else {
            "$temp${emojiModel.emoji}"
        }
        edt.post {
            fragment.setText(sb, start, emojiModel)
        }
    }

    companion object {
        private fun ChatFragment.setText(text: String, start: Int, emojiModel: EmojiModel) {
            binding.etMessage.setText(text)
            // The cursor lands at start plus the emoji length, so start 1 with a two-character
            // emoji ends at 3.
            binding.etMessage.setSelection(start + (emojiModel.emoji?.length ?: 0))
        }
    }
}
