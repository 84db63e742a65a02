/*
 * Renders one sticker message as a RecyclerView row, drawing its thumbnail in the self-side or
 * other-side image view. bind runs the shared ChatViewHolder setup steps on the detail, reaction
 * and jump sub-views, wires listeners, then loads the image. setupEvent forwards taps, long
 * presses and reaction taps to the optional ChatAdapter.Listener. The mode overrides decide which
 * of the jump, pin and reaction views show for a normal row, a pin list or a popup.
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
import com.talsazo.commo.databinding.VhChatStickerBinding
import com.talsazo.commo.model.ui.MessageModel
import com.talsazo.core.utils.extension.setImageWithUrl
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.message.MessageStatus

class ChatStickerViewHolder(
    private val binding: VhChatStickerBinding,
    override val roomType: MessageGroupType?,
    override val pref: ConfigStore,
    override val dict: Dictionary,
    override val listener: ChatAdapter.Listener?
) : RecyclerView.ViewHolder(binding.root),ChatViewHolder<VhChatStickerBinding> {

    override val layoutBinding: VhChatStickerBinding
        get() = binding

    override val imgOtherProfile: ImageView
        get() = binding.imgOtherProfile

    /**
     * The sticker image views double as the self and other layouts, so the shared code that works
     * on these layouts acts directly on the images.
     */
    override val layoutSelf: View
        get() = binding.imgSelf

    override val layoutOther: View
        get() = binding.imgOther

    override val readAdapter: ReadAdapter = ReadAdapter()

    /**
     * Returns null when the payload has no thumbnail; in that case no image is loaded, and nothing
     * here clears the image view of a recycled row.
     */
    fun bind(
        mode: Int,
        data: MessageModel
    ): Unit? {
        setupDetail(mode, binding.viewChatDetail, data)

        // check for contact name
        showOtherName(data)

        // setup mode
        setupMode(mode, data)

        val layoutReaction = binding.viewChatReaction

        // setup layout reaction
        setupLayoutReaction(layoutReaction, data.isSelf)

        val layoutJump = binding.viewChatJump

        // setup jump
        setupJump(layoutJump, data.isSelf)

        // setup reaction
        setupReaction(binding.viewChatReaction, data)

        // setup event
        setupEvent(data)

        // show sticker
        return data.payload?.payload?.media?.thumbnail?.let {
            // Only the side matching isSelf receives the image, using the thumbnail's url and key
            // together.
            val image = if (data.isSelf) binding.imgSelf else binding.imgOther
            image.setImageWithUrl(it.url, it.key)
        }
    }

    override fun setupEvent(messageModel: MessageModel) {
        val viewClick = listOf<View>(binding.imgSelf, binding.imgOther)

        itemView.setOnClickListener {
            listener?.onItemClick()
        }

        // setup jump event
        binding.viewChatJump.root.setOnDelayClickable {
            // jump to block
            listener?.jumpToMessage(messageModel.payload)
        }

        viewClick.forEach { view ->
            view.setOnLongClickListener {
                // The tag is set on every long press, whether or not the popup opens.
                it.tag = this.longClickTag

                messageModel.payload?.let {
                    // A null payload or any status other than the Success value leaves the long
                    // press with no action beyond the tag.
                    if (it.status == MessageStatus.Success.value) {
                        // open popup
                        listener?.openPopup(messageModel)
                    }
                }

                // Returning true consumes the long press, so the platform does not also deliver a
                // click on release.
                return@setOnLongClickListener true
            }
        }

        // setup reaction event
        binding.viewChatReaction.root.setOnDelayClickable {

            listener?.openReactionDetail(messageModel)
        }
    }

    /**
     * Example: when the message is not pinned and reaction results are non-empty, the pin goes
     * GONE, then INVISIBLE, and keeps its slot next to the reactions. When it is not pinned and
     * there are no results, both views stay GONE.
     */
    override fun setupNormalMode(messageModel: MessageModel) {
        setupRead(binding.viewChatRead, messageModel)
        binding.viewChatJump.root.isVisible = false
        binding.viewChatPin.root.isVisible = messageModel.payload?.isPinned ?: false
        binding.viewChatReaction.root.isVisible =
            messageModel.payload?.feelingCount?.results?.isNotEmpty() ?: false
        if (binding.viewChatReaction.root.isVisible) {
            // a hidden pin keeps its space while reactions are shown
            binding.viewChatPin.root.isInvisible = !binding.viewChatPin.root.isVisible
        }
    }

    /**
     * In a pin list only the jump view shows, and tapping it calls jumpToMessage.
     */
    override fun setupPinMode(messageModel: MessageModel) {
        binding.viewChatJump.root.isVisible = true
        binding.viewChatPin.root.isVisible = false
        binding.viewChatReaction.root.isVisible = false
    }

    override fun setupPopupMode(messageModel: MessageModel) {
        binding.viewChatJump.root.isVisible = false
        binding.viewChatPin.root.isVisible = false
        binding.viewChatReaction.root.isVisible = false
    }

    /**
     * Uses the same visibility rules as normal mode, but skips setupRead and always hides the jump
     * view.
     */
    override fun setupPopupWithComponentMode(messageModel: MessageModel) {
        binding.viewChatJump.root.isVisible = false
        binding.viewChatPin.root.isVisible = messageModel.payload?.isPinned ?: false
        binding.viewChatReaction.root.isVisible =
            messageModel.payload?.feelingCount?.results?.isNotEmpty() ?: false
        if (binding.viewChatReaction.root.isVisible) {
            // a hidden pin keeps its space while reactions are shown
            binding.viewChatPin.root.isInvisible = !binding.viewChatPin.root.isVisible
        }
    }


    companion object {
        fun from(
            parent: ViewGroup, type: MessageGroupType?,
            pref: ConfigStore,
            dict: Dictionary,
            listener: ChatAdapter.Listener?
        ): ChatStickerViewHolder {
            // attachToRoot is false because the RecyclerView attaches the row itself; parent only
            // supplies the layout params.
            val inflate = VhChatStickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ChatStickerViewHolder(inflate, type, pref, dict, listener)
        }
    }
}
