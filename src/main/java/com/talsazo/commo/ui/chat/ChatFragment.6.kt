package com.talsazo.commo.ui.chat

import android.annotation.SuppressLint
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import app.config.ConfigStore
import app.content.DisplayHelper
import com.talsazo.commo.databinding.FragmentChatBinding
import com.talsazo.commo.model.request.MessageRequest
import com.talsazo.commo.model.request.RoomStatusRequest
import com.talsazo.commo.model.ui.GIFModel
import com.talsazo.commo.model.ui.LinkChatModel
import com.talsazo.commo.model.ui.MentionModel
import com.talsazo.commo.model.ui.MentionPeopleModel
import com.talsazo.commo.model.ui.MessageModel
import com.talsazo.commo.model.ui.RoomInfoModel
import com.talsazo.commo.model.ui.StickerModel
import com.talsazo.commo.socket.SocketViewModel
import com.talsazo.commo.ui.chat.adapter.ChatAdapter
import com.talsazo.commo.ui.chat.adapter.ChatLoadingAdapter
import com.talsazo.commo.ui.chat.viewmodel.ChatMainViewModel
import com.talsazo.commo.ui.forward.ForwardActivity
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.socket.model.message.JoinMessagePayload
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageTransaction
import com.talsazo.socket.model.message.MessageTransactionPayload
import com.talsazo.socket.model.message.ReadOutboundPayload
import com.talsazo.socket.model.receiver.ActionType
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.z0_2

class ChatFragment : BaseBindingFragment<FragmentChatBinding>() {
    private lateinit var pinAdapterLazy: Lazy<ChatAdapter>
    private val pinAdapter by lazy { pinAdapterLazy.value }


    private lateinit var socketViewModelLazy: Lazy<SocketViewModel>
    val socketViewModel by lazy { socketViewModelLazy.value }

    private lateinit var prefLazy: Lazy<ConfigStore>
    private val pref by lazy { prefLazy.value }

    private var gifPreview: GIFModel? = null
    private var stickerPreview: StickerModel? = null

    private lateinit var topLoadingAdapterLazy: Lazy<ChatLoadingAdapter>
    val topLoadingAdapter by lazy { topLoadingAdapterLazy.value }

    var isLoadMore = false

    //UNREAD
    private var showUnreadLine: Boolean = false
    var isUnread = false

    // JUMP POSITION
    private lateinit var jump: (Int, Long) -> z0_2?

    // LAST VISIBLE
    private var isBottom = false
    var jumpPosition: Int? = null
    var jumpMessage: MessagePayload? = null

    // MENTION
    private lateinit var menuMention: List<MentionModel>
    private var isUpdateRecently = false

    private var isOpenExtended = false
    private var isOpenPinPage = false

    private var showSticky = false

    // SHARE
    private val forwards = arrayListOf<MessagePayload>()
    private var isForward = false

    private lateinit var sendLocalMessage: (String) -> ChatMainViewModel

    private lateinit var sendRemoteMessage: (String) -> ChatMainViewModel

