/*
 * Binds a chat message that carries a file into a RecyclerView row, filling in the file name, a
 * formatted size and an icon chosen from the extension. bind first runs the shared ChatViewHolder
 * steps for detail, sender name, mode, reaction layout, jump, reactions and events, and only then
 * reads the file payload. Because of that order, those parts are set even when the payload is
 * absent. The mode methods switch the jump, pin, reaction and forward controls on and off, and
 * setupEvent routes taps to the optional listener.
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

import com.talsazo.commo.R
import com.talsazo.commo.databinding.VhChatFileBinding
import com.talsazo.commo.databinding.ViewChatDetailBinding
import com.talsazo.commo.databinding.ViewChatFileBinding
import com.talsazo.commo.databinding.ViewChatJumpBinding
import com.talsazo.commo.databinding.ViewChatReactionBinding
import com.talsazo.commo.databinding.ViewChatReadBinding
import com.talsazo.commo.databinding.ViewChatReplyBinding
import com.talsazo.commo.model.ui.MessageModel
import com.talsazo.core.utils.extension.getFileSize
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageStatus

/**
 * Every listener call goes through a safe call, so a null listener turns all taps into no-ops.
 */
class ChatFileViewHolder(
    private val binding: VhChatFileBinding,
    override val roomType: MessageGroupType?,
    override val pref: ConfigStore,
    override val dict: Dictionary,
    override val listener: ChatAdapter.Listener?
) :
    RecyclerView.ViewHolder(binding.root),
    ChatViewHolder<VhChatFileBinding> {

    companion object {
        /**
         * Inflates without attaching to the parent, because RecyclerView adds the row itself.
         */
        fun from(
            parent: ViewGroup,
            type: MessageGroupType?,
            pref: ConfigStore,
            dict: Dictionary,
            listener: ChatAdapter.Listener?
        ): ChatFileViewHolder {
            val binding = VhChatFileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ChatFileViewHolder(binding, type, pref, dict, listener)
        }
    }

    /**
     * Created once when the holder is constructed and kept across every later bind.
     */
    override val readAdapter = ReadAdapter()

    override val layoutBinding: VhChatFileBinding
        get() = binding

    /**
     * Returns the file card that was filled, or null when the message has no inner payload. In
     * that case the shared setup steps above have still run.
     */
    fun bind(
        mode: Int,
        data: MessageModel
    ): ViewChatFileBinding? = with(binding) {
        setupDetail(mode, viewChatDetail, data)
        showOtherName(data)
        setupMode(mode, data)

        setupLayoutReaction(viewChatReaction, data.isSelf)
        setupJump(viewChatJump, data.isSelf)

        setupReaction(viewChatReaction, data)
        setupEvent(data)

        val message = data.payload?.payload ?: return@with null
        // The size is formatted with getFileSize. A missing size leaves this null, and the view
        // below then shows an empty string.
        val fileSize = message.size?.toLong()?.getFileSize()
        // Takes everything after the last dot, lower-cased. So "a.b.pdf" and "A.PDF" both give
        // "pdf". A name with no dot is kept whole and gets the generic icon.
        val fileType = message.fileName?.substringAfterLast(".")?.lowercase()
        // For example, "Deck.PPTX" gives "pptx" and the ppt icon. "notes.txt" or a null fileName
        // falls to else and gets the generic icon.
        val fileRes = when (fileType) {
            "doc", "docx" -> R.drawable.ic_doc_file
            "ppt", "pptx" -> R.drawable.ic_ppt_file
            "pdf" -> R.drawable.ic_pdf_file
            "psd" -> R.drawable.ic_psd_file
            "ai" -> R.drawable.ic_ai_file
            "zip" -> R.drawable.ic_zip_file
            else -> R.drawable.ic_other_file
        }

        // Only the chosen card's name, size and icon are written here.
        val bind = if (data.isSelf)
            viewSelfFile

        else
            viewOtherFile

        bind.tvFileName.text = message.fileName
        bind.tvFileSize.text = fileSize ?: ""
        bind.imgFile.setImageResource(fileRes)

        return@with bind
    }

    /**
     * Each of these overrides just forwards to the ChatViewHolder default with the same arguments.
     */
    override fun setupLayout(isSelf: Boolean) = super.setupLayout(isSelf)
    override fun setupJump(binding: ViewChatJumpBinding, isSelf: Boolean) = super.setupJump(binding, isSelf)
    override fun setupReply(
        payload: MessagePayload?,
        datetimeClearHistory: String?,
        binding: ViewChatReplyBinding,
        isSelf: Boolean
    ) = super.setupReply(payload, datetimeClearHistory, binding, isSelf)

    override fun showOtherName(model: MessageModel) = super.showOtherName(model)
    override fun setupMode(mode: Int, model: MessageModel) = super.setupMode(mode, model)
    override fun setupDetail(mode: Int, binding: ViewChatDetailBinding, model: MessageModel) =
        super.setupDetail(mode, binding, model)

    override fun setupRead(binding: ViewChatReadBinding, model: MessageModel) = super.setupRead(binding, model)
    override fun setupLayoutReaction(binding: ViewChatReactionBinding, isSelf: Boolean) =
        super.setupLayoutReaction(binding, isSelf)

    override fun setupReaction(binding: ViewChatReactionBinding, model: MessageModel) =
        super.setupReaction(binding, model)

    /**
     * Expose this binding's views so the interface's default methods can reach them.
     */
    override val imgOtherProfile: ImageView
        get() = binding.imgOtherProfile
    override val layoutOther: View
        get() = binding.layoutOther
    override val layoutSelf: View
        get() = binding.layoutSelf

    /**
     * The pin shows only when isPinned is true, and a null payload counts as false. Reactions show
     * only when the results list is non-empty. Only the forward button on the sender's own side is
     * shown.
     */
    override fun setupNormalMode(messageModel: MessageModel) = with(binding) {
        setupRead(viewChatRead, messageModel)
        viewChatJump.root.isVisible = false
        viewChatPin.root.isVisible = messageModel.payload?.isPinned ?: false
        viewChatReaction.root.isVisible = !messageModel.payload?.feelingCount?.results.isNullOrEmpty()
        // Keep the pin slot's space when reactions are shown
        if (viewChatReaction.root.isVisible)
            // This sets INVISIBLE only when the pin is already hidden, so a pinned message keeps
            // its pin visible.
            viewChatPin.root.isInvisible = !viewChatPin.root.isVisible

        btnSelfForward.isVisible = messageModel.isSelf
        btnOtherForward.isVisible = !messageModel.isSelf
    }

    /**
     * Pin mode shows only the jump control, so the row works as a link back to the message.
     */
    override fun setupPinMode(messageModel: MessageModel) = with(binding) {
        viewChatJump.root.isVisible = true
        viewChatPin.root.isVisible = false
        viewChatReaction.root.isVisible = false
        btnSelfForward.isVisible = false
        btnOtherForward.isVisible = false
    }

    /**
     * Popup mode hides every extra control and shows only the bare message.
     */
    override fun setupPopupMode(messageModel: MessageModel) = with(binding) {
        viewChatJump.root.isVisible = false
        viewChatPin.root.isVisible = false
        viewChatReaction.root.isVisible = false
        btnSelfForward.isVisible = false
        btnOtherForward.isVisible = false
    }

    /**
     * Shows pin and reactions as in normal mode, but skips setupRead and keeps both forward
     * buttons hidden.
     */
    override fun setupPopupWithComponentMode(messageModel: MessageModel) = with(binding) {
        viewChatJump.root.isVisible = false
        viewChatPin.root.isVisible = messageModel.payload?.isPinned ?: false
        viewChatReaction.root.isVisible = !messageModel.payload?.feelingCount?.results.isNullOrEmpty()
        // Keep the pin slot's space when reactions are shown
        if (viewChatReaction.root.isVisible)
            viewChatPin.root.isInvisible = !viewChatPin.root.isVisible

        btnSelfForward.isVisible = false
        btnOtherForward.isVisible = false
    }

    /**
     * Listeners are set again on each bind, replacing the old ones, so every lambda uses the
     * current messageModel.
     */
    override fun setupEvent(messageModel: MessageModel) = with(binding) {
        root.setOnClickListener {
            listener?.onItemClick()
        }

        viewChatJump.root.setOnDelayClickable {
            listener?.jumpToMessage(messageModel.payload)
        }

        // Both cards get the same handlers, because either one may be the card on display.
        listOf(viewSelfFile, viewOtherFile).forEach {
            it.layoutFile.setOnDelayClickable {
                // A tag left on the view swallows the click that follows it
                if (it.layoutFile.tag == null) {
                    listener?.downloadFile(messageModel.payload)
                } else {
                    it.layoutFile.tag = null
                }
            }

            // Clears the tag and opens the popup only when the payload status equals
            // MessageStatus.Success.value. It returns true either way, so the long press is
            // consumed.
            it.layoutFile.setOnLongClickListener { view ->
                view.tag = null
                if (messageModel.payload?.status == MessageStatus.Success.value)
                    listener?.openPopup(messageModel)

                true
            }
        }

        // Both forward buttons send the same payload, whichever side is visible.
        listOf(btnSelfForward, btnOtherForward).forEach {
            it.setOnDelayClickable {
                listener?.openForward(messageModel.payload)
            }
        }

        // The reaction row passes the whole model, not just the payload, to the detail view.
        viewChatReaction.root.setOnDelayClickable {
            listener?.openReactionDetail(messageModel)
        }
    }
}
