package com.talsazo.commo.ui.chat

import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.lifecycleScope
import com.talsazo.commo.R
import com.talsazo.commo.databinding.FragmentChatBinding
import com.talsazo.commo.model.request.RoomInfoRequest
import com.talsazo.commo.ui.dialog.AlertCreateGroupChatBottomSheetDialog
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.launchInScope
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setImageWithUrl
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setVideoUrl
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageRefType
import com.talsazo.socket.model.message.MessageType
import kotlinx.coroutines.Job

class ChatFragment : BaseBindingFragment<FragmentChatBinding>() {

    private var isOpenDetail = false
    private var isOpenPinPage = false

    // #region Reply

    private var messageRefPayload: MessagePayload.MessageRefPayload? = null

    /**
     * A null payload changes nothing, so an existing reply stays. Otherwise the reply bar is shown
     * and messageRefPayload is replaced with a Reply reference to this message.
     */
    private fun updateReplySection(messagePayload: MessagePayload?) {
        messagePayload?.let {
            binding.viewChatReply.root.visibility = View.VISIBLE
            binding.viewChatReply.tvTitle.text =
                if (messagePayload.owner?.omId == getPref().userId) {
                    getDict().getDict("chat_room_reply_to_youself")
                } else {
                    String.format(
                        getDict().getDict("chat_room_reply_to_xx"),
                        messagePayload.owner?.name,
                    )
                }
            messageRefPayload = getChatViewModel().input.createMessageRefPayload(
                type = MessageRefType.Reply,
                refMessage = messagePayload,
            )
            // The close handler and tint are set again on every call. Closing goes through
            // clearReply, the same path used for unsupported types.
            binding.viewChatReply.btnClose.apply {
                setOnDelayClickable {
                    clearReply()
                }
                setImageTintListExt(getPref().globalColorPrimary)
            }

            // Each supported type fills tvDesc. Only the media types also show imgDetail. Any
            // other type clears the reply, so no half-filled bar is left.
            when (MessageType.getByValue(messagePayload.type)) {
                MessageType.Text,
                MessageType.Emoji,
                MessageType.Mention,
                -> {
                    val margin = resources.getDimensionPixelSize(R.dimen.margin_4)
                    // Text and Emoji get margin_4 of vertical padding. Mention gets zero, because
                    // the padding is kept on the view across replies and must be reset each time.
                    if (messagePayload.type == MessageType.Emoji.value) {
                        with(binding.viewChatReply.tvDesc) {
                            setPadding(
                                paddingLeft,
                                margin,
                                paddingRight,
                                margin,
                            )
                        }
                    } else if (messagePayload.type == MessageType.Text.value) {
                        with(binding.viewChatReply.tvDesc) {
                            setPadding(
                                paddingLeft,
                                margin,
                                paddingRight,
                                margin,
                            )
                        }
                    } else {
                        with(binding.viewChatReply.tvDesc) {
                            setPadding(
                                paddingLeft,
                                0,
                                paddingRight,
                                0,
                            )
                        }
                    }
                    binding.viewChatReply.tvDesc.text = messagePayload.value
                    // Runs after the plain text is set, so mention handling works on the text just
                    // assigned.
                    setupMessageMention(binding.viewChatReply.tvDesc, messagePayload)
                }
                MessageType.Sticker -> {
                    binding.viewChatReply.imgDetail.run {
                        visibility = View.VISIBLE
                        setImageWithUrl(messagePayload.payload?.url, messagePayload.payload?.key)
                    }
                    binding.viewChatReply.tvDesc.text =
                        getDict().getDict("chat_room_reply_sticker")
                }
                MessageType.GIF -> {
                    binding.viewChatReply.imgDetail.run {
                        visibility = View.VISIBLE
                        setImageWithUrl(messagePayload.payload?.url, messagePayload.payload?.key)
                    }
                    binding.viewChatReply.tvDesc.text =
                        getDict().getDict("chat_room_reply_gif")
                }
                MessageType.Image -> {
                    binding.viewChatReply.imgDetail.run {
                        visibility = View.VISIBLE
                        setImageWithUrl(messagePayload.payload?.url, messagePayload.payload?.key)
                    }
                    binding.viewChatReply.tvDesc.text =
                        getDict().getDict("chat_room_reply_image")
                }
                MessageType.ImageList -> {
                    // Only the first image's thumbnail is previewed. An empty or missing list
                    // passes null url and key.
                    val item = messagePayload.payload?.imageList?.firstOrNull()
                    binding.viewChatReply.imgDetail.run {
                        visibility = View.VISIBLE
                        setImageWithUrl(item?.media?.thumbnail?.url, item?.media?.thumbnail?.key)
                    }
                    binding.viewChatReply.tvDesc.text =
                        getDict().getDict("chat_room_reply_image")
                }
                MessageType.Video -> {
                    binding.viewChatReply.imgDetail.run {
                        visibility = View.VISIBLE
                        // Videos use setVideoUrl for the preview rather than setImageWithUrl.
                        setVideoUrl(messagePayload.payload?.url, messagePayload.payload?.key)
                    }
                    binding.viewChatReply.tvDesc.text =
                        messagePayload.payload?.fileName
                }
                MessageType.Files,
                MessageType.Audio,
                -> {
                    binding.viewChatReply.tvDesc.text =
                        messagePayload.payload?.fileName
                }
                MessageType.MyActivity,
                MessageType.InitialActivity,
                -> {
                    binding.viewChatReply.imgDetail.run {
                        visibility = View.VISIBLE
                        setImageWithUrl(
                            messagePayload.payload?.media?.thumbnail?.url,
                            messagePayload.payload?.media?.thumbnail?.url,
                        )
                    }
                    binding.viewChatReply.tvDesc.text =
                        messagePayload.payload?.name
                }
                else -> {
                    clearReply()
                }
            }
        }
    }

