package com.talsazo.hrd.ui.commo.chat

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.g_2
import com.talsazo.core.base.BaseFragment
import com.talsazo.core.model.ContentType
import com.talsazo.core.utils.extension.extractUrls
import com.talsazo.core.utils.extension.getDuration
import com.talsazo.core.utils.extension.getFileName
import com.talsazo.core.utils.extension.getMimeType
import com.talsazo.core.utils.extension.hideKeyboard
import com.talsazo.core.utils.extension.isContentType
import com.talsazo.core.utils.extension.scrollToItem
import com.talsazo.core.utils.extension.setSafeOnClickListener
import com.talsazo.core.utils.extension.toFile
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.data.model.request.commo.MessageRequest
import com.talsazo.hrd.data.model.ui.FileChatModel
import com.talsazo.hrd.data.model.ui.GIFModel
import com.talsazo.hrd.data.model.ui.MentionForSendMessageModel
import com.talsazo.hrd.data.model.ui.MentionModel
import com.talsazo.hrd.data.model.ui.StickerModel
import com.talsazo.hrd.ui.commo.chat.adapter.ChatAdapter
import com.talsazo.hrd.ui.commo.chat.adapter.ChatAdapter2
import com.talsazo.hrd.ui.commo.chat.viewmodel.ChatMessageViewModel
import com.talsazo.hrd.ui.commo.chat.viewmodel.ChatPayloadFactory
import com.talsazo.hrd.ui.commo.chat.viewmodel.ChatViewModel2
import com.talsazo.hrd.util.ChatTextUtils
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.commo.databinding.FragmentChatBinding
import emoji.EmojiPicker
import localization.StringProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.UUID

class ChatFragment : BaseFragment<FragmentChatBinding>() {

    private val chatViewModel: ChatViewModel2 by viewModel()
    private val mentionViewModel: ChatPayloadFactory by viewModel()
    private val inputPanel: ChatMessageViewModel by viewModel()
    private val emojiPicker: EmojiPicker by inject()
    private val stringProvider: StringProvider by inject()

    private val mentions: MutableList<MentionForSendMessageModel> = mutableListOf()

