package com.talsazo.commo.ui.chat.adapter

import app.config.ConfigStore
import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.databinding.VhChatTextBinding
import com.talsazo.commo.model.ui.MessageModel
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.receiver.ActionType

/**
 * View holder for text messages. Unlike stickers, layoutSelf and layoutOther are container layouts
 * from the binding.
 */
class ChatTextViewHolder(
    private val binding: VhChatTextBinding,
    override val roomType: MessageGroupType?,
    override val pref: ConfigStore,
    override val dict: Dictionary,
    override val listener: ChatAdapter.Listener?
) : RecyclerView.ViewHolder(binding.root),ChatViewHolder<VhChatTextBinding> {

    override val layoutBinding: VhChatTextBinding
        get() = binding

    override val imgOtherProfile: ImageView
        get() = binding.imgOtherProfile

    override val layoutSelf: View
        get() = binding.layoutSelf

    override val layoutOther: View
        get() = binding.layoutOther

    /**
     * Each holder owns its own ReadAdapter, so read-state lists are not shared between rows.
     */
    override val readAdapter: ReadAdapter = ReadAdapter()

    fun bind(mode: Int, data: MessageModel, datetimeClearHistory: String?, actionType: ActionType?) {
    }

    override fun setupEvent(messageModel: MessageModel) {
        TODO("Not yet implemented")
    }

    override fun setupNormalMode(messageModel: MessageModel) {
        TODO("Not yet implemented")
    }

    override fun setupPinMode(messageModel: MessageModel) {
        TODO("Not yet implemented")
    }

    override fun setupPopupMode(messageModel: MessageModel) {
        TODO("Not yet implemented")
    }

    override fun setupPopupWithComponentMode(messageModel: MessageModel) {
        TODO("Not yet implemented")
    }



    companion object {
        fun from(
            parent: ViewGroup, type: MessageGroupType?,
            pref: ConfigStore,
            dict: Dictionary,
            listener: ChatAdapter.Listener?
        ): ChatTextViewHolder {
            // The view is not attached here because RecyclerView adds item views itself.
            val inflate = VhChatTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ChatTextViewHolder(inflate, type, pref, dict, listener)
        }
    }
}
