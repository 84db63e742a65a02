/*
 * Shows a message that was withdrawn, in place of its bubble. `bind` runs in a fixed order:
 * `setupLayout` and `showOtherName` from `ChatViewHolder` place the row, the owner's picture and a
 * dictionary notice are filled in, then `setupMode` gets the mode and `setupEvent` wires the taps.
 * The four `setup…Mode` overrides here decide only the read view: normal mode binds read state and
 * the others hide it. The getters below hand this holder's views to the `ChatViewHolder` helpers.
 */
package com.talsazo.commo.ui.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.commo.R
import com.talsazo.commo.databinding.VhChatUnsendBinding
import com.talsazo.commo.model.ui.MessageModel
import com.talsazo.core.utils.extension.setImageWithUrl
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.socket.model.message.MessageGroupType
import dictionary.Dictionary

/**
 * Row of an unsent message: the notice in place of the bubble, and a tap that shows when it was
 * sent and unsent.
 */
class ChatUnSendViewHolder(
    private val binding: VhChatUnsendBinding,
    override val roomType: MessageGroupType?,
    override val pref: ConfigStore,
    override val dict: Dictionary,
    override val listener: ChatAdapter.Listener?,
) : RecyclerView.ViewHolder(binding.root), ChatViewHolder<VhChatUnsendBinding> {
    companion object {
        /**
         * Inflates without attaching to `parent`, because the `RecyclerView` adds the row itself.
         */
        fun from(
            parent: ViewGroup,
            type: MessageGroupType?,
            pref: ConfigStore,
            dict: Dictionary,
            listener: ChatAdapter.Listener?
        ): ChatUnSendViewHolder {
            val binding = VhChatUnsendBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ChatUnSendViewHolder(binding, type, pref, dict, listener)
        }
    }

    /**
     * Each holder keeps its own `ReadAdapter`; `ChatViewHolder` reaches it through this override.
     */
    override val readAdapter = ReadAdapter()

    /**
     * These getters expose this layout's views, so the shared `ChatViewHolder` code can work on
     * the views of this row.
     */
    override val layoutBinding: VhChatUnsendBinding
        get() = binding

    override val imgOtherProfile: ImageView
        get() = binding.imgOtherProfile

    override val layoutOther: View
        get() = binding.layoutOther

    override val layoutSelf: View
        get() = binding.layoutSelf

    fun bind(mode: Int, data: MessageModel) = with(binding) {
        setupLayout(data.isSelf)
        showOtherName(data)
        // The owner's url and key may be null; `thumb_user` is passed in both drawable slots.
        imgOtherProfile.setImageWithUrl(
            data.payload?.owner?.url,
            data.payload?.owner?.key,
            R.drawable.thumb_user,
            R.drawable.thumb_user
        )
        // Only the text of the side that matches `isSelf` is set.
        if (data.isSelf) {
            tvSelf.text = dict.getDict("chat_room_msg_you_unsent_message")
        } else {
            // The owner's name fills the dictionary pattern, or an empty string if there is no
            // owner. For example, a pattern "%s unsent a message" with name "Mia" gives "Mia
            // unsent a message".
            tvOther.text = String.format(
                dict.getDict("chat_room_msg_xx_unsent_message"),
                data.payload?.owner?.name.orEmpty()
            )
        }
        setupMode(mode, data)
        setupEvent(data)
    }

    /**
     * Listeners are set again on every bind, so a recycled holder's taps always carry the message
     * bound last.
     */
    override fun setupEvent(messageModel: MessageModel) {
        itemView.setOnClickListener {
            listener?.onItemClick()
        }
        // Both text views get the delayed click, since which one shows depends on `isSelf`; the
        // tapped view is passed so the listener knows which view was tapped.
        listOf(binding.tvSelf, binding.tvOther).forEach { textView ->
            textView.setOnDelayClickable {
                listener?.showTimeStamp(textView, messageModel)
            }
        }
    }

    /**
     * Only normal mode shows who has read the message.
     */
    override fun setupNormalMode(messageModel: MessageModel) {
        setupRead(binding.viewChatRead, messageModel)
    }

    /**
     * Pin, popup and popup-with-component modes all hide the read view.
     */
    override fun setupPinMode(messageModel: MessageModel) {
        binding.viewChatRead.root.visibility = View.GONE
    }

    override fun setupPopupMode(messageModel: MessageModel) {
        binding.viewChatRead.root.visibility = View.GONE
    }

    override fun setupPopupWithComponentMode(messageModel: MessageModel) {
        binding.viewChatRead.root.visibility = View.GONE
    }
}
