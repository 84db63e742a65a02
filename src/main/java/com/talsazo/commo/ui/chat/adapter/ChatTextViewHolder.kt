/*
 * Renders one text message as a RecyclerView row, with mention tokens replaced by names and a
 * reply preview when the message quotes another. bind runs the shared ChatViewHolder setup on the
 * detail, reaction, jump and reply sub-views, wires listeners, then fills and tints either the
 * self or the other bubble. A view tag links a bubble's long press to the click that follows it.
 * The mode overrides set the jump, pin and reaction views to VISIBLE or GONE for each display
 * mode.
 */
package com.talsazo.commo.ui.chat.adapter

import app.config.ConfigStore
import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.content.ColorShade
import app.content.StatusBarColors
import com.talsazo.commo.R
import com.talsazo.commo.databinding.VhChatTextBinding
import com.talsazo.commo.model.ui.MessageModel
import com.talsazo.core.utils.extension.getMention
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.socket.model.message.MessageStatus
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.receiver.ActionType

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
     * Each holder builds its own ReadAdapter rather than sharing one across rows.
     */
    override val readAdapter: ReadAdapter = ReadAdapter()

    /**
     * The message's text in the sender's bubble, a mention token (<:id:>) shown as the mentioned
     * account's name, under the message it replies to.
     */
    fun bind(mode: Int, data: MessageModel, datetimeClearHistory: String?, actionType: ActionType?) = with(binding) {
        setupDetail(mode, viewChatDetail, data)
        showOtherName(data)
        setupMode(mode, data)
        setupLayoutReaction(viewChatReaction, data.isSelf)
        setupJump(viewChatJump, data.isSelf)
        setupReaction(viewChatReaction, data)
        setupReply(data.payload, datetimeClearHistory, viewReply, data.isSelf)
        // This runs after setupReply, so the reply view's final visibility depends only on whether
        // the referenced message payload exists.
        viewReply.root.isVisible = data.payload?.ref?.messagePayload != null
        setupEvent(data)

        // A null payload or value gives empty text instead of failing.
        var text = data.payload?.value.orEmpty()
        // Each token is matched to the first account whose id forms exactly that token. replace
        // swaps every occurrence, so a repeated token is handled on its first pass. Tokens with no
        // matching account or a null name stay as written. Example: "hi <:7:>" with account 7
        // named Ann becomes "hi @Ann".
        text.getMention().forEach { token ->
            data.payload?.payload?.accountList?.firstOrNull { token == "<:${it.accountId}:>" }?.name?.let { text = text.replace(token, "@$it") }
        }
        // Self bubbles take the configured primary colour. Other bubbles take a hex colour that
        // StatusBarColors derives from the neutral grey 500 resource at SHADE_600.
        if (data.isSelf) {
            tvSelf.text = text
            tvSelf.setBackgroundTintListExt(pref.globalColorPrimary)
        } else {
            tvOther.text = text
            tvOther.setBackgroundTintListExt(
                StatusBarColors.getColorConfigHexString(ContextCompat.getColor(itemView.context, R.color.global_color_neutral_grey_500), itemView.context, ColorShade.SHADE_600)
            )
        }
    }

    override fun setupEvent(messageModel: MessageModel) {
        itemView.setOnClickListener { listener?.onItemClick() }
        binding.viewChatJump.root.setOnDelayClickable { listener?.jumpToMessage(messageModel.payload) }
        listOf(binding.tvSelf, binding.tvOther).forEach { textView ->
            textView.setOnDelayClickable {
                // The click that follows a long press is skipped once.
                if (textView.tag != null) {
                    textView.tag = null
                    return@setOnDelayClickable
                }
                listener?.onItemClick()
            }
            // The tag is set on every long press, even when the popup stays closed because the
            // status is not Success.
            textView.setOnLongClickListener {
                it.tag = longClickTag
                if (messageModel.payload?.status == MessageStatus.Success.value) listener?.openPopup(messageModel)
                // Returning false leaves the long press unconsumed, so the platform still delivers
                // a click on release; the tag check above absorbs it.
                false
            }
        }
        binding.viewChatReaction.root.setOnDelayClickable { listener?.openReactionDetail(messageModel) }
    }

    /**
     * Unlike the sticker holder, a hidden pin here is always GONE and gives up its space even
     * while reactions show. The trailing Unit is needed because with returns its last expression.
     */
    override fun setupNormalMode(messageModel: MessageModel) = with(binding) {
        setupRead(viewChatRead, messageModel)
        viewChatJump.root.visibility = View.GONE
        viewChatPin.root.visibility = if (messageModel.payload?.isPinned == true) View.VISIBLE else View.GONE
        viewChatReaction.root.visibility =
            if (messageModel.payload?.feelingCount?.results?.isNotEmpty() == true) View.VISIBLE else View.GONE
        Unit
    }

    override fun setupPinMode(messageModel: MessageModel) = with(binding) {
        viewChatJump.root.visibility = View.VISIBLE
        viewChatPin.root.visibility = View.GONE
        viewChatReaction.root.visibility = View.GONE
        Unit
    }

    override fun setupPopupMode(messageModel: MessageModel) = with(binding) {
        viewChatJump.root.visibility = View.GONE
        viewChatPin.root.visibility = View.GONE
        viewChatReaction.root.visibility = View.GONE
        Unit
    }

    /**
     * Matches normal mode except that setupRead is not called.
     */
    override fun setupPopupWithComponentMode(messageModel: MessageModel) = with(binding) {
        viewChatJump.root.visibility = View.GONE
        viewChatPin.root.visibility = if (messageModel.payload?.isPinned == true) View.VISIBLE else View.GONE
        viewChatReaction.root.visibility =
            if (messageModel.payload?.feelingCount?.results?.isNotEmpty() == true) View.VISIBLE else View.GONE
        Unit
    }



    companion object {
        fun from(
            parent: ViewGroup, type: MessageGroupType?,
            pref: ConfigStore,
            dict: Dictionary,
            listener: ChatAdapter.Listener?
        ): ChatTextViewHolder {
            // attachToRoot is false since RecyclerView adds the row itself; parent only provides
            // the layout params.
            val inflate = VhChatTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ChatTextViewHolder(inflate, type, pref, dict, listener)
        }
    }
}
