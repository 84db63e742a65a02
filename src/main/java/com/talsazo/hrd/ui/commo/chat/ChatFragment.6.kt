package com.talsazo.hrd.ui.commo.chat

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.commo.R
import com.talsazo.core.base.BaseFragment
import com.talsazo.core.utils.extension.loadUrlImage
import com.talsazo.core.utils.extension.setColor
import com.talsazo.core.utils.extension.setTintColor
import com.talsazo.hrd.data.model.ui.GIFModel
import com.talsazo.hrd.data.model.ui.MessageModel
import com.talsazo.hrd.data.model.ui.StickerModel
import com.talsazo.hrd.extension.loadVideoThumbnail
import com.talsazo.hrd.firebase.FCMService
import com.talsazo.hrd.ui.commo.chat.viewmodel.ChatViewModel2
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageType
import databinding.ChatFragmentBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChatFragment : BaseFragment<ChatFragmentBinding>() {

    private val chatViewModel2: ChatViewModel2 by viewModels()
    private var isBottomSheetOpen: Boolean = false
    private var enrollPending: Boolean = false
    private var isInputFocused: Boolean = false
    private var isSelected: Boolean = false
    private var replyPayload: MessagePayload? = null
    private var isPinDetailsHidden: Boolean = false
    private var editingPayload: MessagePayload? = null
    private var isMentionsVisible: Boolean = false
    private var pendingSticker: StickerModel? = null
    private var pendingGif: GIFModel? = null
    private var autoScroll: Boolean = false
    private var isSearched: Boolean = false
    private var isHighlighting: Boolean = false
    private var isPending: Boolean = false
    private var hasUnreadMessages: Boolean = false
    private var draftText: String? = null
    /**
     * Opens the room right away and returns the view model, so a caller can keep working with it
     * after the room is opened.
     */
    private val onMessageQueued: (String) -> ChatViewModel2 =
        { roomKey -> chatViewModel2.apply { openRoomImmediate(roomKey) } }

    private val galleryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * Flips enrollPending before choosing the panel, so a true value means the extended panel is
     * now open. The returned Job is the delayed update of the move controls.
     */
    private fun toggleExtendedLayout(): Job {
        enrollPending = !enrollPending
        if (enrollPending) {
            showExtendedPanel()
        } else {
            showDefaultInput()
        }
        return updateMoveSection()
    }

    /**
     * Forces enrollPending to false even when called directly, so the extended layout is hidden
     * and a later toggle opens it again.
     */
    private fun showDefaultInput() {
        this.enrollPending = false
        rotateSendIcon()
        binding.btnCamera.setEnabled(true)
        binding.btnVoice.setEnabled(true)
        binding.btnCamera.setTintColor(getThemeStyle().dark_grey())
        binding.btnVoice.setTintColor(getThemeStyle().dark_grey())
        binding.viewExtended.root.isVisible = enrollPending
    }

    /**
     * Updates the go-to-bottom, sticky new-message and back-to-reply controls
     * once the message list has settled.
     */
    private fun updateMoveSection(): Job {
        // This local binding is read when the coroutine is launched and is used for the controls
        // after the delay. The layout manager is read from the fragment again after the delay.
        val binding = this@ChatFragment.binding
        return lifecycleScope.launch {
            // Give the list time to lay out before reading its position
            delay(200)
            val layoutManager = this@ChatFragment.binding.chatMessageRoom.layoutManager as LinearLayoutManager
            // lastIndex is -1 for an empty list.
            val isAtBottom = layoutManager.q2() == chatAdapter.currentList.lastIndex
            setPinBarVisible(isAtBottom)
            if (isRoomActive()) {
                binding.tvStickyNewMessage.isVisible = !isScrollPending
                if (isScrollPending) {
                    setAutoScroll(false)
                }
                binding.btnGoToBottom.isVisible = false
            } else {
                binding.tvStickyNewMessage.isVisible = false
                binding.btnGoToBottom.isVisible = !isScrollPending
            }
            // This only hides the back-to-reply button. It never shows it if it was hidden.
            if (binding.btnGoBackToReply.visibility == View.VISIBLE) {
                binding.btnGoBackToReply.isVisible = !isScrollPending
            }

            // With unread messages and a pending scroll, pin mode is left and the current value of
            // messageFlow is resubmitted.
            if (hasUnreadMessages && isScrollPending) {
                setPinMode(false)
                submitMessageList(chatViewModel2.messageFlow.value)
            }
        }
    }

    private fun showStickyMessage(sticky: MessageModel?) {
        if (sticky != null) {
            // Auto-scroll is turned on only while the input does not have focus, so a new message
            // does not pull the list away while typing.
            autoScroll = !isInputFocused
            binding.tvStickyNewMessage.text = getMessagePreview(sticky.payload)
            binding.tvStickyNewMessage.applyPinStyle(sticky.payload)
            updateMoveSection()
        }
    }

    private fun cancelNotification() {
        val ROOM_KEY = chatViewModel2.getRoomKey()
        if (ROOM_KEY != null) {
            ROOM_KEY.toInt()
            FCMService.clearUnread(chatViewModel2.getRoomKey())
            val notificationManager = requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The notification is cancelled by tag, using the room key as a string, with id 0.
            notificationManager.cancel(chatViewModel2.getRoomKey().toString(), 0)
        }
    }

    private fun openRoom(roomKey: String?) {
        // A null room key is ignored and no room is opened.
        roomKey?.let { onMessageQueued(it) }
    }

    private fun setMentionsVisible(visible: Boolean) {
        isMentionsVisible = visible
        binding.rvMentions.isVisible = isMentionsVisible
    }

    private fun showSendButtonOnly() {
        binding.btnPlus.isVisible = false
        binding.btnCamera.isVisible = false
        binding.btnVoice.isVisible = false
        binding.btnShowIcon.isVisible = true
        // The send button needs typed text or a pending sticker. A pending GIF alone does not show
        // it.
        binding.btnSend.isVisible = binding.chatInput.text.toString().length > 0 || pendingSticker != null
        binding.chatInput.minLines = 1
        binding.chatInput.maxLines = 5
        // When the extended panel is open, toggling sets enrollPending back to false and restores
        // the default input.
        if (enrollPending) {
            toggleExtendedLayout()
        }
    }

    private fun updatePinTab() {
        binding.layoutPinTab.isVisible = chatViewModel2.getPinPreview() != null
        val pin = chatViewModel2.getPinPreview()
        if (pin != null) {
            // The image is hidden and its tint cleared first. Branches that never set it, such as
            // Text, Audio and unknown types, then leave it hidden, and the Files branch tints it
            // again.
            binding.imgPin.isVisible = false
            binding.imgPin.imageTintList = null
            when (MessageType.getByValue(pin.type)) {
                MessageType.Text,
                MessageType.Emoji,
                MessageType.Mention -> {
                    binding.tvPinLatest.text = pin.value ?: ""
                    val px = resources.getDimensionPixelSize(R.dimen.margin_4)
                    // A Mention pin gets no vertical padding. Text and Emoji pins get margin_4
                    // above and below.
                    if (!(pin.type == MessageType.Emoji.value || pin.type == MessageType.Text.value)) {
                        binding.tvPinLatest.setPadding(
                            binding.tvPinLatest.paddingLeft,
                            0,
                            binding.tvPinLatest.paddingRight,
                            0
                        )
                    } else {
                        binding.tvPinLatest.setPadding(
                            binding.tvPinLatest.paddingLeft,
                            px,
                            binding.tvPinLatest.paddingRight,
                            px
                        )
                    }

                    binding.tvPinLatest.applyPinStyle(pin)
                }

                MessageType.Sticker -> {
                    binding.tvPinLatest.text = getStringProvider().getString("chat_room_msg_pin_sticker")
                    binding.imgPin.isVisible = !isPinDetailsHidden
                    binding.imgPin.loadUrlImage(pin.payload?.url, pin.payload?.key)
                }

                MessageType.GIF -> {
                    binding.tvPinLatest.text = getStringProvider().getString("chat_room_msg_pin_gif")
                    binding.imgPin.isVisible = !isPinDetailsHidden
                    binding.imgPin.loadUrlImage(pin.payload?.url, pin.payload?.key)
                }

                MessageType.Image -> {
                    binding.tvPinLatest.text = getStringProvider().getString("chat_room_msg_pin_image")
                    binding.imgPin.isVisible = !isPinDetailsHidden
                    binding.imgPin.loadUrlImage(pin.payload?.url, pin.payload?.key)
                }

                MessageType.ImageList -> {
                    val media = pin.payload?.imageList?.firstOrNull()
                    binding.tvPinLatest.text = getStringProvider().getString("chat_room_msg_pin_images")
                    binding.imgPin.isVisible = !isPinDetailsHidden
                    binding.imgPin.loadUrlImage(
                        media?.media?.thumbnail?.url,
                        media?.media?.thumbnail?.key
                    )
                }

                MessageType.Video -> {
                    binding.tvPinLatest.text = getStringProvider().getString("chat_room_msg_pin_video")
                    binding.imgPin.isVisible = !isPinDetailsHidden
                    binding.imgPin.loadVideoThumbnail(pin.payload?.url, pin.payload?.key)
                }

                MessageType.Files -> {
                    binding.tvPinLatest.text = pin.payload?.fileName
                    // The match uses the text after the last dot and is case-sensitive. For
                    // example, "report.pdf" gives "pdf", while "REPORT.PDF" and "README" (no dot,
                    // so the whole name) fall to the generic icon.
                    val oTheType = pin.payload?.fileName?.substringAfterLast(".")
                    if (oTheType != null) {
                        when (oTheType) {
                            "ai" -> binding.imgPin.setImageResource(R.drawable.ic_ai_file)
                            "doc" -> binding.imgPin.setImageResource(R.drawable.ic_doc_file)
                            "pdf" -> binding.imgPin.setImageResource(R.drawable.ic_pdf_file)
                            "ppt" -> binding.imgPin.setImageResource(R.drawable.ic_ppt_file)
                            "psd" -> binding.imgPin.setImageResource(R.drawable.ic_psd_file)
                            "zip" -> binding.imgPin.setImageResource(R.drawable.ic_zip_file)
                            "docx" -> binding.imgPin.setImageResource(R.drawable.ic_doc_file)
                            "pptx" -> binding.imgPin.setImageResource(R.drawable.ic_ppt_file)
                            else -> binding.imgPin.setImageResource(R.drawable.ic_other_file)
                        }
                    } else {
                        // A null file name also falls back to the generic file icon.
                        binding.imgPin.setImageResource(R.drawable.ic_other_file)
                    }
                    binding.imgPin.setColor(R.color.global_color_neutral_grey_500)
                    binding.imgPin.isVisible = !isPinDetailsHidden
                }

                MessageType.Audio -> binding.tvPinLatest.text =
                    getStringProvider().getString("chat_room_msg_pin_voice")

                MessageType.MyActivity,
                MessageType.InitialActivity -> {
                    binding.tvPinLatest.text = pin.payload?.name
                    binding.imgPin.isVisible = !isPinDetailsHidden
                    binding.imgPin.loadUrlImage(
                        pin.payload?.media?.thumbnail?.url,
                        pin.payload?.media?.thumbnail?.url
                    )
                }

                else -> {}
            }
        }

        // Unpin-all is shown only when checkMessagesDated() is true and the pin details are
        // hidden.
        binding.layoutUnpinAll.isVisible = checkMessagesDated() && isPinDetailsHidden
    }

    private fun updatePinHeader() {
        val pinnedCount = chatViewModel2.getPinMessages().getItems().size
        binding.chatPinPageName.text = pinnedCount.toString()
        binding.chatPinPageTitle.text =
            String.format(getStringProvider().getString("chat_room_pin_page_title"), pinnedCount.toString())
        binding.roomUnpinAll.text =
            String.format(getStringProvider().getString("chat_room_unpin_all_xx_messages"), pinnedCount.toString())
        // The count and dividers are refreshed only while details are shown. They appear only for
        // more than one pin, so with 1 pin they are hidden and with 2 they are shown.
        if (!isPinDetailsHidden) {
            listOf<View>(binding.divider1, binding.divider2, binding.chatPinPageName).forEach { view ->
                view.isVisible = pinnedCount > 1
            }
        }
    }

    /**
     * Passing false only hides the preview and keeps the pending sticker or GIF for sending.
     */
    private fun clearPreview(removeFileSave: Boolean = true) {
        binding.layoutPreview.isVisible = false
        // Clears the drawable so a stale sticker is not shown the next time the preview opens.
        binding.chatPreviewThumbnailSticker.setImageDrawable(null)
        if (removeFileSave) {
            pendingSticker = null
            pendingGif = null
        }
        showTextInput()
    }
}
