package com.talsazo.commo.ui.chat

import android.graphics.Rect
import android.util.Log
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import com.talsazo.commo.databinding.FragmentChatBinding
import com.talsazo.commo.model.ui.GIFModel
import com.talsazo.commo.model.ui.MentionForSendMessageModel
import com.talsazo.commo.model.ui.MentionModel
import com.talsazo.commo.model.ui.MessageModel
import com.talsazo.commo.model.ui.StickerModel
import com.talsazo.commo.ui.chat.adapter.ChatAdapter
import com.talsazo.commo.ui.mention.adapter.MentionMenuAdapter
import com.talsazo.commo.ui.mention.adapter.MentionPeopleAdapter
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.utils.extension.uppercaseFirst
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageType
import com.talsazo.socket.model.room.InitialRoom
import com.talsazo.socket.model.room.PinMessagePayload
import app.config.ConfigStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import dictionary.Dictionary
import org.koin.android.ext.android.inject
import kotlin.time.Duration.Companion.milliseconds

class ChatFragment : BaseBindingFragment<FragmentChatBinding>() {

    private val pref: ConfigStore by inject()

    private val dict: Dictionary by inject()

    /**
     * A result can hold a video id and an image list at once, and each one starts its own upload.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        it.data?.getStringExtra(Constants.SHARE_KEY)?.let { fid ->
            uploadingDialog { file ->
                file.showNow(requireActivity().supportFragmentManager, Constants.UPLOADING_TAG)
                chatMainViewModel.input.uploadMedia(file, fid, UploadModel.Video::class.java.simpleName)
            }
        }

        it.data?.getParcelableArrayListExtra<UploadModel.Image>(Constants.SHARE_MULTIPLE_KEY)?.let { image ->
            if (image.isNotEmpty())
                uploadingDialog { file ->
                    file.showNow(requireActivity().supportFragmentManager, Constants.UPLOADING_TAG)
                    chatMainViewModel.input.uploadMedia(file, image, UploadModel.ImageList::class.java.simpleName)
                }
        }
    }
    private val chatAdapter by lazy {
        ChatAdapter(
            chatMainViewModel.roomType,
            pref, dict, chatListener, 0
        )
    }
    private val pinAdapter by lazy {
        ChatAdapter(
            chatMainViewModel.roomType,
            pref, dict, chatListener, 2
        )
    }
    private val mentionCategoryAdapter by lazy {
        SpecificationKeyboardCategoryAdapter {
            listener.onClickMessageList(MessageType.Actions, it)
        }
    }
    private val mentionItemAdapter by lazy {
        SpecificationKeyboardCategoryItemAdapter(false) {
            listener.onClickMessageList(MessageType.Actions, it.name)
        }
    }
    private val mentionMenuAdapter by lazy {
        MentionMenuAdapter(dict, mentionHandler)
    }
    private val mentionPeopleAdapter by lazy {
        MentionPeopleAdapter(mentionHandler).apply {
            addLoadStateListener { loadState ->
                if (loadState.append.endOfPaginationReached) {
                    // Once paging reaches the end with neither the menu nor the people list
                    // holding any item, the mention list is hidden.
                    if (itemCount < 1 && mentionMenuAdapter.itemCount < 1) {
                        updateMentionLayout(false)
                    }
                    isEmptyMention = itemCount < 1 && mentionMenuAdapter.itemCount < 1
                }
            }
        }
    }
    private val sendAdapter by lazy { SendMessageAdapter(sendMessageListener) }
    /**
     * The send adapter's items come before the chat items in the combined list.
     */
    private val adapterDelegate: ConcatAdapter by lazy { ConcatAdapter(sendAdapter, chatAdapter) }
    private val pinAdapterDelegate: ConcatAdapter by lazy { ConcatAdapter(pinAdapter) }
    private val mentionAdapter: ConcatAdapter by lazy {
        ConcatAdapter(
            mentionMenuAdapter,
            mentionPeopleAdapter
        )
    }
    private var isOpenExtended = false
    private var isOpenSpacialKeyboard = false
    private var isOpenPinPage = false
    private var isClickButton = false
    private var mentionCount = 0
    private var stickerPreview: StickerModel? = null
    private var gifPreview: GIFModel? = null
    private var mentionStart: Int = 0
    private val mention: MutableList<MentionForSendMessageModel> = mutableListOf()
    private var isEmptyMention: Boolean = false
    private var isSelectMention = false
    private lateinit var chatListener: ChatListener
    fun hideIcon() = binding.run {
        btnPlus.isVisible = false
        btnCamera.isVisible = false
        btnVoice.isVisible = false
        btnShowIcon.isVisible = true
        // A sticker preview keeps Send visible even when the text is empty.
        btnSend.isVisible = edtMessage.text.toString().isNotEmpty() || stickerPreview != null
        edtMessage.setMinLines(1)
        edtMessage.setMaxLines(5)
        if (isOpenExtended) updateExtendSection()
    }