    fun handleMention(data: PagingData<MentionPeopleModel>?) {
        data ?: return
        lifecycleScope.launch {
            val displayHelper = DisplayHelper(requireContext())
            // Cap the mention list at 48dp per empty slot out of four plus 60dp per menu entry;
            // two entries give 48*2 + 60*2 = 216dp.
            val maxHeight =
                displayHelper.dpToPx(48 * (4 - menuMention.size) + 60 * menuMention.size)

            val constraintSet = ConstraintSet()
            // Clone the live constraints so only the max height changes and the rest of the layout
            // stays as it is.
            constraintSet.clone(binding.root) // Save the current constraints layout

            constraintSet.constrainMaxHeight(binding.rvMentions.id, maxHeight)

            constraintSet.applyTo(binding.root)

            mentionMenuAdapter.submitList(menuMention)
            mentionPeopleAdapter.submitData(data)
            binding.rvMentions.scrollToPosition(0)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun handleMessage(data: List<MessageModel>?) {
        // A new coordinator room is announced over the socket with an empty message list before
        // anything is drawn.
        if (chatMainViewModel.roomType == MessageGroupType.Coordinators && chatMainViewModel.isNewChat) {
            val messageInbound = prepareSocketInboundPayload(emptyList(), prepareInitialRoom())
            socketViewModel.input.sendMessage(messageInbound)
        }

        // Visibility is set before the null check, so null data hides the chat and shows the
        // loader only for a new chat with the pin page closed.
        binding.rvChat.isVisible = !data.isNullOrEmpty() && !binding.rvPin.isVisible
        binding.viewLoading.isVisible = data.isNullOrEmpty()
                && chatMainViewModel.isNewChat
                && !binding.rvPin.isVisible
        data ?: return
        binding.viewLoading.isGone = true

        val chatModels = chatViewModel.input.prepareDateMessage(
            pref.userId, data, showUnreadLine
        )
        chatAdapter.submitList(chatModels)

        // Not done while unread, so the scroll to the bottom does not override the jump to the
        // first unread message.
        if (chatMainViewModel.isSend && !isUnread) {
            chatMainViewModel.isSend = false
            chatAdapter.notifyDataSetChanged()
            scrollToLastPosition()
        } else if (chatMainViewModel.isUpdate) {
            chatMainViewModel.isUpdate = false
            chatAdapter.notifyDataSetChanged()

            // Follow updates to the bottom only if the user was already there.
            if (isBottom) scrollToLastPosition()
        } else if (chatMainViewModel.isJumping) {
            // Unread jump targets the row after the last read message, or that message itself when
            // it is the last row; if it is not found, there is no jump.
            jumpPosition = if (isUnread) {
                val index = chatModels.indexOfFirst {
                    it.payload?.id == chatMainViewModel.readMessageId
                }

                when {
                    index == -1 -> null
                    index + 1 < chatModels.size -> index + 1
                    else -> index
                }
            } else {
                val index = chatModels.indexOfFirst {
                    it.payload?.id == jumpMessage?.id
                }

                if (index != -1) index
                else null
            }

            jumpPosition?.let {
                // Clear the jumping flag when there is no target or jump returns null, so later
                // lists do not retry the jump.
                jump(it, 800L) ?: run { chatMainViewModel.isJumping = false }
            } ?: run { chatMainViewModel.isJumping = false }
        }

        // Clearing both loading rows and isLoadMore lets the next page request start.
        topLoadingAdapter.submitList(null)
        bottomLoadingAdapter.submitList(null)
        isLoadMore = false

        if (isUpdateRecently) {
            binding.viewSpacialKeyboard.updateRecent()
            isUpdateRecently = false
        }
    }

    private fun handleMessageTransaction(data: MessageTransaction?) {
        when {
            data?.transactionType == MessageTransaction.TransactionType.Feeling.value -> {
                // Reactions are ignored until room info with a sender is known.
                val member = chatMainViewModel.info?.sender ?: return

                when (data.messageTransaction?.method) {
                    MessageTransactionPayload.Method.React.value -> {
                        chatMainViewModel.input.addReactionOnMessage(member, data)
                    }

                    MessageTransactionPayload.Method.Remove.value -> {
                        chatMainViewModel.input.removeReactionOnMessage(member, data)
                    }
                }
            }


            // Only removals whose omId matches the current user are applied.
            data?.transactionType == MessageTransaction.TransactionType.Remove.value && data.omId == pref.userId -> {
                chatMainViewModel.input.removeMessage(data.refId)
            }
        }
    }

    private fun handleMetaData(data: LinkChatModel?) {
        data ?: return
        // Forwarding sends every collected payload as JSON, then resets the flag so the next
        // metadata is sent as a normal message.
        if (isForward) {
            forwards.addAll(prepareMessagePayload(linkChatModel = data))
            ForwardActivity.startActivity(requireActivity(), Gson().toJson(forwards))
            isForward = false
        } else {
            // Both sends get the same fid from prepareQueueMessage.
            val fid =
                prepareQueueMessage(linkChatModel = data, fid = data.fid, giphy = gifPreview, sticker = stickerPreview)
            sendLocalMessage(fid)
            sendRemoteMessage(fid)
        }
    }

    fun handlePinMessage(data: List<MessageModel>?) {
        data ?: return

        lifecycleScope.launch {
            pinAdapter.submitList(
                chatViewModel.input.prepareDateMessage(pref.userId, data)
            )

            // Close the pin page after 400ms once the last pin is gone; otherwise refresh the
            // count.
            if (isOpenPinPage && data.isEmpty()) {
                delay(400)
                hidePinPage()
            } else updatePinCount()
        }
        updatePinTab()
    }

    private fun handleRead(data: ReadOutboundPayload?) {
        data ?: return
        val read = data.readPayload ?: return
        // Only the user's own read receipt moves readMessageId; a null latest id keeps the old
        // one.
        if (read.senderId == pref.userId) {
            chatMainViewModel.readMessageId = data.latestReadMessageId ?: chatMainViewModel.readMessageId
        }
        // Receipts before the first load still record readMessageId but trigger no update or
        // socket trigger.
        if (chatMainViewModel.isFirstLoad) {
            return
        }
        chatMainViewModel.isUpdate = true
        chatMainViewModel.input.updateRead(read)
        socketViewModel.input.sendTrigger()
    }

    fun handleRoomInfo(data: RoomInfoModel?) {
        data ?: return
        chatMainViewModel.roomId = data.id


        // SOCKET CONFIG
        if (chatMainViewModel.messageGroupId == null) {
            chatMainViewModel.messageGroupId = data.messageGroupId
            socketViewModel.input.initSocket(chatMainViewModel.messageGroupId, pref.userId)
        } else {
            chatMainViewModel.messageGroupId = data.messageGroupId
        }
        if (!socketViewModel.isJoinSocket) {
            socketViewModel.input.joinMessageGroup(
                JoinMessagePayload(chatMainViewModel.messageGroupId)
            )
        }

        // FETCH DATA
        if (chatMainViewModel.isFirstLoad) {
            // MENTION
            chatMainViewModel.input.fetchMentionExists(chatMainViewModel.messageGroupId)

            // MESSAGE
            chatViewModel.readDateTime = data.datetimeRead

            // When unread, fetch around datetimeRead with the "middle" cursor and turn on jumping;
            // otherwise fetch upward from the latest message.
            chatMainViewModel.isJumping = isUnread
            chatMainViewModel.input.fetchMessage(
                isGetMessageClearHistory = isUnread, request = MessageRequest(
                    messageGroupId = chatMainViewModel.messageGroupId,
                    cursorType = if (isUnread) {
                        "middle"
                    } else {
                        "up"
                    },
                    currentDateTime = if (isUnread) {
                        data.datetimeRead
                    } else null
                )
            )
            chatMainViewModel.input.fetchLatestMessage()

            // Cleared here so the fetches above run only once per fragment.
            chatMainViewModel.isFirstLoad = false
        }
        lifecycleScope.launch {
            syncRoomInfo(chatMainViewModel)
        }

        // ADAPTER
        chatAdapter.apply {
            datetimeClearHistory = data.datetimeClearHistory
            actionType = ActionType.getByValue(data.sender?.actionType)
        }

        // OTHERS
        chatMainViewModel.info = data

        updateFCM()
        updateProfile(data)

        // Room status is sent only for person rooms with a known receiver type, and only when
        // isCommoPackageCreateNewRoom is off.
        if (!pref.isCommoPackageCreateNewRoom && chatMainViewModel.roomType == MessageGroupType.Person && chatMainViewModel.receiverType != null) {

            chatMainViewModel.input.updateRoomStatus(
                RoomStatusRequest(pref.userId, data.messageGroupId, chatMainViewModel.receiverType?.value)
            )
        }
    }

    fun handleStickyMessage(it: MessageModel?) {
        it ?: return

        // The sticky banner is shown only when the user is not at the bottom.
        showSticky = !isBottom
        binding.tvStickyNewMessage.text = getMessage(it.payload)
        setupMessageMention(binding.tvStickyNewMessage, it.payload)
        updateMoveSection()
    }

    private fun handleUploadMultiple(fid: String?) {
        fid ?: return
        sendRemoteMessage(fid)
    }

    // SECTIONS
    private fun hideExtendSection() {
        isOpenExtended = false
        animateExtendSection()

        binding.btnCamera.isEnabled = true
        binding.btnVoice.isEnabled = true
        binding.btnCamera.setImageTintListExt(pref.globalColorPrimary)
        binding.btnVoice.setImageTintListExt(pref.globalColorPrimary)

        // isOpenExtended was set to false above, so this always hides the view.
        binding.viewExtended.root.isGone = !isOpenExtended
    }

}
