package com.talsazo.hrd.ui.commo.chat

import android.annotation.SuppressLint
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import com.talsazo.commo.R
import com.talsazo.core.base.BaseFragment
import com.talsazo.core.utils.extension.hideKeyboard
import com.talsazo.core.utils.extension.loadImage
import com.talsazo.core.utils.extension.setTintColorRes
import com.talsazo.hrd.data.model.request.commo.MessageRequest
import com.talsazo.hrd.data.model.request.commo.RoomStatusRequest
import com.talsazo.hrd.data.model.ui.GIFModel
import com.talsazo.hrd.data.model.ui.LinkChatModel
import com.talsazo.hrd.data.model.ui.MentionModel
import com.talsazo.hrd.data.model.ui.MessageModel
import com.talsazo.hrd.data.model.ui.RoomInfoModel
import com.talsazo.hrd.data.model.ui.StickerModel
import com.talsazo.hrd.ui.commo.chat.viewmodel.ChatViewModel2
import com.talsazo.hrd.ui.commo.forward.ForwardActivity
import com.talsazo.hrd.util.SizeUtil
import com.talsazo.socket.model.message.JoinMessagePayload
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageTransaction
import com.talsazo.socket.model.message.MessageTransactionPayload
import com.talsazo.socket.model.message.ReadOutboundPayload
import com.talsazo.socket.model.receiver.ActionType
import com.google.gson.Gson
import databinding.ChatFragmentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import roomevent.RoomEventViewModel

class ChatFragment:BaseFragment<ChatFragmentBinding>() {

    private var hasPendingScroll = false
    private var isListUpdating = false
    private var enrollPending = false
    private var shouldScrollToBottom = false
    private var isEditMode = false
    private var isPinDetailsHidden = false
    private var selectedMessage: MessagePayload? = null
    private var pendingSticker: StickerModel? = null
    private var pendingGif: GIFModel? = null
    private var hasMentionInput = false
    private var pendingIndex: Int? = null
    private var replyPayload: MessagePayload? = null
    private var isLoadingMore = false
    private var isSearching = false
    private var isFirstLoad = false
    private var savedPosition = 0
    private var isBlocked = false

    private val chatViewModelLazy = viewModels<ChatViewModel2>()

    private val dialogHelperLazy = viewModels<RoomEventViewModel>()

    private var hasUnreadMessages = false
    private var unreadCount = 0

    /**
     * Inserts the emoji at the caret. At the end of the text it appends. Otherwise it replaces the
     * selected range and puts the caret after the emoji. Example: "abcd" with selection 1..3
     * becomes "a😀d" with the caret at 3, because the emoji is two UTF-16 units long.
     */
    private val emojiListener = EmojiSelectionListener { emoji ->
        val binding = binding
        val emoticons = binding.etMessage
        val value = emoticons.text ?: return@EmojiSelectionListener
        val start = emoticons.selectionStart
        if (start == value.length) {
            emoticons.append(emoji)
        } else {
            val end = emoticons.selectionEnd
            val before = value.substring(0, start)
            val after = value.substring(end)
            val emojiString = emoji.toString()
            val combined = before + emojiString + after
            emoticons.setText(combined)
            emoticons.setSelection(start + emojiString.length)
        }
    }

    private val gifCallback = object : GifCallback {
        override fun invoke(gif: GIFModel, isPreview: Boolean) {
            if (isPreview) {
                // Show the GIF in the preview before sending
                pendingGif = gif
                pendingSticker = null
                showPreview()
            } else {
                val payload = buildLinkKeyDefault(gif = gif)
                onMessageForward.invoke(payload)
                onMessageQueued.invoke(payload)
            }
        }
    }

    private val gifListener = GifSelectionListener { gif ->
        val binding = binding
        val emoticons = binding.etMessage
        emoticons.append(gif)
        binding.btnSend.isVisible = emoticons.text?.isNotEmpty() == true
    }

    private val keyboardVisibilityListener = KeyboardVisibilityListener()

    private val itemCallback: ItemCallback = itemCallback()

    private val selectedMessages = ArrayList<MessagePayload>()

    private val onJumpToMessage: (Int, Long) -> Job = { position, delayMs ->
        lifecycleScope.launch {
            // Wait for the given delay
            delay(timeMillis = delayMs)
            withContext(Dispatchers.Main) {
                // Highlight the message at the given position
                getChatAdapter().highlightMessage(position)
                // After the highlight, the next list update takes the new-message branch.
                getChatViewModel().setNewMessageScroll(true)
            }
        }
    }

