/*
 * A full-screen dialog that hosts the emoji picker in reaction mode for one message and passes the
 * message's current reaction to the picker. Picking an emoji dismisses the dialog and reports the
 * message and the emoji to the listener. The picker's settings action is passed straight through.
 * Tapping the spacer dismisses the dialog, and tapping the top bar expands or shrinks the sheet.
 */
package com.talsazo.commo.ui.reaction.dialog

import android.view.View
import android.view.ViewGroup
import com.talsazo.commo.R
import com.talsazo.commo.databinding.DialogChatReactionMoreBinding
import com.talsazo.commo.model.ui.EmojiModel
import com.talsazo.commo.ui.keyboard.SpacialKeyboard
import com.talsazo.commo.ui.keyboard.view.EmojiFragment
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.socket.model.message.MessagePayload

class ReactionMoreDialog(
    private val messagePayload: MessagePayload?,
    private val listener: Listener
) : BaseBindingDialogFragment<DialogChatReactionMoreBinding>() {

    private val emojiListener = object : SpacialKeyboard.EmojiListener() {
        override fun onSelectEmoji(emojiModel: EmojiModel) {
            dismiss()
            // A null emoji or a null payload is forwarded unchanged.
            listener.onSelectEmoji(messagePayload, emojiModel.emoji)
        }

        override fun onSetting() {
            listener.onSetting()
        }
    }

    private var isFullSize = false

    override fun getViewBinding(): DialogChatReactionMoreBinding {
        return DialogChatReactionMoreBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.layoutInvisible.setOnClickListener {
           dismiss()
        }
        childFragmentManager.beginTransaction().apply {
            // The preselected emoji is null when either the payload or its feeling is null.
            add(R.id.fragmentContainer, EmojiFragment(emojiListener,EmojiFragment.REACTION,messagePayload?.feeling?.emoji))
            commit()
        }
        binding.viewTopBar.setOnClickListener {
            // A single flag flips on each tap and drives the spacer's visibility directly.
            isFullSize = !isFullSize
            binding.layoutInvisible.visibility = if (isFullSize) View.GONE else View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * An open class with empty defaults, so callers override only the callbacks they need.
     */
    open class Listener {
        open fun onSelectEmoji(messagePayload: MessagePayload?,emoji: String?) {}
        open fun onSetting() {}
    }

}
