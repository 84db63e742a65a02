package com.talsazo.hrd.ui.commo.chat

import android.graphics.Rect
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import com.talsazo.commo.R
import com.talsazo.core.base.BaseFragment
import com.talsazo.core.utils.extension.loadImage
import com.talsazo.core.utils.extension.setOnSafeClick
import com.talsazo.core.utils.extension.setVisibleIf
import com.talsazo.hrd.data.model.ui.CoordinatorsModel
import com.talsazo.hrd.data.model.ui.EnrollmentModel
import com.talsazo.hrd.data.model.ui.GroupModel
import com.talsazo.hrd.data.model.ui.MentionModel
import com.talsazo.hrd.data.model.ui.PersonModel
import com.talsazo.hrd.data.model.ui.RoomInfoModel
import com.talsazo.hrd.data.model.ui.StickerModel
import com.talsazo.hrd.extension.loadVideoThumbnail
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageRefType
import com.talsazo.socket.model.message.MessageType
import com.talsazo.socket.model.receiver.ActionType
import com.talsazo.socket.model.room.InitialRoom
import databinding.ChatFragmentBinding
import kotlinx.coroutines.Job

class ChatFragment: BaseFragment<ChatFragmentBinding>() {

    private var autoScroll = false
    private var isAttachmentVisible = false
    private var isSpecialKeyboardVisible = false
    private var isPinListVisible = false
    private var skipKeyboardCheck = false
    private var replyRef: MessagePayload.MessageRefPayload? = null

    private var pendingSticker: StickerModel? = null

    private var replyPayload: MessagePayload? = null
    private var isReplyPending: Boolean = false
    private var hasPendingScroll = false
    private var lastVisibleIndex = 0
    private var hasUnreadMessages = false
    private var unreadCount = 0

    private var draftText: String? = null

    private val concatAdapter: Lazy<ConcatAdapter> = lazy {
        ConcatAdapter()
    }

    private lateinit var mentionListener: (MentionModel) -> Unit
    private lateinit var backPressedCallback: OnBackPressedCallback
    private lateinit var onUnsendMessage: (MessagePayload) -> Unit

    private fun updateRoomInfo(model: RoomInfoModel) {
        // Without a receiver nothing is updated and the header is not rebound.
        val receiver = model.receiver ?: return
        val viewModel = chatViewModel
        when (viewModel.groupType) {
            MessageGroupType.Person -> {
                // An existing person is copied with these positional values, so any fields past
                // them are kept; a new model is built only when none exists yet.
                viewModel.person = viewModel.person?.copy(
                    receiver.omId, receiver.name, receiver.url, receiver.key,
                    receiver.positionName, receiver.email, receiver.phoneNumber, receiver.organizationName
                ) ?: PersonModel(
                    receiver.omId, receiver.name, receiver.url, receiver.key,
                    receiver.positionName, receiver.email, receiver.phoneNumber, receiver.organizationName
                )
            }
            MessageGroupType.Group -> {
                // The group is replaced outright, so its member list is always empty here and the
                // count falls back to 0 when the room gives none.
                viewModel.group = GroupModel(
                    receiver.name,
                    receiver.media?.thumbnail?.url,
                    receiver.media?.thumbnail?.key,
                    emptyList(),
                    model.memberCount ?: 0
                )
            }
            MessageGroupType.Enrollment -> {
                viewModel.enrollment = EnrollmentModel(
                    receiver.contentId, receiver.contentType, receiver.name,
                    receiver.url, receiver.contentProviderName
                )
            }
            MessageGroupType.Coordinators -> {
                viewModel.coordinators = viewModel.coordinators?.copy(
                    receiver.id, ActionType.getByValue(receiver.actionType),
                    receiver.name, receiver.url, receiver.key
                ) ?: CoordinatorsModel(
                    receiver.id, ActionType.getByValue(receiver.actionType),
                    receiver.name, receiver.url, receiver.key
                )
            }
            else -> {}
        }
        // Runs for every group type, including ones left unchanged above.
        bindRoomHeader()
    }

    private fun resetPinState(){
        setMentionsVisible(false)
        unreadCount = -1
        lastVisibleIndex = 0
    }

