/*
 * Watches the chat input and, after each edit, forwards to the fragment: an empty input leads to
 * forwardLoadInitial, any other text to forwardTextUpdate.
 */
package com.talsazo.hrd.ui.commo.chat

import android.text.Editable
import android.text.TextWatcher
import databinding.ChatFragmentBinding

class MessageInputWatcher(
    private val binding: ChatFragmentBinding,
    private val fragment: ChatFragment
) : TextWatcher {
    /**
     * Only the after-change callback matters, so the other two TextWatcher callbacks are left
     * empty.
     */
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, after: Int) {}
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, after: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        // The text is read from binding.etMessage, not from the editable argument.
        fragment.takeIf { binding.etMessage.text.isNullOrEmpty() }?.forwardLoadInitial()
            ?: fragment.forwardTextUpdate()
    }
}
