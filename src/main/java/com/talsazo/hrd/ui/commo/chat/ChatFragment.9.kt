package com.talsazo.hrd.ui.commo.chat

import android.app.Activity
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import com.talsazo.commo.R
import com.talsazo.core.base.BaseFragment
import com.talsazo.core.model.ContentType
import com.talsazo.core.utils.content.ContentUtils
import com.talsazo.core.utils.extension.countSelection
import com.talsazo.core.utils.extension.debounceClick
import com.talsazo.core.utils.extension.getDuration
import com.talsazo.core.utils.extension.getMime
import com.talsazo.core.utils.extension.getSize
import com.talsazo.core.utils.extension.isType
import com.talsazo.core.utils.extension.load
import com.talsazo.core.utils.extension.openSpecifiedFilePicker
import com.talsazo.core.utils.extension.setTextColorHex
import com.talsazo.core.utils.extension.setTintColor
import com.talsazo.hrd.data.model.ui.FileChatModel
import com.talsazo.hrd.data.model.ui.SelectorModel
import com.talsazo.hrd.data.model.ui.StickerModel
import com.talsazo.commo.databinding.FragmentChatBinding
import com.talsazo.hrd.databinding.LayoutChatExtendedSectionBinding
import com.talsazo.hrd.ui.commo.chat.viewmodel.ChatFileViewModel
import com.talsazo.hrd.ui.commo.chat.viewmodel.ChatMessageViewModel
import com.talsazo.hrd.ui.commo.chat.viewmodel.ChatRoomViewModel
import com.talsazo.hrd.ui.commo.dialog.MessageActionDialog
import com.talsazo.hrd.ui.commo.enroll.EnrollActivity
import com.talsazo.hrd.util.FileTypeHelper
import com.talsazo.hrd.util.PermissionHelper
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageType
import com.talsazo.socket.model.receiver.ActionType
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class ChatFragment : BaseFragment<FragmentChatBinding>() {

    private val chatRoomViewModel: ChatRoomViewModel by viewModels()
    private val chatMessageViewModel: ChatMessageViewModel by viewModels()
    private val chatFileViewModel: ChatFileViewModel by viewModels()
    private val messageViewModelProvider: (String) -> ChatRoomViewModel

    private var isReady = false
    private var isLoading = false
    private var isScrolling = false
    private var isKeyboardShown = false
    private var isMentionMode = false
    private var isExtendedSectionOpen = false
    private var isPaused = false

    private var replyMessage: MessagePayload.MessageRefPayload? = null

    private var selectedSticker: StickerModel? = null

    private val filePickerAction =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // toFile() below requires a file-scheme Uri, so the picker must return one under
                // "RESULT_FILE".
                val fileUri = result.data?.getParcelableExtra<Uri>("RESULT_FILE")
                fileUri?.toFile()?.let {
                    val imageUri = it.toUri()
                    val filesChat = mutableListOf<FileChatModel>()

                    // Only JPEG and PNG become Image and only MP4 and MOV become Video. Any other
                    // type leaves filesChat empty, and it is still passed on below.
                    if (imageUri.isType(requireContext(), ContentType.JPEG.value, ContentType.PNG.value)) {
                        // Image
                        filesChat.add(
                            FileChatModel(
                                MessageType.Image,
                                listOf(
                                    FileChatModel.FileDescription(
                                        it,
                                        imageUri.getSize(requireContext()),
                                        imageUri.getMime(requireContext()),
                                        "commo/messageGroup/${UUID.randomUUID()}.${it.extension}",
                                        null
                                    )
                                )
                            )
                        )
                    } else if (imageUri.isType(requireContext(), ContentType.MP4.value, ContentType.MOV.value)) {
                        // Video
                        filesChat.add(
                            FileChatModel(
                                MessageType.Video,
                                listOf(
                                    FileChatModel.FileDescription(
                                        it,
                                        imageUri.getSize(requireContext()),
                                        imageUri.getMime(requireContext()),
                                        "commo/messageGroup/${UUID.randomUUID()}.${it.extension}",
                                        imageUri.getDuration(requireContext())
                                    )
                                )
                            )
                        )
                    }

                    // The message is created first so the upload can be keyed to its id. The
                    // provider's return value is not used.
                    val messageId = sendMessage(filesChat = filesChat)
                    messageViewModelProvider(messageId)
                    chatFileViewModel.fileUploader.upload(messageId, filesChat)
                }
            }
        }

    private fun setupEnrollmentView(): ChatRoomViewModel = with(binding.viewChatEnroll) {
        chatRoomViewModel.apply {
            // The enrollment card is hidden whenever there is no enrollment. Later fields use safe
            // calls for that case.
            root.isVisible = enrollment != null
            enrollment?.contentName?.let {
                tvContentName.text = it
            }
            imgEnroll.load(enrollment?.contentImage, enrollment?.contentImage)

            // The background loads on a new scope on Dispatchers.Default.
            ContentUtils.loadBackground(
                CoroutineScope(Dispatchers.Default),
                requireContext(),
                imgBackground,
                enrollment?.contentImage
            )

            // Any other action type leaves the label blank.
            tvTalkWith.text = when (actionType) {
                ActionType.LEARNER -> localizeManager.getString("chat_room_talk_with_learner")
                ActionType.INSTRUCTORS -> localizeManager.getString("chat_room_talk_with_instructors")
                ActionType.CONTENT_PROVIDER -> localizeManager.getString("chat_room_talk_with_content_providers")
                else -> ""
            }

            enrollment?.contentType?.let {
                tvEnrollType.text = ContentUtils.getContentTypeName(localizeManager, it)
                val iconRes = ContentUtils.getContentTypeIcon(it)
                val color = ContentUtils.getContentTypeColor(themeManager, it)
                imgEnrollType.setImageResource(iconRes)
                imgEnrollType.setTintColor(color)
                tvEnrollType.setTextColorHex(color)
            }
        }
    }

    private fun setupMessageInput(): LayoutChatExtendedSectionBinding = with(binding) {
        edtMessage.apply {
            // Mention tracking applies only to group chats, never to person-to-person rooms.
            if (chatRoomViewModel.groupType != MessageGroupType.Person) {
                // Detects "@" mentions and keeps the stored mention ranges in sync with the text
                addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(
                        text: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // onTextChanged fires again for the setText below, so identical text is
                        // skipped to keep the mention ranges from being shifted twice.
                        if (lastInputText != text.toString()) {
                            lastInputText = text.toString()
                            // These flags mark text and selection changes made by this code, which
                            // must not be treated as user typing.
                            if (!isSettingSelection && !isIgnoringTextChange) {
                                var cursorPosition = selectionStart

                                if (!isMentionMode && !isMentionTyping) {
                                    // Only a single typed character, or a replacement that adds
                                    // one character net, can open a mention.
                                    if (count - before == 1 || count == 1) {
                                        // Points at the last new character. Example: start = 2,
                                        // before = 3, count = 4 puts the new text at 2..5, so
                                        // position is 5. If more text was removed than added,
                                        // start is used.
                                        val position = (if (before <= count) before else 0) + start
                                        val charAtStart = text?.get(position)?.toString() ?: ""
                                        val charAtStartPrevious = if (position > 0) {
                                            text?.get(position - 1)?.toString() ?: ""
                                        } else {
                                            null
                                        }

                                        // "@" opens a mention only at the start of the text or
                                        // after a space.
                                        if (charAtStart == "@" && (charAtStartPrevious == " " || charAtStartPrevious == null)) {
                                            mentionLength++
                                            mentionStart = position
                                            isMentionListVisible = true
                                            mentionKeyword = charAtStart
                                            chatMessageViewModel.mentionSearcher.search(chatRoomViewModel.roomId)
                                        }
                                    }
                                } else {
                                    // select mention autocomplete
                                    val position = (if (before <= count) before else 0 - before) + start
                                    // An edit on the "@" itself counts as a space, so it ends the
                                    // mention.
                                    val charAtStart = if (start == mentionStart) {
                                        " "
                                    } else {
                                        text?.get(position)?.toString() ?: ""
                                    }

                                    // The mention goes on only while edits land at its end,
                                    // measured before or after this edit's length change, and no
                                    // space is typed. Any other edit ends it. Example:
                                    // mentionStart = 4 and mentionLength = 3 keep it going for an
                                    // edit at start 7.
                                    if (start != mentionStart + mentionLength &&
                                        start != mentionStart + mentionLength + count - before ||
                                        charAtStart == " "
                                    ) {
                                        isMentionActive = false
                                        resetMention()
                                    } else {
                                        // mentionLength counts the "@" plus the keyword and
                                        // follows the net length change.
                                        mentionLength = mentionLength + count - before
                                        isMentionListVisible = true
                                        // With only the "@" typed the keyword is empty. Otherwise
                                        // it is the text after "@". Example: mentionStart = 4 and
                                        // mentionLength = 3 give subSequence(5, 7).
                                        val keyword = if (start - 1 == mentionStart && mentionLength == 1) {
                                            ""
                                        } else {
                                            text?.subSequence(mentionStart + 1, mentionLength + mentionStart)
                                                ?.toString() ?: ""
                                        }
                                        chatMessageViewModel.mentionSearcher.search(chatRoomViewModel.roomId, keyword)
                                        mentionKeyword = keyword
                                    }
                                }

                                if (!isRemovingMention) {
                                    var newTxt = text?.toString() ?: ""
                                    var selectionMoveIndex = -1

                                    mentions.forEachIndexed { index, item ->
                                        if (start < item.end && item.start <= start && before > count) {
                                            // The end is item.end - 1 because the deleted
                                            // character is already gone from the text. Example: a
                                            // mention at 4..9 loses one character and now fills
                                            // 4..8, so replaceRange(4, 8) removes the rest.
                                            newTxt = newTxt.replaceRange(item.start, item.end - 1, "")
                                            cursorPosition = item.start
                                            selectionMoveIndex = index
                                        }
                                    }

                                    if (selectionMoveIndex > -1) {
                                        // setText on the next lines re-enters this watcher at
                                        // once; the flag keeps that pass from removing or shifting
                                        // mentions again.
                                        isRemovingMention = true
                                        val removeMention = mentions[selectionMoveIndex]
                                        mentions.removeAt(selectionMoveIndex)
                                        mentions.forEach {
                                            // Mentions after the removed one move left by its
                                            // length so their ranges still match the text.
                                            if (removeMention.start <= it.start) {
                                                // update index by deleted length
                                                it.start = it.start - (removeMention.end - removeMention.start)
                                                it.end = it.end - (removeMention.end - removeMention.start)
                                            }
                                        }
                                        edtMessage.setText(newTxt)
                                        isRemovingMention = false
                                    }
                                }

                                if (!isRemovingMention) {
                                    // Mentions at or after the edit move by its net length.
                                    // Example: typing 2 characters at 3 moves a mention at 10..15
                                    // to 12..17.
                                    mentions.forEach {
                                        if (start <= it.start) {
                                            val offset = count - before
                                            it.start = it.start + offset
                                            it.end = it.end + offset
                                        }
                                    }
                                }

                                // The flag keeps the selection listener and this watcher from
                                // acting on the programmatic setSelection.
                                isSettingSelection = true
                                highlightMentions()
                                edtMessage.setSelection(cursorPosition)
                                isSettingSelection = false
                            }
                        }
                    }

                    override fun afterTextChanged(p0: Editable?) {
                    }

                    override fun beforeTextChanged(
                        p0: CharSequence?,
                        p1: Int,
                        p2: Int,
                        p3: Int
                    ) {
                    }
                })

                // Moves the cursor to the end of a mention when it lands inside one
                setOnSelectionChangedListener { selStart: Int, selEnd: Int ->
                    if (!isSettingSelection && !isRemovingMention) {
                        mentions.forEach {
                            // A caret after the "@" and up to the end, or a selection overlapping
                            // the mention, is moved to the mention's end so a mention can't be
                            // edited in the middle.
                            if ((selStart == selEnd && selStart <= it.end && it.start + 1 <= selStart) ||
                                (selStart..selEnd).countSelection(it.start + 1..it.end) > 0
                            ) {
                                val length = edtMessage.text?.length ?: 0
                                // Skips ranges that no longer fit the current text, since
                                // setSelection needs a valid index.
                                if (it.end in 0..length) {
                                    this@apply.setSelection(it.end)
                                }
                            }
                        }
                    }
                }
            }

            // This runs for every room type, unlike the mention watcher.
            doAfterTextChanged { text -> onMessageInputChanged(this@with, text) }
        }

        imgExtend.apply {
            setTintColor(themeManager.primaryColor)
            setOnClickListener {
                isExtendedSectionOpen = true
                showExtendedSection()
            }
        }

        imgMedia.apply {
            setTintColor(themeManager.primaryColor)
            debounceClick {
                MessageActionDialog.newInstance(
                    listOf(
                        SelectorModel(
                            R.drawable.ic_image_outline,
                            localizeManager.getString("chat_photo_library"),
                            7,
                            R.color.global_color_neutral_grey_600
                        ),
                        SelectorModel(
                            R.drawable.ic_camera_outline,
                            localizeManager.getString("chat_camera"),
                            6,
                            R.color.global_color_neutral_grey_600
                        )
                    )
                ) { onMediaSourceSelected(it) }
                    .show(childFragmentManager, MessageActionDialog::class.java.name)
            }
        }

        imgGif.apply {
            // The GIF button is hidden, but its click handler is still wired.
            isVisible = false
            setTintColor(themeManager.primaryColor)
            setOnClickListener { onGifClick(it) }
        }

        imgSticker.apply {
            setTintColor(themeManager.primaryColor)
            setOnClickListener { onStickerClick(this, this@with) }
        }

        imgEmoji.apply {
            setTintColor(themeManager.primaryColor)
            setOnClickListener { onEmojiClick() }
        }

        imgVoice.apply {
            // Permissions are looked up once, at setup, not on each click.
            val permissions = PermissionHelper.getRequiredPermissions(requireContext())
            setTintColor(themeManager.primaryColor)
            setOnClickListener { onVoiceClick(permissions) }
        }

        viewChatExtendedSection.apply {
            tvAttach.text = localizeManager.getString("chat_room_external_section_attach")
            tvEvent.text = localizeManager.getString("chat_room_external_section_event")
            tvPoll.text = localizeManager.getString("chat_room_external_section_poll")
            tvActivity.text = localizeManager.getString("chat_room_external_section_activity")

            layoutAttach.debounceClick {
                requireActivity().apply {
                    // The picker offers only the supported types. A denied permission shows the
                    // denial message instead.
                    openSpecifiedFilePicker(
                        FileTypeHelper.getSupportedTypes().toList(),
                        { filePickerAction.launch(it) },
                        { showFilePermissionDenied(this) }
                    )
                }
            }

            layoutEnroll.debounceClick {
                EnrollActivity.launch(requireActivity(), enrollLauncher)
            }
        }
    }

    private fun clearEnrollment() {
        // The view is rebuilt after the update so the card hides now that enrollment is null.
        chatRoomViewModel.updateEnrollment(null)
        setupEnrollmentView()
    }

    private fun hideReplyView() {
        binding.viewChatReply.root.isVisible = false
        // Clearing the reference means the next message is sent without a reply.
        replyMessage = null
    }
}