    /**
     * Returns null and shows nothing when payload is null, Unit otherwise.
     */
    private fun bindReplyPreview(payload: MessagePayload?): Unit? = payload?.let {
        binding.layoutReply.apply {
            root.isVisible = true
            tvTitle.text = if (payload.owner?.omId == themeStyle.userOmId){
                stringResources.get("chat_room_reply_to_youself")
            }else{
                stringResources.get("chat_room_reply_to_xx").format(payload.owner?.name)
            }

            // The ref is assigned before the type is checked, so it is also set for types that end
            // in hideReplyView.
            replyRef = mentionViewModel.refFactory.createRef(
                MessageRefType.Reply, payload
            )
            btnClose.setOnSafeClick {
                hideReplyView()
            }

            btnClose.setVisibleIf( themeStyle.showAvatar)

            val messageType = MessageType.getByValue(it.type)

            when(messageType){
                MessageType.Text, MessageType.Emoji, MessageType.Mention -> {
                    val padding = resources.getDimensionPixelSize(R.dimen.margin_4)

                    // Text and Emoji get margin_4 above and below; Mention gets no vertical
                    // padding.
                    tvDesc.setPadding(tvDesc.paddingLeft, when(it.type){
                        MessageType.Emoji.value, MessageType.Text.value -> padding
                        else -> 0
                    }, tvDesc.paddingRight, when(it.type){
                        MessageType.Emoji.value, MessageType.Text.value -> padding
                        else -> 0
                    })

                    tvDesc.text = payload.value
                    bindTextDescription(tvDesc, payload)
                }
                MessageType.Sticker -> {
                    imgDetail.isVisible = true
                    imgDetail.loadImage(it.payload?.url, it.payload?.key)

                    tvDesc.text = stringResources.get("chat_room_reply_sticker")
                }
                MessageType.GIF -> {
                    imgDetail.isVisible = true
                    imgDetail.loadImage(it.payload?.url, it.payload?.key)

                    tvDesc.text = stringResources.get("chat_room_reply_gif")
                }
                MessageType.Image -> {
                    imgDetail.isVisible = true
                    imgDetail.loadImage(it.payload?.url, it.payload?.key)

                    tvDesc.text = stringResources.get("chat_room_reply_image")
                }
                MessageType.ImageList -> {
                    // Only the first image of the list is previewed; an empty list leaves url and
                    // key null.
                    val imgItem = it.payload?.imageList?.firstOrNull()

                    imgDetail.isVisible = true
                    imgDetail.loadImage(imgItem?.media?.thumbnail?.url, imgItem?.media?.thumbnail?.key)

                    tvDesc.text = stringResources.get("chat_room_reply_image")
                }
                MessageType.Video -> {
                    imgDetail.isVisible = true
                    imgDetail.loadVideoThumbnail(it.payload?.url, it.payload?.key)

                    tvDesc.text = it.payload?.fileName
                }
                MessageType.Files, MessageType.Audio -> {
                    tvDesc.text = it.payload?.fileName

                }
                MessageType.MyActivity, MessageType.InitialActivity -> {
                    imgDetail.isVisible = true
                    imgDetail.loadImage(it.payload?.media?.thumbnail?.url,it.payload?.media?.thumbnail?.url)
                    tvDesc.text = it.payload?.name

                }
                else -> {
                    hideReplyView()
                }

            }
        }
        Unit
    }

    private fun hidePinList() {
        with(binding) {
            isPinListVisible = false
            listOf(layoutUnpinAll, rvPin, btnPinBack, tvTotalPin).forEach {
                it.isVisible = false
            }
            listOf(layoutFooter, rvChat, tvPinHeader, tvPinLatest, btnUnpin).forEach {
                it.isVisible = true
            }
            // Only media-like pinned messages show a preview image
            imgPin.isVisible = listOf(
                MessageType.Image.value, MessageType.ImageList.value,
                MessageType.GIF.value, MessageType.Sticker.value, MessageType.Video.value,
                MessageType.Files.value, MessageType.MyActivity.value, MessageType.InitialActivity.value
            ).contains(chatViewModel.pinnedMessage?.type)
            updatePinHeader()
        }
    }

    /**
     * Returns the Job from updateInputLayout, which runs after either branch.
     */
    private fun toggleSpecialKeyboard(): Job = with(binding) {
        isSpecialKeyboardVisible = !isSpecialKeyboardVisible
        if (isSpecialKeyboardVisible) {
            showSpecialKeyboard()
        } else {
            // The back callback is removed before the special keyboard is hidden and the soft
            // keyboard is shown.
            backPressedCallback.remove()
            hideSpecialKeyboard()
            showSoftKeyboard()
        }
        updateInputLayout()
    }

    private fun hideSpecialKeyboard() {
        with(binding) {
            isSpecialKeyboardVisible = false
            // The flag is cleared first so the view always ends up hidden, whatever the earlier
            // state.
            viewSpacialKeyboard.isVisible = isSpecialKeyboardVisible
        }
    }

    /**
     * True only when every stored message is dated; an empty store also gives true.
     */
    private fun checkMessagesDated(): Boolean{
        return !chatViewModel.messageStore.messages.any {
            !chatViewModel.messageStore.isDated(it.payload?.datetimeCreate)
        }
    }

    private fun onRootLayoutChanged() {
        val rect = Rect()
        binding.root.getWindowVisibleDisplayFrame(rect)
        // The soft keyboard counts as open when it covers more than 400px of the window
        if (binding.root.rootView.height - (rect.bottom - rect.top) > 400 && !skipKeyboardCheck) {
            // A soft keyboard opening closes the special one; the toggle flips the flag to false
            // and also shows the soft keyboard.
            if (isSpecialKeyboardVisible && binding.viewSpacialKeyboard.isOpen()) {
                toggleSpecialKeyboard()
            }
            if (isAttachmentVisible) {
                hideAttachmentPanel()
            }
        } else if (skipKeyboardCheck) {
            skipKeyboardCheck = false
        }
    }

    private fun buildInitialRoom(): InitialRoom {

        // For groups, members with a null id are dropped; otherwise the list holds the person's id
        // or is empty. A missing group or member list gives an empty list.
        val members = if (chatViewModel.groupType == MessageGroupType.Group){
            chatViewModel.group?.member?.mapNotNull { it.id }

        }else{
            listOf(chatViewModel.person?.id).mapNotNull { it }
        } ?: emptyList()

        return InitialRoom(
            type = chatViewModel.groupType?.value ?: MessageGroupType.Person.value,
            member = members,
            name = chatViewModel.group?.name,
            media = InitialRoom.Media(
                file = InitialRoom.File(
                    key = chatViewModel.group?.imageKey,
                    url = chatViewModel.group?.imageUrl
                )
            ),

            actionType = if (chatViewModel.groupType == MessageGroupType.Person){
                chatViewModel.actionType?.value
            }else null,

            coordinator = if (chatViewModel.groupType == MessageGroupType.Coordinators){
                InitialRoom.Coordinator(chatViewModel.coordinators?.coordinatorId, chatViewModel.coordinators?.actionType?.value)
            }else null
        )
    }
}