    private val onReactToMessage: (MessagePayload, String) -> Unit = { payload, _ ->
        replyPayload = payload
        binding.etMessage.requestFocus()
    }

    private val onMessageForward: (String) -> ChatViewModel2 = { _ ->
        getChatViewModel()
    }

    private val onMessageQueued: (String) -> ChatViewModel2 = { _ ->
        getChatViewModel()
    }

    private fun handleMention(data: PagingData<MentionModel.Profile>?) {
        data?.let { paging ->
            lifecycleScope.launch {
                val sizeUtil = SizeUtil(requireContext())
                // Height of the mention list: 60 per selected mention, 48 per remaining slot of 4
                val desiredPx = sizeUtil.dpToPx((mentionModels.size * 60) + ((4 - mentionModels.size) * 48))
                // The current constraints are cloned so that applyTo changes only the mention list
                // height and keeps every other constraint of the root.
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.root)
                constraintSet.constrainHeight(binding.rvMention.id, desiredPx)
                constraintSet.applyTo(binding.root)
                getMentionAdapter().setItems(mentionModels)
                getMentionSuggestionAdapter().submitData(paging)
                binding.rvMention.u1(0)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateMessages(list: MutableList<MessageModel>?) {
        // For Coordinators groups that are still loading, an initial room payload is sent on the
        // room event socket before the list is drawn.
        if (getChatViewModel().messageGroupType() == MessageGroupType.Coordinators && getChatViewModel().isLoading()) {
            val initiatePayload = buildSocketPayload(listOf(), buildInitialRoom())
            getDialogHelper().roomEventRepository().send(initiatePayload)
        }
        val binding = binding
        // Show content only when data is available
        binding.rvChat.isVisible = list?.isNotEmpty() == true && !binding.rvPin.isVisible
        // Show or hide loading indicator
        binding.viewLoading.isVisible = list.isNullOrEmpty() && getChatViewModel().isLoading() && !binding.rvPin.isVisible
        list?.let {
            // Hide loading when data is ready
            binding.viewLoading.isVisible = false
            val finalList = getMentionViewModel().messageHelper().merge(
                getSession().userId(),
                it,
                hasUnreadMessages
            )
            getChatAdapter2().setItems(finalList)
            // The first load scrolls to the bottom only once. It is skipped while a jump to the
            // last read message is pending, so that jump is not overridden.
            if (getChatViewModel().isInitialScroll() && !hasPendingScroll) {
                getChatViewModel().setInitialScroll(false)
                getChatAdapter2().notifyDataSetChanged()
                scrollToLastPosition()
            } else if (getChatViewModel().isNewMessageScroll()) {
                getChatViewModel().setNewMessageScroll(false)
                getChatAdapter2().notifyDataSetChanged()
                // A new message redraws the list but moves to the bottom only when
                // shouldScrollToBottom is set.
                if (shouldScrollToBottom) scrollToLastPosition()
            } else if (getChatViewModel().isJumpScrollPending()) {
                // Determine target position
                val targetPosition = if (hasPendingScroll) {
                    // Jump to the item after the last read message
                    finalList.firstOrNull {
                        it.payload?.id == getChatViewModel().lastMessageId()
                    }?.let { item ->
                        val index = finalList.indexOf(item)
                        // Example: if the last read message is at index 4 of 10, the target is 5.
                        // At index 9 of 10 there is no next item, so it stays 9.
                        if (index + 1 < finalList.size) index + 1 else index
                    }
                } else {
                    // Jump to reply ID
                    finalList.firstOrNull { it.payload?.id == replyPayload?.id }?.let {
                        finalList.indexOf(it)
                    }
                }
                // Stored even when null, so a stale index is cleared when no target is found.
                pendingIndex = targetPosition
                if (targetPosition != null) {
                    // Highlights 800 ms after the items were set, rather than straight away.
                    onJumpToMessage(targetPosition, 800L)
                } else {
                    // Reset if no target found
                    getChatViewModel().setJumpScrollPending(false)
                }
            }
            // Clean up state
            getChatAdapter().setItems(null)
            getMentionAdapter2().setItems(null)
            // The list update is finished; the special keyboard tab is reselected once after
            // mention input, and the flag is cleared.
            isListUpdating = false
            if (hasMentionInput) {
                binding.viewSpacialKeyboard.reselectTab()
                hasMentionInput = false
            }
        }
    }

    private fun showExtendedPanel() {
        val binding = binding
        // enrollPending also marks that the extended panel is open; its visibility is taken from
        // this flag.
        this.enrollPending = true
        rotateSendIcon()
        // Disable input buttons
        binding.btnCamera.isEnabled = false
        binding.btnVoice.isEnabled = false
        // Close the special keyboard if it is open
        if (isEditMode) {
            hideSpecialKeyboard()
        }
        // Hide keyboard
        hideKeyboard(this)
        // Grey out the disabled buttons
        binding.btnCamera.setTintColorRes(R.color.global_color_neutral_grey_400)
        binding.btnVoice.setTintColorRes(R.color.global_color_neutral_grey_400)
        binding.viewExtended.root.isVisible = this.enrollPending
    }

    private fun handleTransaction(transaction: MessageTransaction?) {
        // A null transaction is ignored.
        if (transaction == null) return
        when (transaction.transactionType) {
            MessageTransaction.TransactionType.Feeling.value -> {
                // Apply the reaction to the list item
                val senderModel = getChatViewModel().roomInfo()?.sender
                // Reactions are applied only when the room sender is known. Methods other than
                // React and Remove are ignored.
                senderModel?.let { receiver ->
                    val featureUserIds = transaction.messageTransaction?.method
                    when (featureUserIds) {
                        MessageTransactionPayload.Method.React.value -> {
                            getChatViewModel().chatRepository().addReaction(receiver, transaction)
                        }

                        MessageTransactionPayload.Method.Remove.value -> {
                            getChatViewModel().chatRepository().removeReaction(receiver, transaction)
                        }
                    }

                }
            }
            MessageTransaction.TransactionType.Remove.value -> {
                val userId = getSession().userId()
                // A removal is applied only when omId matches the current user; all other removals
                // are ignored.
                if (transaction.omId == userId) {
                    getChatViewModel().chatRepository().removeMessage(transaction.refId)
                }
            }
        }
    }

    private fun showInputButtons() {
        val binding = binding
        binding.btnPlus.isVisible = true
        binding.btnCamera.isVisible = true
        binding.btnVoice.isVisible = false
        binding.btnShowIcon.isVisible = false
        // Send button only when there is text to send
        binding.btnSend.isVisible = binding.etMessage.text.toString().isNotEmpty()
        binding.etMessage.setLines(1)
    }

    private fun forwardLink(data:LinkChatModel?) {
        data?.let { item ->
            if (isBlocked) {
                selectedMessages.addAll(buildSocketPayloadDefault(link = item))
                ForwardActivity.start(requireActivity(), Gson().toJson(selectedMessages))
                isBlocked = false
                return
            }
            // Any pending sticker or GIF goes out with the link.
            val payload = buildLinkKeyDefault(link = item, fid = item.fid, sticker = pendingSticker, gif = pendingGif)
            onMessageForward.invoke(payload)
            onMessageQueued.invoke(payload)
        }
    }

    private fun showPreview() {
        val binding = binding
        // Hide the reply view
        hideReplyView()
        // Show preview layout
        binding.layoutPreview.isVisible = true
        pendingSticker?.let { item ->
            binding.imgPreview.loadImage(item.imageUrl, item.image)
        }
        // If both a sticker and a GIF are pending, the GIF image is loaded last and is the one
        // shown. gifCallback clears the sticker when it sets a GIF.
        pendingGif?.let { item ->
            binding.imgPreview.loadImage(item.imageUrl, item.image)
        }
        // Show the send button only
        showSendButtonOnly()
    }

    private fun handlePinMessage(list: List<MessageModel>?) {
        list?.let { items ->
            lifecycleScope.launch {
                val userItems = getMentionViewModel().messageHelper().buildPinItems(getSession().userId(), items)
                getChatAdapter2().setItems(userItems)
                // When isMentionSuppressed is set and the pin list is empty, the panel closes
                // after 400 ms instead of refreshing.
                if (!isMentionSuppressed || items.isNotEmpty()) {
                    refreshPinPanel()
                } else {
                    delay(400L)
                    closePinPanel()
                }
            }
            // Runs straight away, before the pin items are built in the coroutine.
            updatePinTab()
        }
    }

    private fun showPinPanel() {
        val binding = binding
        this.isPinDetailsHidden = true
        // Hide keyboard
        hideKeyboard(this)
        // The special keyboard and the extended section are closed first, so they are not left
        // open behind the pin panel.
        if (isEditMode) toggleSpecialKeyboard()
        if (enrollPending) toggleExtendedSection()
        // Show pin panel
        binding.layoutUnpinAll.isVisible = checkMessagesDated()
        val pinViews = arrayOf(
            binding.rvPin,
            binding.btnPinBack,
            binding.tvTotalPin
        )
        pinViews.forEach { it.isVisible = true }
        val chatViews = arrayOf(
            binding.layoutHeader,
            binding.rvChat,
            binding.tvStatus,
            binding.tvTitle,
            binding.btnPinned,
            binding.tvName,
            binding.btnBack,
            binding.btnSticker,
            binding.imgAvatar,
            binding.viewEmpty.root
        )
        chatViews.forEach { it.isVisible = false }
    }

    private fun handleReadReceipt(payload: ReadOutboundPayload?) {
        payload?.readPayload?.let { readPayload ->
            if (readPayload.senderId == getSession().userId()) {
                // Falls back to the last message id when the payload has no latest read id.
                getChatViewModel().setReadMessageId(payload.latestReadMessageId ?: getChatViewModel().lastMessageId())
            }
            // Marking as read and refreshing the room list happen only while isMessagesLoaded is
            // false.
            if (!getChatViewModel().isMessagesLoaded()) {
                getChatViewModel().setNewMessageScroll(true)
                getChatViewModel().chatRepository().markAsRead(readPayload)
                getDialogHelper().roomEventRepository().refreshRoomList()
            }
        }
    }

    private fun showSpecialKeyboard() {
        val binding = binding
        isEditMode = true
        binding.etMessage.requestFocus()
        // The extended panel is closed before the special keyboard opens.
        if (enrollPending) {
            showDefaultInput()
        }
        // The soft keyboard is hidden because the special keyboard takes its place. The view is
        // set up again each time it is shown.
        hideKeyboard(this)
        binding.viewSpacialKeyboard.setup(
            getStringProvider(),
            getSession(),
            parentFragmentManager,
            lifecycle,
            emojiListener,
            gifCallback,
            gifListener,
            keyboardVisibilityListener
        )
        binding.viewSpacialKeyboard.isVisible = isEditMode
    }

    private fun handleRoomInfo(model: RoomInfoModel?) {
        val chatViewModel = getChatViewModel()
        model?.let { roomInfo ->
            chatViewModel.setRoomId(roomInfo.id)
            when (chatViewModel.roomId()) {
                null -> {
                    chatViewModel.setMessageGroupId(roomInfo.messageGroupId)
                    getDialogHelper().roomEventRepository().enter(
                        chatViewModel.roomId(),
                        getSession().userId()
                    )
                }

                else -> chatViewModel.setMessageGroupId(roomInfo.messageGroupId)
            }
            // Joins the room only if the dialog helper has not joined yet.
            if (!getDialogHelper().isJoined()) {
                // Join the room
                getDialogHelper().roomEventRepository()
                    .join(JoinMessagePayload(chatViewModel.roomId()))
            }
            // Messages and pins load only while isMessagesLoaded is true. The flag is then set to
            // false, so a repeated room info does not reload them.
            if (chatViewModel.isMessagesLoaded()) {
                chatViewModel.chatRepository().joinRoom(getChatViewModel().roomId())
                getMentionViewModel().setDatetimeRead(roomInfo.datetimeRead)
                chatViewModel.setJumpScrollPending(hasPendingScroll)
                // Load messages around the last read position or upwards from the latest
                chatViewModel.chatRepository().loadMessages(hasPendingScroll, MessageRequest(
                    roomId = chatViewModel.roomId(),
                    req = if (hasPendingScroll) "middle" else "up",
                    d = if (hasPendingScroll) roomInfo.datetimeRead else null
                ))
                chatViewModel.chatRepository().loadPinMessages()
                chatViewModel.setMessagesLoaded(false)
            }
            lifecycleScope.launch { loadRoomStatus(chatViewModel) }
            getChatAdapter2().setClearHistory(roomInfo.datetimeClearHistory)
            getChatAdapter2().setActionType(ActionType.getByValue(roomInfo.sender?.actionType))
            chatViewModel.setRoomInfo(roomInfo)
            cancelNotification()
            applyReceiverInfo(roomInfo)
            // The room status is updated only for a primary session in a Person group that has an
            // action type.
            if (getSession().isSecondary() || chatViewModel.messageGroupType() != MessageGroupType.Person || chatViewModel.actionType() == null) return@let
            chatViewModel.chatRepository().updateRoomStatus(RoomStatusRequest(
                getSession().userId(),
                roomInfo.messageGroupId,
                chatViewModel.actionType()?.value
            ))
        }
    }

}
