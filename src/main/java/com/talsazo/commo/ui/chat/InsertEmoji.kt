/*
 * Inserts an emoji into the message field at the cursor, first sending a delete key if text is
 * selected. The new text and cursor are applied in a posted call on the field.
 */
package com.talsazo.commo.ui.chat

import com.talsazo.commo.model.ui.EmojiModel

internal fun insertEmoji(fragment: ChatFragment, emojiModel: EmojiModel) = with(fragment) {
    if (binding.edtMessage.selectionStart != binding.edtMessage.selectionEnd) {
        sendDeleteKey()
    }
    val message = binding.edtMessage.text.toString()
    val selectionStart = binding.edtMessage.selectionStart
    val selectionEnd = binding.edtMessage.selectionEnd
    // With text "abcd" and cursor 2, the emoji is placed between "ab" and "cd"; a cursor at 0
    // prepends it, and a cursor at the end appends it.
    val newMessage: String = if (selectionStart > 0 && selectionEnd < message.length) {
        with(message) {
            subSequence(0, selectionStart).toString() + emojiModel.emoji + subSequence(
                selectionStart,
                length,
            ).toString()
        }
    } else if (selectionStart == 0) {
        emojiModel.emoji + message
    } else {
        message + emojiModel.emoji
    }

    binding.edtMessage.post {
        binding.edtMessage.setText(newMessage)
        // The cursor moves just past the emoji; a null emoji adds 0.
        binding.edtMessage.setSelection(selectionStart + (emojiModel.emoji?.length ?: 0))
    }
}
