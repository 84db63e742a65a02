/*
 * Shows a link-preview chat message with its title, description, URL and image, on the self or
 * other side depending on who sent it. bind first runs the shared ChatViewHolder steps for detail,
 * other name, mode and events, then fills the link view for that side. Tapping either link card
 * opens the payload URL through the listener. Normal mode sets read state, and the pin and popup
 * hooks do nothing.
 */
package com.talsazo.commo.ui.chat.adapter

import app.config.ConfigStore
import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.databinding.VhChatLinkBinding
import com.talsazo.commo.databinding.ViewChatLinkBinding
import com.talsazo.commo.model.ui.MessageModel
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setImageWithUrl
import com.talsazo.socket.model.message.MessageGroupType

class ChatLinkViewHolder(
    private val binding: VhChatLinkBinding,
    override val roomType: MessageGroupType?,
    override val pref: ConfigStore,
    override val dict: Dictionary,
    override val listener: ChatAdapter.Listener?
) : RecyclerView.ViewHolder(binding.root), ChatViewHolder<VhChatLinkBinding> {
    companion object {
        fun from (
            parent: ViewGroup,
            type: MessageGroupType?,
            pref: ConfigStore,
            dict: Dictionary,
            listener: ChatAdapter.Listener?
        ): ChatLinkViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = VhChatLinkBinding.inflate(layoutInflater, parent, false)
            return ChatLinkViewHolder(binding, type, pref, dict, listener)
        }
    }

    /**
     * Returns the binding it filled so the caller can adjust it further, or null when the message
     * has no payload, in which case neither link view is filled.
     */
    fun bind(mode: Int, data: MessageModel): ViewChatLinkBinding? {
        setupDetail(mode, layoutBinding.viewChatDetail, data)
        showOtherName(data)
        setupMode(mode, data)
        setupEvent(data)

        val payload = data.payload?.payload

        if (payload != null) {
            // Only the side matching the sender is filled; the other side's fields are left as
            // they are.
            val view = if (data.isSelf) layoutBinding.viewSelfLink else layoutBinding.viewOtherLink

            // A missing field is shown as empty text.
            view.tvTitle.text = payload.title ?: ""
            view.tvDescription.text = payload.subTitle ?: ""
            view.tvUrl.text = payload.url ?: ""

            view.imgLink.setImageWithUrl(payload.image?.url, payload.image?.url)

            return view
        }

        return null
    }

    override fun setupEvent(messageModel: MessageModel) {
        itemView.setOnClickListener { listener?.onItemClick() }
        // Both cards get a handler whatever side is shown. The URL is read when the card is
        // tapped, and a null URL makes the tap do nothing.
        listOf(binding.viewSelfLink, binding.viewOtherLink).forEach { linkBinding ->
            linkBinding.layoutLink.setOnDelayClickable {
                messageModel.payload?.payload?.url?.let { url -> listener?.openLink(url) }
            }
        }
    }

    override fun setupNormalMode(messageModel: MessageModel) {
        // Read state is shown only in normal mode.
        setupRead(binding.viewChatRead, messageModel)
    }

    /**
     * Pin and popup modes add nothing for link messages.
     */
    override fun setupPinMode(messageModel: MessageModel) {}

    override fun setupPopupMode(messageModel: MessageModel) {}

    override fun setupPopupWithComponentMode(messageModel: MessageModel) {}

    override val imgOtherProfile: ImageView
        get() = binding.imgOtherProfile

    override val layoutOther: View
        get() = binding.layoutOther

    override val layoutSelf: View
        get() = binding.layoutSelf

    /**
     * Each holder creates its own read adapter.
     */
    override val readAdapter = ReadAdapter()

    override val layoutBinding: VhChatLinkBinding
        get() = binding
}