    // #endregion

    // #region Spacial Keyboard

    private var isOpenSpacialKeyboard = false

    /**
     * The old value is read before the flag is flipped, so the branch acts on the state being
     * left. Closing shrinks the keyboard to its minimum before hiding it and its preview. Either
     * way the move section is updated, and its Job is returned.
     */
    private fun updateSpacialKeyboard(): Job {
        val isOpen = isOpenSpacialKeyboard
        isOpenSpacialKeyboard = !isOpen
        if (isOpen.not()) {
            showSpacialKeyboard()
        } else {
            spacialKeyboardListener.showMinSize()
            hideSpacialKeyboard()
            hideKeyboardPreview()
        }
        return updateMoveSection()
    }

    // #endregion

    // #region Observers

    override val viewModels: List<BaseViewModel2> get() = listOf(getChatViewModel())

    var isUnread = false

    private lateinit var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener
    private lateinit var spacialKeyboardListener: SpacialKeyboardListener

    override fun initView() {
        super.initView()
        // A missing extra counts as read.
        isUnread = requireActivity().intent.getBooleanExtra("IS_UNREAD", false)

        // Setup runs in this order, and setupAdapter comes after the views it uses are prepared.
        setupFragment()
        setupProfile()
        setupContent()
        setupToolBar()
        setupPinTab()
        setupPreview()
        setupFooter()
        setupAdapter()
        setupLayoutMove()
    }

    override fun observer() {
        super.observer()
        // Observers and the first room fetch are only set up while the main view model reports a
        // first load. Otherwise the existing room state is reused.
        if (getChatMainViewModel().isFirstLoad) {
            // Sending is only enabled here when the room was not opened as unread.
            getChatMainViewModel().send = !isUnread

            val chatViewModel = getChatViewModel()
            chatViewModel.uploadMultiple.launchInScope(lifecycleScope) { observerUploadMultiple(this, it) }
            chatViewModel.metaData.launchInScope(lifecycleScope) { observerMetaData(this, it) }

            val chatMainViewModel = getChatMainViewModel()
            observe(chatMainViewModel.roomInfo, ::roomInfoObserver)
            observe(chatMainViewModel.messageList, ::messageListObserver)
            observe(chatMainViewModel.pinList, ::pinListObserver)
            observe(chatMainViewModel.stickyMessage, ::stickyMessageObserver)
            observe(getChatMemberViewModel().mention, ::mentionObserver)

            val socketViewModel = getSocketViewModel()
            socketViewModel.transaction.launchInScope(lifecycleScope) { observerTransaction(this, it) }
            socketViewModel.read.launchInScope(lifecycleScope) { observerRead(this, it) }

            // A known group id takes priority. The room is fetched by id and the roomType lookup
            // below is skipped.
            if (getChatMainViewModel().messageGroupId != null) {
                getChatMainViewModel().newChat = false
                getChatMainViewModel().input.fetchAccount(getPref().userId)
                getChatMainViewModel().input.fetchRoomInfo(
                    request = RoomInfoRequest(getPref().userId, id = getChatMainViewModel().messageGroupId),
                )
                return
            }

            when (getChatMainViewModel().roomType) {
                MessageGroupType.Person -> {
                    val item =
                        getChatMainViewModel().person

                    getChatMainViewModel().input.fetchRoomInfo(
                        request = RoomInfoRequest(getPref().userId, omId = item?.id),
                    )
                }
                // No room is fetched yet. The fetch waits until the create-group dialog calls back
                // into observerCreateGroup.
                MessageGroupType.Group -> {
                    AlertCreateGroupChatBottomSheetDialog.createDialog(
                        item = getChatMainViewModel().group,
                    ) { observerCreateGroup() }
                        .show(childFragmentManager, AlertCreateGroupChatBottomSheetDialog::class.java.name)
                }
                MessageGroupType.Enrollment -> {
                    val item = getChatMainViewModel().enrollment
                    getChatMainViewModel().input.fetchRoomInfo(
                        request = RoomInfoRequest(
                            getPref().userId,
                            contentId = item?.contentId,
                            contentType = item?.contentType,
                        ),
                    )
                }
                MessageGroupType.Coordinators -> {
                    val item = getChatMainViewModel().coordinators
                    val receiverType = getChatMainViewModel().receiverType
                    getChatMainViewModel().input.fetchRoomInfo(
                        request = RoomInfoRequest(
                            getPref().userId,
                            coordinatorId = item?.coordinatorId,
                            receiverType = receiverType?.value,
                        ),
                    )
                }
                else -> {

                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Removed here and added back in onResume, so the same listener is never registered twice
        // across pause and resume.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)
    }

    override fun onResume() {
        super.onResume()
        // Returning from the detail page reapplies any state it changed. The clear-history
        // datetime is used once, then set to null so a later resume does not apply it again.
        if (isOpenDetail) {
            getChatMainViewModel().clearHistoryDatetime?.let { date ->
                getChatAdapter().datetimeClearHistory = date
                getChatMainViewModel().clearHistoryDatetime = null
            }
            updatePinTab()
            if (isOpenPinPage) {
                showPinPage()
            } else {
                hidePinPage()
            }
            getChatMainViewModel().info?.let { updateProfile(it) }
        }
        updateFCM()
        // keyboardListener must be assigned before the first onResume. Reading an unassigned
        // lateinit throws UninitializedPropertyAccessException.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
    }

    // #endregion

}
