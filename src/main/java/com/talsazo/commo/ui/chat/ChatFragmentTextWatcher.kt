/*
 * Toggles ChatFragment's icon as the message field changes; only afterTextChanged reacts.
 */
package com.talsazo.commo.ui.chat

import android.text.Editable
import android.text.TextWatcher
import com.talsazo.commo.databinding.FragmentChatBinding

//chat에서 실행되는 textWatcher
class ChatFragmentTextWatcher(val binding: FragmentChatBinding, val fragment: ChatFragment) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Reads edtMessage rather than s; null or empty text shows the icon, any character hides
        // it.
        if(binding.edtMessage.text.isNullOrEmpty()) {
            fragment.showIcon()
        } else {
            fragment.hideIcon()
        }
    }
}
