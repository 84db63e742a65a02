/*
 * Renders one chat message that holds a video as a RecyclerView row, drawing it on the self or
 * other side depending on whether the message is the user's own. bind runs the shared setup steps
 * from ChatViewHolder, most of which this class hands straight back to the interface defaults, and
 * then loads the thumbnail preview. The mode methods here decide which of the jump, pin, reaction
 * and forward views are shown. setupEvent wires every tap and long press to the
 * ChatAdapter.Listener, and from builds the holder around a freshly inflated layout.
 */
package com.talsazo.commo.ui.chat.adapter

import app.config.ConfigStore
import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.databinding.VhChatVideoBinding
import com.talsazo.commo.databinding.ViewChatActivityBinding
import com.talsazo.commo.databinding.ViewChatDetailBinding
import com.talsazo.commo.databinding.ViewChatJumpBinding
import com.talsazo.commo.databinding.ViewChatReactionBinding
import com.talsazo.commo.databinding.ViewChatReadBinding
import com.talsazo.commo.databinding.ViewChatReplyBinding
import com.talsazo.commo.model.ui.MessageModel
import com.talsazo.core.utils.extension.setVideoUrl
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageStatus

class ChatVideoViewHolder(
    private val binding: VhChatVideoBinding,
    override val roomType: MessageGroupType?,
    override val pref: ConfigStore,
    override val dict: Dictionary,
    override val listener: ChatAdapter.Listener?
) : RecyclerView.ViewHolder(binding.root), ChatViewHolder<VhChatVideoBinding> {
    override val readAdapter: ReadAdapter = ReadAdapter()
    override val layoutBinding get() = binding

    /**
     * Returns null when the payload, inner payload, media or thumbnail is missing. In that case
     * neither preview image is touched, so a recycled holder keeps whatever image it showed
     * before.
     */
    fun bind(mode: Int, data: MessageModel): Unit? {
        setupDetail(mode, binding.viewChatDetail, data)
        showOtherName(data)
        setupMode(mode, data)
        setupLayoutReaction(binding.viewChatReaction, data.isSelf)
        setupJump(binding.viewChatJump, data.isSelf)
        setupReaction(binding.viewChatReaction, data)
        setupEvent(data)

        return data.payload?.payload?.media?.thumbnail?.let { thumbnail ->
            if (data.isSelf) {
                // A local uri, when present, wins over the remote url, so a thumbnail with both
                // set loads from the uri. The key is passed along either way.
                thumbnail.uri?.let { uri ->
                    binding.imgSelfPreview.setVideoUrl(uri, thumbnail.key)
                } ?: run {
                    binding.imgSelfPreview.setVideoUrl(thumbnail.url, thumbnail.key)
                }
            } else {
                // Same uri-before-url choice as the self branch, but loaded into the other side's
                // preview.
                thumbnail.uri?.let { uri ->
                    binding.imgOtherPreview.setVideoUrl(uri, thumbnail.key)
                } ?: run {
                    binding.imgOtherPreview.setVideoUrl(thumbnail.url, thumbnail.key)
                }
            }
        }
    }

    override val imgOtherProfile: ImageView get() = binding.imgOtherProfile
    override val layoutOther: View get() = binding.layoutOther
    override val layoutSelf: View get() = binding.layoutSelf

    /**
     * Passes straight through to the ChatViewHolder default; like the other one-line overrides
     * below, it adds no behaviour of its own.
     */
    override fun setupDetail(mode: Int, binding: ViewChatDetailBinding, message: MessageModel) =
        super.setupDetail(mode, binding, message)

    /**
     * Runs on every bind, so each listener is replaced by one that captures the current message,
     * and a recycled row never acts on the message it showed before.
     */
    override fun setupEvent(message: MessageModel) {
        val videos = listOf(
            binding.btnSelfVideo,
            binding.btnOtherVideo
        )

        // A tap on the row outside the buttons goes to onItemClick and carries no message.
        itemView.setOnClickListener { listener?.onItemClick() }
        binding.viewChatJump.root.setOnDelayClickable { listener?.jumpToMessage(message.payload) }

        // Both side buttons get identical handlers, so tap and long press behave the same
        // whichever side the message is drawn on.
        videos.forEach { button ->
            // A tag left by a long click swallows the click that follows it
            button.setOnDelayClickable {
                when {
                    button.tag != null -> {
                        button.tag = null
                    }

                    else -> {
                        listener?.openPreview(message)
                    }
                }
            }

            // Event Long Click
            button.setOnLongClickListener {
                // The long press is consumed below, so no tag is left to swallow the next click.
                it.tag = null
                // The popup opens only when the status equals MessageStatus.Success.value. Any
                // other or null status still consumes the press but does nothing.
                when (message.payload?.status) {
                    MessageStatus.Success.value -> {
                        listener?.openPopup(message)
                    }

                    else -> {}
                }
                // Returning true marks the long press as handled.
                return@setOnLongClickListener true
            }
        }

        listOf(
            binding.btnSelfForward,
            binding.btnOtherForward
        ).forEach { imageView ->
            imageView.setOnDelayClickable {
                // Forwarding passes only the payload, not the whole MessageModel.
                listener?.openForward(message.payload)
            }
        }

        // Reaction
        binding.viewChatReaction.root.setOnDelayClickable {
            listener?.openReactionDetail(message)
        }
    }

    override fun setupJump(binding: ViewChatJumpBinding, isSelf: Boolean) =
        super.setupJump(binding, isSelf)

    override fun setupLayout(isSelf: Boolean) = super.setupLayout(isSelf)

    override fun setupLayoutReaction(binding: ViewChatReactionBinding, isSelf: Boolean) =
        super.setupLayoutReaction(binding, isSelf)

    override fun setupMode(mode: Int, message: MessageModel) = super.setupMode(mode, message)

    /**
     * Normal mode is the only mode here that draws read receipts and a forward button.
     */
    override fun setupNormalMode(message: MessageModel) {
        setupRead(binding.viewChatRead, message)

        binding.viewChatJump.root.isVisible = false
        binding.viewChatPin.root.isVisible = message.payload?.isPinned ?: false
        binding.viewChatReaction.root.isVisible = message.payload?.feelingCount?.results?.isNotEmpty() ?: false

        // While reactions are shown, a hidden pin still keeps its space
        if (binding.viewChatReaction.root.isVisible) {
            // For example, an unpinned message with two reaction results has a pin that is not
            // visible, so isInvisible becomes true and the pin is INVISIBLE. A pinned message gets
            // false here and stays shown. Without reactions, an unpinned pin stays GONE.
            binding.viewChatPin.root.isInvisible = !binding.viewChatPin.root.isVisible
        }

        when {
            // Only the forward button on the message's own side is shown.
            message.isSelf -> {
                binding.btnSelfForward.isVisible = true
                binding.btnOtherForward.isVisible = false
            }
            else -> {
                binding.btnSelfForward.isVisible = false
                binding.btnOtherForward.isVisible = true
            }
        }
    }

    /**
     * Pin mode shows just the jump view, which setupEvent wires to jumpToMessage; pin, reactions
     * and forwarding are all hidden.
     */
    override fun setupPinMode(message: MessageModel) {
        binding.viewChatJump.root.isVisible = true
        binding.viewChatPin.root.isVisible = false
        binding.viewChatReaction.root.isVisible = false
        binding.btnSelfForward.isVisible = false
        binding.btnOtherForward.isVisible = false
    }

    /**
     * Popup mode hides every extra view, whatever the message holds.
     */
    override fun setupPopupMode(message: MessageModel) {
        binding.viewChatJump.root.isVisible = false
        binding.viewChatPin.root.isVisible = false
        binding.viewChatReaction.root.isVisible = false
        binding.btnSelfForward.isVisible = false
        binding.btnOtherForward.isVisible = false
    }

    /**
     * Uses the same pin and reaction rule as normal mode, but without read receipts or forward
     * buttons.
     */
    override fun setupPopupWithComponentMode(message: MessageModel) {
        binding.viewChatJump.root.isVisible = false
        binding.viewChatPin.root.isVisible = message.payload?.isPinned ?: false
        binding.viewChatReaction.root.isVisible = message.payload?.feelingCount?.results?.isNotEmpty() ?: false

        // While reactions are shown, a hidden pin still keeps its space
        if (binding.viewChatReaction.root.isVisible) {
            binding.viewChatPin.root.isInvisible = !binding.viewChatPin.root.isVisible
        }

        binding.btnSelfForward.isVisible = false
        binding.btnOtherForward.isVisible = false
    }

    override fun setupReaction(binding: ViewChatReactionBinding, message: MessageModel) =
        super.setupReaction(binding, message)

    override fun setupRead(binding: ViewChatReadBinding, message: MessageModel) =
        super.setupRead(binding, message)

    override fun setupReply(payload: MessagePayload?, datetimeClearHistory: String?, binding: ViewChatReplyBinding, isSelf: Boolean) =
        super.setupReply(payload, datetimeClearHistory, binding, isSelf)

    override fun setupShareActivity(
        binding: ViewChatActivityBinding,
        message: MessagePayload?
    ) = super.setupShareActivity(binding, message)

    override fun showOtherName(message: MessageModel) = super.showOtherName(message)

    companion object {
        fun from(
            parent: ViewGroup,
            roomType: MessageGroupType?,
            pref: ConfigStore,
            dict: Dictionary,
            listener: ChatAdapter.Listener?
        ): ChatVideoViewHolder {
            val layout = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView attaches the row view itself.
            val binding = VhChatVideoBinding.inflate(layout, parent, false)
            return ChatVideoViewHolder(binding, roomType, pref, dict, listener)
        }
    }
}