    fun showIcon() = binding.run {
        btnPlus.visible()
        btnCamera.visible()
        btnVoice.visible()
        btnShowIcon.gone()
        btnSend.isVisible = edtMessage.text.toString().isNotEmpty()
        // The expanded layout pins the field to 5 lines; the compact layout in hideIcon lets it
        // grow from 1 to 5.
        edtMessage.setMinLines(2)
        edtMessage.setLines(5)
        if (isOpenExtended) hideKeyboard()
    }

    private fun hideKeyboardPreview(isClearPreview: Boolean = true) = binding.run {
        layoutPreview.isVisible = false
        imgPreview.setImageDrawable(null)
        // Passing false hides the preview but keeps the sticker or GIF so it can still be sent.
        if (isClearPreview) {
            stickerPreview = null
            gifPreview = null
        }
        showIcon()
    }

    private fun updateExtendSection() = lifecycleScope.launch {
        binding.layoutExtended.isExpand = isOpenExtended

        if (!isOpenExtended) {
            hideKeyboard()
        } else if (binding.edtMessage.hasKeyboard()) {
            // Set before hiding the keyboard so keyboardListener does not treat that hide as user
            // input.
            isClickButton = true
            isOpenSpacialKeyboard = false
            binding.viewSpacialKeyboard.isVisible = false
            binding.edtMessage.hideKeyboard()
        }

        val input = binding.edtMessage.text.toString()
        // Text alone shows Send only while the extended panel or the special keyboard is open; a
        // sticker or GIF preview always shows it.
        binding.btnSend.isVisible =
            (input.isNotEmpty() && isOpenExtended) || (input.isNotEmpty() && isOpenSpacialKeyboard) || stickerPreview != null || gifPreview != null
    }

    private fun updateSpacialKeyboard() = lifecycleScope.launch {
        binding.viewSpacialKeyboard.isVisible = isOpenSpacialKeyboard

        // Falls back to the system keyboard when either panel is closed or the special keyboard
        // reports itself closed.
        if (!isOpenExtended || !isOpenSpacialKeyboard || binding.viewSpacialKeyboard.isCloseKeyboard()) {
            binding.edtMessage.showKeyboard()
            binding.viewSpacialKeyboard.isVisible = false
            isOpenSpacialKeyboard = false
        } else if (isOpenExtended) {
            // Same guard as in updateExtendSection, set before that call hides the keyboard.
            isClickButton = true
            updateExtendSection()
        }
    }

    private fun setHighlightMention() = with(binding.edtMessage) {
        val color = requireContext().attributeColor(androidx.appcompat.R.attr.colorPrimary)
        text?.replaceMentionToSppanable(color, SpanTag.HIGHLIGHT_PROFILE_MENTION.value)
        text?.replaceMentionToSppanable(color, SpanTag.HIGHLIGHT_ALL_MENTION.value, false)
    }

