/*
 * Renders a chat message whose payload holds a list of images as a RecyclerView row, with the
 * images laid out in a grid on either the sender's or the other party's side. bind drives each
 * row: it runs the shared ChatViewHolder setup steps, then refills one reused ImageListAdapter and
 * attaches it to the grid that matches the sender. The mode methods show or hide the jump bar,
 * pin, reaction bar and forward buttons. Click handlers are reattached on every bind so they act
 * on the message currently shown.
 */
package com.talsazo.commo.ui.chat.adapter

import app.config.ConfigStore
import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.databinding.VhChatImageListBinding
import com.talsazo.commo.databinding.ViewChatActivityBinding
import com.talsazo.commo.databinding.ViewChatDetailBinding
import com.talsazo.commo.databinding.ViewChatJumpBinding
import com.talsazo.commo.databinding.ViewChatReactionBinding
import com.talsazo.commo.databinding.ViewChatReadBinding
import com.talsazo.commo.databinding.ViewChatReplyBinding
import com.talsazo.commo.model.ui.MessageModel
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.message.MessagePayload

/**
 * The view holder keeps two image grids, one per side, but only one of them holds the adapter at a
 * time.
 */
class ChatImageListViewHolder(
    private val binding: VhChatImageListBinding,
    override val roomType: MessageGroupType?,
    override val pref: ConfigStore,
    override val dict: Dictionary,
    override val listener: ChatAdapter.Listener?
) : RecyclerView.ViewHolder(binding.root), ChatViewHolder<VhChatImageListBinding> {
    override val layoutBinding = binding

    companion object {
        /**
         * Inflates with attachToParent false, because the RecyclerView adds the row view itself.
         */
        fun from(
            parent: ViewGroup,
            type: MessageGroupType?,
            pref: ConfigStore,
            dict: Dictionary,
            listener: ChatAdapter.Listener?
        ): ChatImageListViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = VhChatImageListBinding.inflate(inflater, parent, false)
            return ChatImageListViewHolder(binding, type, pref, dict, listener)
        }
    }

    override val readAdapter = ReadAdapter()

    /**
     * Built once per holder and reused by every later bind, so its contents must be reset on each
     * bind.
     */
    private val adapter: ImageListAdapter by lazy {
        ImageListAdapter(longClickTag, listener)
    }

    override val imgOtherProfile: ImageView
        get() = binding.imgOtherProfile

    /**
     * layoutSelf and layoutOther are the two grids themselves, so the shared layout logic switches
     * sides by showing one grid or the other.
     */
    override val layoutSelf: View
        get() = binding.rvSelfImage

    override val layoutOther: View
        get() = binding.rvOtherImage

    fun bind(mode: Int, data: MessageModel) {
        setupDetail(mode, binding.viewChatDetail, data)
        showOtherName(data)
        setupMode(mode, data)
        setupLayoutReaction(binding.viewChatReaction, data.isSelf)
        setupJump(binding.viewChatJump, data.isSelf)
        setupReaction(binding.viewChatReaction, data)
        setupEvent(data)

        // The holder is recycled, so clear drops the images of the message bound before; otherwise
        // they would stay mixed with the new ones.
        adapter.message = data
        adapter.clear()

        // With no image list the adapter stays empty and the grid shows nothing.
        data.payload?.payload?.imageList?.let {
            // The cast requires the grid's layout manager to be a GridLayoutManager; any other
            // kind throws here.
            val manager = (if (data.isSelf) binding.rvSelfImage else binding.rvOtherImage).layoutManager as GridLayoutManager
            // Exactly two images get two columns; any other count gets three, so 1 image leaves
            // two empty cells and 4 images wrap into a second row.
            manager.spanCount = if (it.size == 2) 2 else 3
            adapter.addAll(it)
        }
        // The unused grid is detached so the single adapter is never bound to both grids at once.
        if (data.isSelf) {
            binding.rvSelfImage.adapter = adapter
            binding.rvOtherImage.adapter = null
        } else {
            binding.rvSelfImage.adapter = null
            binding.rvOtherImage.adapter = adapter
        }
    }

    override fun setupLayout(isSelf: Boolean) {
        super.setupLayout(isSelf)
    }

    /**
     * Normal mode is the only mode here that sets up read state and shows a forward button, on the
     * sender's side only.
     */
    override fun setupNormalMode(messageModel: MessageModel) {
        setupRead(binding.viewChatRead, messageModel)

        binding.viewChatJump.apply { root.visibility = View.GONE }
        binding.viewChatPin.apply { root.visibility = if (messageModel.payload?.isPinned == true) View.VISIBLE else View.GONE }
        binding.viewChatReaction.apply { root.visibility = if (messageModel.payload?.feelingCount?.results.isNullOrEmpty()) View.GONE else View.VISIBLE }
        // With reactions shown, a hidden pin still keeps its space
        if (binding.viewChatReaction.root.visibility == View.VISIBLE) {
            // With reactions shown, a pin that is GONE becomes INVISIBLE, while a pin that is
            // VISIBLE stays VISIBLE.
            binding.viewChatPin.root.visibility = if (binding.viewChatPin.root.visibility == View.VISIBLE) View.VISIBLE else View.INVISIBLE
        }
        if (messageModel.isSelf) {
            binding.btnSelfForward.visibility = View.VISIBLE
            binding.btnOtherForward.visibility = View.GONE
        } else {
            binding.btnSelfForward.visibility = View.GONE
            binding.btnOtherForward.visibility = View.VISIBLE
        }
    }

    /**
     * Pin mode shows only the jump bar and hides the pin, reactions and both forward buttons.
     */
    override fun setupPinMode(messageModel: MessageModel) {
        binding.viewChatJump.apply { root.visibility = View.VISIBLE }
        binding.viewChatPin.apply { root.visibility = View.GONE }
        binding.viewChatReaction.apply { root.visibility = View.GONE }
        binding.btnSelfForward.visibility = View.GONE
        binding.btnOtherForward.visibility = View.GONE
    }

    /**
     * Popup mode hides every extra, leaving only the images and the shared details.
     */
    override fun setupPopupMode(messageModel: MessageModel) {
        binding.viewChatJump.apply { root.visibility = View.GONE }
        binding.viewChatPin.apply { root.visibility = View.GONE }
        binding.viewChatReaction.apply { root.visibility = View.GONE }
        binding.btnSelfForward.visibility = View.GONE
        binding.btnOtherForward.visibility = View.GONE
    }

    /**
     * Same pin and reaction rules as normal mode, but without the read state or forward buttons.
     */
    override fun setupPopupWithComponentMode(messageModel: MessageModel) {
        binding.viewChatJump.apply { root.visibility = View.GONE }
        binding.viewChatPin.apply { root.visibility = if (messageModel.payload?.isPinned == true) View.VISIBLE else View.GONE }
        binding.viewChatReaction.apply { root.visibility = if (messageModel.payload?.feelingCount?.results.isNullOrEmpty()) View.GONE else View.VISIBLE }
        // With reactions shown, a hidden pin still keeps its space
        if (binding.viewChatReaction.root.visibility == View.VISIBLE) {
            binding.viewChatPin.root.visibility = if (binding.viewChatPin.root.visibility == View.VISIBLE) View.VISIBLE else View.INVISIBLE
        }
        binding.btnSelfForward.visibility = View.GONE
        binding.btnOtherForward.visibility = View.GONE
    }

    /**
     * This override and the ones after it up to setupMode only call the ChatViewHolder defaults.
     */
    override fun setupReply(
        payload: MessagePayload?,
        datetimeClearHistory: String?,
        layoutBinding: ViewChatReplyBinding,
        isSelf: Boolean
    ) {
        super.setupReply(payload, datetimeClearHistory, layoutBinding, isSelf)
    }

    override fun setupShareActivity(layoutBinding: ViewChatActivityBinding, payload: MessagePayload?): Unit? {
        return super.setupShareActivity(layoutBinding, payload)
    }

    override fun setupDetail(mode: Int, layoutBinding: ViewChatDetailBinding, data: MessageModel) {
        super.setupDetail(mode, layoutBinding, data)
    }

    override fun showOtherName(data: MessageModel) {
        super.showOtherName(data)
    }

    override fun setupReaction(layoutBinding: ViewChatReactionBinding, data: MessageModel) {
        super.setupReaction(layoutBinding, data)
    }

    override fun setupRead(layoutBinding: ViewChatReadBinding, data: MessageModel) {
        super.setupRead(layoutBinding, data)
    }

    override fun setupLayoutReaction(layoutBinding: ViewChatReactionBinding, isSelf: Boolean) {
        super.setupLayoutReaction(layoutBinding, isSelf)
    }

    override fun setupJump(layoutBinding: ViewChatJumpBinding, isSelf: Boolean) {
        super.setupJump(layoutBinding, isSelf)
    }

    override fun setupMode(mode: Int, data: MessageModel) {
        super.setupMode(mode, data)
    }

    /**
     * Handlers are set on every bind so each lambda captures the current messageModel; with a null
     * listener the clicks do nothing.
     */
    override fun setupEvent(messageModel: MessageModel) {
        val forward = arrayOf(binding.btnSelfForward, binding.btnOtherForward)
        itemView.setOnClickListener { listener?.onItemClick() }
        binding.viewChatJump.root.setOnDelayClickable { listener?.jumpToMessage(messageModel.payload) }
        // Both forward buttons get the same action, and the mode setup decides which one, if any,
        // is visible.
        forward.forEach {
            it.setOnDelayClickable { listener?.openForward(messageModel.payload) }
        }
        binding.viewChatReaction.root.setOnDelayClickable {
            listener?.openReactionDetail(messageModel)
        }
    }
}