    /**
     * Multi-select results arrive in clipData and single picks in data.data. Nothing is uploaded
     * here: each branch hands confirmFileUpload a deferred upload lambda with the file count and
     * total bytes.
     */
    private val filePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val uploader = this::confirmFileUpload
                result.data?.let { data ->
                    data.clipData?.let { clip ->
                        val files = mutableMapOf<String, MutableList<FileChatModel.FileDescription>>()
                        // Sum of file.length() over the items that converted to a file, shown to
                        // the user before upload.
                        var totalSize = 0L
                        for (i in 0 until clip.itemCount) {
                            val uri = clip.getItemAt(i).uri
                            // Items that cannot be turned into a file are left out of the groups
                            // and the byte total.
                            val file = uri.toFile(requireContext()) ?: continue
                            when {
                                uri.isContentType(requireContext(), ContentType.JPEG.value, ContentType.PNG.value) -> {
                                    // JPEG and PNG items share one IMAGE group, so several
                                    // pictures go out together.
                                    files.getOrPut(ContentType.IMAGE.value) { mutableListOf() }.add(
                                        FileChatModel.FileDescription(
                                            file,
                                            uri.getFileName(requireContext()),
                                            uri.getMimeType(requireContext()),
                                            "commo/messageGroup/${UUID.randomUUID()}.${file.extension}",
                                            null,
                                        ),
                                    )
                                }
                                uri.isContentType(requireContext(), ContentType.MP4.value, ContentType.MOV.value) -> {
                                    // MP4 and MOV share the VIDEO group; only video and audio
                                    // entries carry a duration.
                                    files.getOrPut(ContentType.VIDEO.value) { mutableListOf() }.add(
                                        FileChatModel.FileDescription(
                                            file,
                                            uri.getFileName(requireContext()),
                                            uri.getMimeType(requireContext()),
                                            "commo/messageGroup/${UUID.randomUUID()}.${file.extension}",
                                            uri.getDuration(requireContext()),
                                        ),
                                    )
                                }
                                uri.isContentType(requireContext(), ContentType.MP3.value) -> {
                                    files.getOrPut(ContentType.AUDIO.value) { mutableListOf() }.add(
                                        FileChatModel.FileDescription(
                                            file,
                                            uri.getFileName(requireContext()),
                                            uri.getMimeType(requireContext()),
                                            "commo/messageGroup/${UUID.randomUUID()}.${file.extension}",
                                            uri.getDuration(requireContext()),
                                        ),
                                    )
                                }
                                else -> {
                                    // Any other type gets its own random key, so each such file
                                    // becomes a separate group.
                                    files.getOrPut(UUID.randomUUID().toString()) { mutableListOf() }.add(
                                        FileChatModel.FileDescription(
                                            file,
                                            uri.getFileName(requireContext()),
                                            uri.getMimeType(requireContext()),
                                            "commo/messageGroup/${UUID.randomUUID()}.${file.extension}",
                                            null,
                                        ),
                                    )
                                }
                            }
                            // Example: a 2,000,000-byte picture and a 500,000-byte video give a
                            // totalSize of 2,500,000.
                            totalSize += file.length()
                        }
                        // Wrapped in a lambda so uploadFileGroups runs only when the uploader
                        // invokes it.
                        val message = { uploadFileGroups(files) }
                        uploader(clip.itemCount, totalSize, message, null)
                    }
                    data.data?.let { uri ->
                        uri.toFile(requireContext())?.let { file ->
                            val message = { uploadFile(uri, file) }
                            uploader(1, file.length(), message, uri.getFileName(requireContext()))
                        }
                    }
                    // Closes the extended section once a pick has been handled.
                    if (enrollPending) toggleExtendedSection()
                }
            }
        }

    private fun onCloseEmojiClick(
        imageView: ImageView,
        binding: FragmentChatBinding,
    ) = View.OnClickListener {
        showTextInput()
        setTextInput()
        imageView.hideKeyboard()
        binding.etMessage.clearFocus()
    }

    private fun onReplyClicked() = View.OnClickListener {
        attachRequested = true
        toggleSpecialKeyboard()
    }

    /**
     * Does nothing unless there is text, a pending sticker or a pending GIF.
     */
    private fun onSendClick(emojiList: List<String>) = View.OnClickListener {
        val text = binding.etMessage.text
        if (
            !text.isNullOrEmpty() ||
            pendingSticker != null ||
            pendingGif != null
        ) {
            val message = binding.etMessage.text.toString()
            // Set only when the text contains at least one mention.
            hasMentionInput = message.isNotEmpty() && ChatTextUtils.countMentions(message) > 0
            val isEmojiOnly = ChatTextUtils.isEmojiOnly(message, emojiList)
            // Emoji-only text is sent with the emoji flag and without the mention list.
            if (isEmojiOnly) {
                val payload = buildMessageText(
                    message = message.ifEmpty { null },
                    isEmoji = true,
                    sticker = pendingSticker,
                    gifModel = pendingGif,
                )
                onMessageForward(payload)
                onMessageQueued(payload)
            } else {
                val urls = binding.etMessage.text.toString().extractUrls()
                // Text with URLs goes to the link preview loader instead of being queued here, and
                // any pending sticker or GIF is not attached.
                if (urls.isNotEmpty()) {
                    val payload = buildMessageText(
                        message = message.ifEmpty { null },
                        hasLink = true,
                        mentions = mentions,
                    )
                    mentionViewModel.linkPreviewLoader.load(payload, message, urls)
                } else {
                    val payload = buildMessageText(
                        message = message.ifEmpty { null },
                        sticker = pendingSticker,
                        gifModel = pendingGif,
                        mentions = mentions,
                    )
                    onMessageForward(payload)
                    onMessageQueued(payload)
                }
            }
            // The input is cleared on every branch, including the link path.
            binding.etMessage.setText("")
        }
    }

    private fun registerBackPressed() {
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isEnabled) {
                        // Back closes the innermost open state first: edit mode, then the extended
                        // section, then the pin layout.
                        when {
                            isEditMode -> toggleSpecialKeyboard()
                            enrollPending -> toggleExtendedSection()
                            isMentionSuppressed -> updatePinLayout()
                            else -> {
                                // The callback is disabled before forwarding back so the
                                // dispatcher does not route it to this callback again.
                                isEnabled = false
                                requireActivity().onBackPressed()
                            }
                        }
                    }
                }
            },
        )
    }

    /**
     * The default 800 ms is the scroll duration; going back to a reply passes 0 to jump at once.
     */
    private fun scrollToMessage(item: MessagePayload?, duration: Long = 800L) {
        if (item == null) return

        updatePinLayout()
        // Null when the message is not in the adapter's current list.
        val searchPosition = chatAdapter
            .currentList
            .find { it.payload?.id == item.id }
            ?.let { chatAdapter.currentList.indexOf(it) }

        pendingIndex = searchPosition

        replyPayload = item
        // Marks the coming list update as a jump, so the loaded page is positioned on replyPayload
        // instead of the bottom.
        chatViewModel.isJumpingToMessage = true

        // Message not in the loaded list: load the page around it instead
        if (pendingIndex?.let { scrollToIndex(it, duration) } == null) {
            // Loads the page centred on the target's creation time so the message becomes part of
            // the list.
            chatViewModel.messageLoader.loadMessages(
                true,
                MessageRequest(
                    magicID = chatViewModel.magicId,
                    position = "middle",
                    lastDatetime = item.datetimeCreate,
                ),
            )
        }
    }

    private fun setupGoBackToReplyView(): TextViewCustom {
        return with(binding) {
            listOf(
                btnGoToBottom,
                tvStickyNewMessage,
            ).forEach {
                it.setSafeOnClickListener {
                    chatViewModel.apply {
                        // When the newest page is already loaded, scroll to the last item;
                        // otherwise request the latest page first.
                        when (isLatestLoaded) {
                            true -> {
                                rvChat.scrollToItem(chatAdapter.itemCount - 1)
                            }
                            else -> {
                                isLoadingLatest = true
                                val request = MessageRequest(
                                    magicID = magicId,
                                )
                                messageLoader.loadMessages(false, request)
                            }
                        }
                    }
                }
            }

            btnGoBackToReply.apply {
                text = stringProvider.getString("chat_room_go_back_to_reply")
                setSafeOnClickListener {
                    // Scrolls without animation to the stored payload, then clears the reply and
                    // edit state.
                    onMessageUpdated(getPendingPayload(), duration = 0L)
                    updateReplyPayload(null)
                    setEditPayload(null)
                    btnGoBackToReply.visibility = View.GONE
                }
            }
        }
    }

    private fun updateMentionList(result: String) {
        // Without room mention settings no list is built and mentionModels keeps its previous
        // value.
        if (chatViewModel.roomMentionExists == null) return
        val temp: MutableList<MentionModel> = mutableListOf()
        // A bare "@" or empty query offers every mention type the room allows, in the order
        // content provider, instructor, all.
        if (result == "@" || result == "") {
            chatViewModel.roomMentionExists?.apply {
                if (contentProvider) {
                    temp.add(MentionModel.ContentProvider)
                }
            }

            chatViewModel.roomMentionExists?.apply {
                if (contentInstructor) {
                    temp.add(MentionModel.Instructor)
                }
            }

            chatViewModel.roomMentionExists?.apply {
                if (normal) {
                    temp.add(MentionModel.All)
                }
            }
        }

        // Matches the typed text as a case-insensitive prefix of the localized label; for example,
        // "ins" matches a label that starts with "Ins".
        if (stringProvider.getPlural(MentionModel.ContentProvider.name, 1).startsWith(result, ignoreCase = true)) {
            // Every label starts with the empty string, so this guard stops the empty query from
            // adding each type twice.
            if (result.isNotEmpty()) {
                chatViewModel.roomMentionExists?.apply {
                    if (contentProvider) {
                        temp.add(MentionModel.ContentProvider)
                    }
                }
            }
        }

        if (stringProvider.getPlural(MentionModel.Instructor.name, 1).startsWith(result, ignoreCase = true)) {
            if (result.isNotEmpty()) {
                chatViewModel.roomMentionExists?.apply {
                    if (contentInstructor) {
                        temp.add(MentionModel.Instructor)
                    }
                }
            }
        }

        if (stringProvider.getPlural(MentionModel.All.name, 1).startsWith(result, ignoreCase = true)) {
            if (result.isNotEmpty()) {
                chatViewModel.roomMentionExists?.apply {
                    if (normal) {
                        temp.add(MentionModel.All)
                    }
                }
            }
        }

        mentionModels = temp
    }

    private var pendingIndex: Int? = null

    private var replyPayload: MessagePayload? = null

    private var isHighlighting = false

    private var initialLoaded = false

    private var isBottomSheetOpen = false

    /**
     * Built on first use, after binding exists; NONE is used because it is only read on the main
     * thread.
     */
    private val concatAdapter: g_2 by lazy(LazyThreadSafetyMode.NONE) {
        binding.rvChat.layoutManager as g_2
    }

    private var isAutoScrollPending = false // Biến cờ

    private val mentionAdapter: ChatAdapter2 by lazy(LazyThreadSafetyMode.NONE) {
        ChatAdapter2()
    }

    private val chatAdapter: ChatAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ChatAdapter()
    }

    private var mentionModels: List<MentionModel>? = null

    private var isEditMode = false

    private var attachRequested = false

    private var pendingSticker: StickerModel? = null

    private var pendingGif: GIFModel? = null

    private var enrollPending = false

    private var hasMentionInput = false
}
