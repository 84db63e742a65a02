/*
 * Shows a chat message whose body is an emoji string in a RecyclerView row that has a self bubble
 * and an other-side bubble. The holder implements ChatViewHolder: it hands over its binding's
 * views, and most setup steps keep the interface defaults by calling super. bind runs the detail,
 * name, mode, reaction-layout, jump, reaction and event steps in that order, then fills and tints
 * the bubble for the sender side. Each mode override sets the visibility of the jump, pin and
 * reaction bars. Taps and long presses go to the optional ChatAdapter.Listener, and a null
 * listener turns them into no-ops.
 */
package com.talsazo.commo.ui.chat.adapter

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
import com.talsazo.commo.databinding.VhChatEmojiBinding
import com.talsazo.commo.databinding.ViewChatActivityBinding
import com.talsazo.commo.databinding.ViewChatDetailBinding
import com.talsazo.commo.databinding.ViewChatJumpBinding
import com.talsazo.commo.databinding.ViewChatReactionBinding
import com.talsazo.commo.databinding.ViewChatReadBinding
import com.talsazo.commo.databinding.ViewChatReplyBinding
import com.talsazo.commo.model.ui.MessageModel
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageStatus
import app.config.ConfigStore
import dictionary.Dictionary

class ChatEmojiViewHolder(
    private val binding: VhChatEmojiBinding,
    override val roomType: MessageGroupType?,
    override val pref: ConfigStore,
    override val dict: Dictionary,
    override val listener: ChatAdapter.Listener?,
) : RecyclerView.ViewHolder(binding.root), ChatViewHolder<VhChatEmojiBinding> {
    companion object {
        fun from(
            parent: ViewGroup,
            type: MessageGroupType?,
            pref: ConfigStore,
            dict: Dictionary,
            listener: ChatAdapter.Listener?
        ): ChatEmojiViewHolder {
            val layoutInflate = LayoutInflater.from(parent.context)
            // The parent is passed but attachToParent is false, because RecyclerView attaches item
            // views itself.
            val binding = VhChatEmojiBinding.inflate(layoutInflate, parent, false)
            return ChatEmojiViewHolder(binding, type, pref, dict, listener)
        }
    }

    /**
     * Each holder creates its own instance, so rows never share a read adapter.
     */
    override val readAdapter = ReadAdapter()

    override val layoutBinding: VhChatEmojiBinding
        get() = binding

    override val imgOtherProfile: ImageView
        get() = binding.imgOtherProfile

    override val layoutOther: View
        get() = binding.layoutOther

    override val layoutSelf: View
        get() = binding.layoutSelf

    /**
     * bind returns the TextView that was filled, because the if/else at the end is the result of
     * the with block.
     */
    fun bind(mode: Int, data: MessageModel) = with(binding) {
        setupDetail(mode, viewChatDetail, data)
        showOtherName(data)

        setupMode(mode, data)

        setupLayoutReaction(viewChatReaction, data.isSelf)

        setupJump(viewChatJump, data.isSelf)
        setupReaction(viewChatReaction, data)

        // Listeners are set again on every bind, so the lambdas capture this row's current
        // MessageModel and not one from an earlier use of a recycled holder.
        setupEvent(data)

        // Emoji body
        if (data.isSelf) {
            // A null payload or value shows an empty bubble instead of failing.
            tvSelf.text = data.payload?.value.orEmpty()
            tvSelf.setBackgroundTintListExt(pref.globalColorPrimary)
            tvSelf
        } else {
            tvOther.text = data.payload?.value.orEmpty()
            // The grey-500 colour resource and SHADE_600 are passed to StatusBarColors, and the
            // hex string it returns becomes the tint. The self bubble takes the configured primary
            // colour instead.
            val bgColor = StatusBarColors.getColorConfigHexString(
                ContextCompat.getColor(itemView.context, R.color.global_color_neutral_grey_500),
                itemView.context,
                ColorShade.SHADE_600
            )
            tvOther.setBackgroundTintListExt(bgColor)
            tvOther
        }
    }

    /**
     * This and the other overrides that only call super keep the interface's default behaviour.
     */
    override fun setupDetail(mode: Int, binding: ViewChatDetailBinding, model: MessageModel) {
        super.setupDetail(mode, binding, model)
    }

    override fun setupEvent(messageModel: MessageModel) {
        // Both bubbles get listeners whichever one is showing, so either side responds once the
        // layout picks it.
        val listTextView = listOf(binding.tvSelf, binding.tvOther)
        itemView.setOnClickListener {
            listener?.onItemClick()
        }
        binding.viewChatJump.root.setOnDelayClickable {
            listener?.jumpToMessage(messageModel.payload)
        }
        listTextView.forEach { textView ->
            textView.setOnDelayClickable {
                // A non-null tag marks a press whose click is to be skipped, so that click is
                // skipped once and the tag is cleared.
                if (textView.tag != null) {
                    textView.tag = null
                    return@setOnDelayClickable
                }
                listener?.onItemClick()
            }

            textView.setOnLongClickListener {
                // A consumed long press is not followed by a click, so no mark is left for the
                // click listener above.
                it.tag = null

                // The popup opens only when the status equals the Success value. For other
                // statuses the long press is still consumed, because true is returned below.
                if(messageModel.payload?.status == MessageStatus.Success.value)
                    listener?.openPopup(messageModel)

                return@setOnLongClickListener true
            }
        }
        binding.viewChatReaction.root.setOnDelayClickable {
            listener?.openReactionDetail(messageModel)
        }
    }

    override fun setupJump(binding: ViewChatJumpBinding, isSelf: Boolean) {
        super.setupJump(binding, isSelf)
    }

    override fun setupLayout(isSelf: Boolean) {
        super.setupLayout(isSelf)
    }

    override fun setupLayoutReaction(binding: ViewChatReactionBinding, isSelf: Boolean) {
        super.setupLayoutReaction(binding, isSelf)
    }

    override fun setupMode(mode: Int, model: MessageModel) {
        super.setupMode(mode, model)
    }

    /**
     * Normal mode is the only mode here that refreshes read state, and it always hides the jump
     * bar.
     */
    override fun setupNormalMode(messageModel: MessageModel) = with(binding) {
        setupRead(viewChatRead, messageModel)
        viewChatJump.root.visibility = View.GONE
        viewChatPin.root.visibility = if (messageModel.payload?.isPinned == true)
            View.VISIBLE else View.GONE
        // A null feelingCount or results list counts as no reactions.
        viewChatReaction.root.visibility = if(messageModel.payload?.feelingCount?.results?.isNotEmpty() == true)
            View.VISIBLE else View.GONE

        // Keep the pin slot's space while reactions are shown
        if(viewChatReaction.root.isVisible)
            // The check reads the pin visibility just set from isPinned. For example, unpinned
            // with reactions gives pin INVISIBLE; pinned with reactions gives VISIBLE; without
            // reactions the pin stays GONE or VISIBLE as isPinned decided.
            viewChatPin.root.visibility = if (viewChatPin.root.isVisible)
                View.VISIBLE else View.INVISIBLE

        // The explicit Unit makes the with block, and so this override, return Unit.
        Unit
    }

    /**
     * Pin mode shows only the jump bar and leaves read state untouched.
     */
    override fun setupPinMode(messageModel: MessageModel) = with(binding) {
        viewChatJump.root.visibility = View.VISIBLE
        viewChatPin.root.visibility = View.GONE
        viewChatReaction.root.visibility = View.GONE

        Unit
    }

    /**
     * Popup mode hides all three bars whatever the message state.
     */
    override fun setupPopupMode(messageModel: MessageModel) = with(binding) {
        viewChatJump.root.visibility = View.GONE
        viewChatPin.root.visibility = View.GONE
        viewChatReaction.root.visibility = View.GONE

        Unit
    }

    /**
     * Same visibility rules as normal mode, but read state is not refreshed and the jump bar stays
     * hidden.
     */
    override fun setupPopupWithComponentMode(messageModel: MessageModel) = with(binding) {
        viewChatJump.root.visibility = View.GONE
        viewChatPin.root.visibility = if (messageModel.payload?.isPinned == true)
            View.VISIBLE else View.GONE
        viewChatReaction.root.visibility = if(messageModel.payload?.feelingCount?.results?.isNotEmpty() == true)
            View.VISIBLE else View.GONE

        // Keep the pin slot's space while reactions are shown
        if(viewChatReaction.root.isVisible)
            viewChatPin.root.visibility = if (viewChatPin.root.isVisible)
                View.VISIBLE else View.INVISIBLE

        Unit
    }

    override fun setupReaction(binding: ViewChatReactionBinding, model: MessageModel) {
        super.setupReaction(binding, model)
    }

    override fun setupRead(binding: ViewChatReadBinding, model: MessageModel) {
        super.setupRead(binding, model)
    }

    override fun setupReply(
        payload: MessagePayload?,
        datetimeClearHistory: String?,
        binding: ViewChatReplyBinding,
        isSelf: Boolean
    ) {
        super.setupReply(payload, datetimeClearHistory, binding, isSelf)
    }

    override fun setupShareActivity(binding: ViewChatActivityBinding, payload: MessagePayload?): Unit? {
        // The nullable Unit from the default implementation is passed through unchanged.
        return super.setupShareActivity(binding, payload)
    }

    override fun showOtherName(model: MessageModel) {
        super.showOtherName(model)
    }
}