    private fun prepareBackgroundPin(hasBackground: Boolean, isHide: Boolean, rule: Int?) {
        (binding.rvChat.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentHeight =
            if (hasBackground && requireActivity().resources.configuration.screenWidthDp < 680) {
                if (isHide) 1f else 0.6f
            } else {
                if (isHide) 1f else 0.4f
            }

        (binding.layoutPinBackground.layoutParams as ConstraintLayout.LayoutParams).height =
            if (rule == null) 0 else LinearLayout.LayoutParams.MATCH_PARENT
    }

    private fun updatePinCount() = binding.run {
        val filterPinnedMessage = mutableListOf<MessageModel.Message>()
        try {
            val messageTypePinnedValidation = listOf(
                MessageType.Text.label,
                MessageType.Image.label,
                MessageType.ImageList.label,
                MessageType.Files.label,
                MessageType.ReplyText.label,
                MessageType.Video.label,
                MessageType.GIF.label,
                MessageType.Sticker.label,
                MessageType.Location.label,
                MessageType.InitialActivity.label,
                MessageType.InitialEvent.label,
                MessageType.CollectingOrderForm.label,
                MessageType.Instruction.label,
                MessageType.Coordinators.label,
                MessageType.MyActivity.label,
                MessageType.MyEvent.label
            )
            filterPinnedMessage.addAll(chatMainViewModel.input.pinMessage.filter { pinned ->
                val isRead = !chatMainViewModel.input.hasHistory(pinned.payload.datetimeCreate)
                // Leaves out the pin that is currently shown in the header.
                val isNotCurrentPing = pinned.payload.id != chatMainViewModel.pinPayload?.id

                // Message pins count only when they belong to this message group, have a type in
                // the list above and pass both checks.
                if (pinned.basePayload is MessagePayload && pinned.payload is MessagePayload && pinned.payload.messageGroupId == chatMainViewModel.messageGroupId) {
                    messageTypePinnedValidation.any { type ->
                        type == pinned.payload.type && isRead && isNotCurrentPing
                    }
                } else if (pinned.basePayload is StoreMessagePayload && pinned.payload is StoreMessagePayload && pinned.payload.messageGroupId == chatMainViewModel.messageGroupId) {
                    // Store message pins skip the history check and instead depend on the room's
                    // storeMessage permission and on who sent them.
                    val isInsider = sendSocketViewModel.currentRoomInput.permission?.storeMessage == StoreMessagePermissionPeole.InsiderOnly
                    val isInsiderAndMember = sendSocketViewModel.currentRoomInput.permission?.storeMessage == StoreMessagePermissionPeole.InsiderAndGroupMember
                    val isInsiderSendMessage =
                        sendSocketViewModel.currentRoomInput.group.member?.any { g -> g.id == pinned.payload.userId && g.role == GroupType.Insider.label && g.online == 1 } == true

                    val isInsiderOrInsiderAndMemberSend =
                        isInsiderSendMessage || isInsiderAndMember

                    // InsiderOnly needs an online insider sender; any other permission also
                    // accepts InsiderAndGroupMember whoever the sender is.
                    if (isInsider) {
                        isInsiderSendMessage && isNotCurrentPing
                    } else {
                        isInsiderOrInsiderAndMemberSend && isNotCurrentPing
                    }

                } else {
                    false
                }
            })

            // The trailing U+200E left-to-right mark keeps the counter in left-to-right order
            // inside right-to-left text.
            tvPinrCounter.text = "${pinDirection(filterPinnedMessage.count())}\u200E"
            btnUnpin.isVisible = filterPinnedMessage.isNotEmpty()
        } catch (e: Exception) {
            Log.e("ChatFragment-->updatePinCount", "${e.message}")
        }
    }

    private fun hideMentionList() {
        updateMentionLayout(false)
        // -1 marks that no mention query is active.
        mentionStart = -1
        mentionCount = 0
    }

    // True when every pinned message is already in the loaded history
    private val isShowUnpinAllMessage get() = !chatMainViewModel.input.pinMessage.any { !chatMainViewModel.input.hasHistory(it.payload?.datetimeCreate) }

    private fun hideSpacialKeyboard() {
        isOpenSpacialKeyboard = false
        binding.viewSpacialKeyboard.isVisible = isOpenSpacialKeyboard
    }

    private fun hidePinPage() = binding.run {
        isOpenPinPage = false
        listOf(layoutUnpinAll, rvPin, btnPinBack, tvTotalPin).forEach { it.isVisible = false }
        listOf(layoutFooter, rvChat, tvPinHeader, tvPinLatest, btnUnpin).forEach { it.isVisible = true }
        // The pin image is shown only for media, file and activity pin types.
        imgPin.isVisible =
            listOf(
                MessageType.Image.value,
                MessageType.ImageList.value,
                MessageType.GIF.value,
                MessageType.Sticker.value,
                MessageType.Video.value,
                MessageType.Files.value,
                MessageType.MyActivity.value, MessageType.InitialActivity.value
            ).contains(chatMainViewModel.pinPayload?.type)
        updatePinCount()
    }

    private fun updateMentionLayout(show: Boolean) {
        binding.root.isTransitionGroup = true
        binding.rvMention.isVisible = show
        if (show) {
            // Records the caret position where the mention query begins; mentionHandler replaces
            // text from here.
            mentionStart = binding.edtMessage.selectionStart
        }
    }

    // Replaces the typed mention query with the selected mention and shifts the later mentions
    private val mentionHandler = { it: MentionModel ->
        isSelectMention = true
        val input = binding.edtMessage.text.toString()
        val mentionEnd = mentionStart + mentionCount
        val (mentionText, selection) = when (it) {
            is MentionModel.Profile -> {
                // The 2 covers the leading "@" and the trailing space, so the caret lands after
                // the inserted mention; with mentionStart 5 and name "Ann" the selection is 5 + 3
                // + 2 = 10.
                val totalMention = mentionStart + it.name.length + 2
                // This replaces the typed query from mentionStart up to mentionStart +
                // mentionCount, so mentionStart must have been set by updateMentionLayout(true);
                // hideMentionList leaves it at -1, which replaceRange rejects.
                input.replaceRange(mentionStart, mentionEnd, "@" + it.name + " ").toString() to totalMention
            }
            is MentionModel.All, is MentionModel.ContentProvider, is MentionModel.Instructor -> {
                // The length comes from the dictionary text before uppercaseFirst is applied, and
                // again adds 2 for "@" and the trailing space.
                val totalMention = mentionStart + dict.getDictWithChoice(it.name, 1).length + 2
                input.replaceRange(
                    mentionStart,
                    mentionEnd,
                    "@" + uppercaseFirst(dict.getDictWithChoice(it.name, 1)) + " "
                ).toString() to totalMention
            }
        }
        val input2Mention = MentionForSendMessageModel(it, mentionStart, selection - 1)
        mention.forEach { mentionModel ->
            if (input2Mention.start <= mentionModel.start) {
                // Mentions already recorded that begin at or after the new one are moved by
                // selection, the caret position after the insert.
                mentionModel.start += selection
                mentionModel.end += selection
            }
        }
        mention.add(
            input2Mention
        )
        hideMentionList()
        binding.edtMessage.setText(mentionText)
        setHighlightMention()
        binding.edtMessage.setSelection(selection)
        isSelectMention = false
    }

    private fun jump(messageGroupId: Long, destinationId: Int, position: Int) = lifecycleScope.launch {
        try {
            binding.layoutProgressBar.visible()
            // The first scroll runs before the refresh. The second runs 1s later, once the
            // refreshed data is there. The progress bar stays up for a further 2s, 3s in all.
            binding.rvChat.scrollToPosition(position)
            chatMainViewModel.input.setInitialFetchRoom(isInitialFetchRoom = true, id = destinationId, messageGroupId)
            chatAdapter.refresh()
            delay(1000.milliseconds)
            binding.rvChat.scrollToPosition(position)
            delay(2000.milliseconds)
            binding.layoutProgressBar.gone()
        } catch (e: Exception) {
            binding.layoutProgressBar.gone()
            requireContext().toast(dict.getDict(Constants.ERROR_SOMETHING))
        }
    }

    private fun unpin(payload: MessagePayload?) = lifecycleScope.launch {
        val unpinPayload = PinMessagePayload(
            chatMainViewModel.messageGroupId,
            payload?.id,
            pref.userId,
            2,
            payload?.flag
        )
        socketViewModel.input.pinMessage(unpinPayload)
    }

    private fun prepareInitialRoom(): InitialRoom {
        val receiverIds = if (chatMainViewModel.roomType == MessageGroupType.Group) {
            // Group rooms send every member id, with nulls dropped, and an empty list when there
            // is no group.
            chatMainViewModel.group?.member?.mapNotNull { it.id } ?: emptyList()
        } else {
            // Other room types send at most the single person id.
            listOf(chatMainViewModel.person?.id).mapNotNull { it }
        }
        val coordinator = if (chatMainViewModel.roomType == MessageGroupType.Coordinators) {
            InitialRoom.Coordinator(
                chatMainViewModel.coordinators?.coordinatorId,
                chatMainViewModel.coordinators?.actionType?.value
            )
        } else {
            null
        }
        val receiverType =
            if (chatMainViewModel.roomType == MessageGroupType.Person && chatMainViewModel.receiverType != null) {
                chatMainViewModel.receiverType?.value
            } else {
                null
            }
        // A missing room type falls back to Person.
        val roomType = chatMainViewModel.roomType?.value ?: MessageGroupType.Person.value
        val groupName = chatMainViewModel.group?.name
        val imageKey = chatMainViewModel.group?.imageKey
        val imageUrl = chatMainViewModel.group?.imageUrl
        val file = InitialRoom.File(imageKey, imageUrl)
        val media = InitialRoom.Media(file = file)
        return InitialRoom(roomType, receiverIds, groupName, media, coordinator, receiverType)
    }

    private val sendMessageListener by lazy {
        listener.onChat {
            when (it.type) {
                MessageType.Initial -> {
                    chatMainViewModel.input.prepareMessage(
                        "",
                        MessageType.Initial,
                        property = MessageGroupProperty(payload = InitialChat(prepareInitialRoom()))
                    )
                }

                MessageType.Instruction -> {
                    chatMainViewModel.input.prepareMessage(
                        "",
                        MessageType.Instruction,
                        property = MessageGroupProperty(payload = InitialChat(prepareInitialRoom()))
                    )
                }

                MessageType.Select -> {
                    chatMainViewModel.input.prepareMessage(
                        "",
                        MessageType.Select,
                        property = MessageGroupProperty(payload = InitialChat(prepareInitialRoom()))
                    )
                }

                MessageType.Retry -> chatMainViewModel.input.refresh()

                MessageType.Image -> binding.btnMedia.performClick()

                MessageType.Files -> binding.btnFile.performClick()

                MessageType.Location -> {
                    pickLocationDialog {
                        chatMainViewModel.input.prepareMessage(
                            null,
                            MessageType.Location,
                            property = MessageGroupProperty(UploadModel.Place(it)),
                            params = null
                        )
                    }.showNow(childFragmentManager, MessageType.Location.label)
                }

                else -> Unit
            }
        }
    }

    private val textWatcher by lazy {
        doOnTextChanged { text, _, _, _ ->
            if (requireContext().getBoolean()) {
                // && binds tighter than ||, so a GIF preview makes this true whatever the text is,
                // while a sticker counts only when the text is blank.
                val isEmptyText = text.isNullOrBlank() && stickerPreview != null || gifPreview != null
                binding.btnShowIcon.visible()
                updateUserState(text.isNullOrEmpty(), binding.edtMessage.hasFocus())
                // Each keystroke cancels the previous jobs, so only the latest expand update and
                // typing delay go on running.
                jobExpandSection?.cancel()
                jobExpandSection = updateButtonSection(text, isEmptyText, jobExpandSection, binding.edtMessage.hasFocus())
                jobTyping?.cancel()
                jobTyping = delayTyping(text?.trim()?.isNotEmpty(), jobTyping)
                mentionListener.onMention(text.toString(), type = mentionType)
            } else {
                // With the switch checked, the typed text is taken, the field is cleared, and the
                // text is sent straight away as a DisableMessage.
                if (binding.swDisableMessageKeyboard.isChecked) {
                    val hint = binding.edtMessage.text.toString()
                    binding.edtMessage.text = null
                    listener.onChat(ChatListener.Chat(text = hint, type = MessageType.DisableMessage), ChatListener.Action.Send)
                }
            }
        }
    }

    private val updateSpacialKeyboardValue = object : SpacialKeyboardValue {
        override fun showKeyboard() {
            // Toggles the special keyboard and always closes the extended panel.
            isOpenSpacialKeyboard = !isOpenSpacialKeyboard
            isOpenExtended = false
            updateSpacialKeyboard()
        }

        override fun placePict() {
            hidePanel()
            binding.btnMedia.callOnClick()
            hideSpacialKeyboard()
        }

        override fun placeCamera() {
            hidePanel()
            binding.btnCamera.callOnClick()
            hideSpacialKeyboard()
        }
    }

    // The soft keyboard counts as open once the visible frame shrinks by more than 400px
    private val keyboardListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        binding.root.getWindowVisibleDisplayFrame(rect)
        // The keyboard counts as open when the visible frame is more than 400px shorter than the
        // root view. isClickButton makes the listener skip the layout pass caused by a keyboard
        // hide that this fragment started itself.
        if (binding.root.rootView.height - (rect.bottom - rect.top) > 400 && !isClickButton) {
            if (isOpenSpacialKeyboard && binding.viewSpacialKeyboard.isCloseKeyboard()) {
                updateSpacialKeyboard()
            }
            if (isOpenExtended) updateExtendSection()
        } else if (isClickButton) {
            isClickButton = false
        }

    }

    private val reverseKeyboardListener = ViewTreeObserver.OnGlobalLayoutListener {
        // On every layout pass, the list jumps to the last message while pingStatus is false.
        if (!chatMainViewModel.pingStatus) {
            goToLastMessage()
        }
    }
}
