/*
 * Shows one chat message whose media is a GIF thumbnail, in either the sender's own image view or
 * the other party's image view. bind first applies the shared setup steps from ChatViewHolder,
 * then clears both images and loads the thumbnail into the side chosen by isSelf. setupEvent wires
 * the whole item, the two images, the jump row and the reaction row to the optional listener. The
 * mode overrides set the visibility of the jump, pin and reaction rows for normal, pin, popup and
 * popup-with-component display.
 */
package com.talsazo.commo.ui.chat.adapter

import app.config.ConfigStore
import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.databinding.VhChatGifBinding
import com.talsazo.commo.model.ui.MessageModel
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setImageWithUrl
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.message.MessageStatus

class ChatGIFViewHolder(
    private val binding: VhChatGifBinding,
    override val roomType: MessageGroupType?,
    override val pref: ConfigStore,
    override val dict: Dictionary,
    override val listener: ChatAdapter.Listener?
) : RecyclerView.ViewHolder(binding.root), ChatViewHolder<VhChatGifBinding> {

    override val readAdapter = ReadAdapter()
    override val layoutBinding: VhChatGifBinding get() = binding
    override val layoutSelf: View get() = binding.imgSelf
    override val layoutOther: View get() = binding.imgOther
    override val imgOtherProfile: ImageView get() = binding.imgOtherProfile

    companion object {
        /**
         * Inflates with attachToRoot false, because RecyclerView attaches the item view itself.
         */
        fun from(
            parent: ViewGroup,
            type: MessageGroupType?,
            pref: ConfigStore,
            dict: Dictionary,
            listener: ChatAdapter.Listener?
        ): ChatGIFViewHolder {
            val binding = VhChatGifBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ChatGIFViewHolder(binding, type, pref, dict, listener)
        }
    }

    /**
     * The result is Unit? because the last expression is the let chain, which is null when the
     * payload, media or thumbnail is missing.
     */
    fun bind(mode: Int, data: MessageModel): Unit? =
        binding.run {
            setupDetail(mode, viewChatDetail, data)
            showOtherName(data)
            setupMode(mode, data)
            setupLayoutReaction(viewChatReaction, data.isSelf)
            setupJump(viewChatJump, data.isSelf)
            setupReaction(viewChatReaction, data)
            setupEvent(data)

            // Both images are cleared first so a recycled holder never keeps the previous
            // message's GIF on either side.
            imgSelf.setImageDrawable(null)
            imgOther.setImageDrawable(null)
            // Only the thumbnail is loaded, using its url and key; if any link in the chain is
            // null, both views stay empty.
            data.payload?.payload?.media?.let {
                it.thumbnail?.let { cdn ->
                    when {
                        data.isSelf -> imgSelf.setImageWithUrl(cdn.url, cdn.key)
                        else        -> imgOther.setImageWithUrl(cdn.url, cdn.key)
                    }
                }
            }
        }

    override fun setupEvent(messageModel: MessageModel) {
        binding.also { b ->
            itemView.setOnClickListener { listener?.onItemClick() }
            // The payload is passed to jumpToMessage as is, even when it is null.
            b.viewChatJump.root.setOnDelayClickable { listener?.jumpToMessage(messageModel.payload) }

            listOf(b.imgSelf, b.imgOther).forEach { item ->
                item.setOnLongClickListener { v ->
                    v.tag = longClickTag
                    messageModel.payload?.let {
                        // The popup opens only for a payload whose status equals
                        // MessageStatus.Success.value; a null status or any other status does
                        // nothing.
                        if (it.status != null && it.status == MessageStatus.Success.value) {
                            listener?.openPopup(messageModel)
                        }
                    }
                    // Returning true consumes the long press, so the touch is not also handled as
                    // a click.
                    true
                }
            }

            b.viewChatReaction.root.setOnDelayClickable { listener?.openReactionDetail(messageModel) }
        }
    }

    override fun setupNormalMode(messageModel: MessageModel) {
        binding.also {
            setupRead(it.viewChatRead, messageModel)
            it.viewChatJump.root.visibility = View.GONE
            it.viewChatPin.root.visibility =
                if (messageModel.payload?.isPinned.let { flag -> flag == true }) View.VISIBLE else View.GONE
            it.viewChatReaction.root.visibility =
                if (messageModel.payload?.feelingCount != null
                    && messageModel.payload?.feelingCount?.results != null
                    && messageModel.payload?.feelingCount?.results?.isNotEmpty() == true)
                    View.VISIBLE else View.GONE

            // While reactions are shown, a hidden pin still keeps its space
            it.viewChatPin.root.visibility =
                if (it.viewChatReaction.root.visibility == View.VISIBLE) {
                    // For example, an unpinned message (pin GONE) with reactions becomes
                    // INVISIBLE, a pinned one stays VISIBLE, and without reactions the pin keeps
                    // the value set above.
                    if (it.viewChatPin.root.visibility != View.VISIBLE) View.INVISIBLE else View.VISIBLE
                } else {
                    it.viewChatPin.root.visibility
                }
        }
    }

    /**
     * Pin mode shows only the jump row and hides the pin and reaction rows, whatever the payload
     * holds.
     */
    override fun setupPinMode(messageModel: MessageModel) {
        binding.also {
            it.viewChatJump.root.visibility = View.VISIBLE
            it.viewChatPin.root.visibility = View.GONE
            it.viewChatReaction.root.visibility = View.GONE
        }
    }

    /**
     * Popup mode hides all three rows and, unlike normal mode, does not call setupRead.
     */
    override fun setupPopupMode(messageModel: MessageModel) {
        binding.also {
            it.viewChatJump.root.visibility = View.GONE
            it.viewChatPin.root.visibility = View.GONE
            it.viewChatReaction.root.visibility = View.GONE
        }
    }

    override fun setupPopupWithComponentMode(messageModel: MessageModel) {
        // Same visibility rules as normal mode, except that setupRead is not called here.
        binding.also {
            it.viewChatJump.root.visibility = View.GONE
            it.viewChatPin.root.visibility =
                if (messageModel.payload?.isPinned.let { flag -> flag == true }) View.VISIBLE else View.GONE
            it.viewChatReaction.root.visibility =
                if (messageModel.payload?.feelingCount != null
                    && messageModel.payload?.feelingCount?.results != null
                    && messageModel.payload?.feelingCount?.results?.isNotEmpty() == true)
                    View.VISIBLE else View.GONE

            // While reactions are shown, a hidden pin still keeps its space
            it.viewChatPin.root.visibility =
                if (it.viewChatReaction.root.visibility == View.VISIBLE) {
                    if (it.viewChatPin.root.visibility != View.VISIBLE) View.INVISIBLE else View.VISIBLE
                } else {
                    it.viewChatPin.root.visibility
                }
        }
    }
}
