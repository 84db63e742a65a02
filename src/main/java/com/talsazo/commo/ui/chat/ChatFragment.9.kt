package com.talsazo.commo.ui.chat

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.talsazo.commo.R
import com.talsazo.commo.databinding.FragmentChatBinding
import com.talsazo.commo.model.ui.MentionForSendMessageModel
import com.talsazo.commo.model.ui.SelectorModel
import com.talsazo.commo.ui.dialog.ListSelectorBottomSheetDialog
import com.talsazo.commo.ui.utils.EmojiUtils
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.camera.CameraActivity
import com.talsazo.core.model.ContentType
import com.talsazo.core.utils.content.ContentTypeHelper
import com.talsazo.core.utils.extension.containedIn
import com.talsazo.core.utils.extension.hideKeyboard
import com.talsazo.core.utils.extension.openFilePicker
import com.talsazo.core.utils.extension.openSetting
import com.talsazo.core.utils.extension.requestPermissions
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setImageWithUrl
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.utils.extension.showSnackBar
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.receiver.ActionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class ChatFragment : BaseBindingFragment<FragmentChatBinding>() {
    private var isClickButton: Boolean = false
    private var isOpenMention: Boolean = false
    private var isEmptyMention: Boolean = false
    private var isGallery: Boolean = false
    private var mentionStart: Int = 0
    private var mentionCount: Int = 0
    private var isSelectMention: Boolean = false
    private var isHighlightMention: Boolean = false
    private var isRemoveMention: Boolean = false
    private val mention: MutableList<MentionForSendMessageModel> = mutableListOf()
    private var tempText: String? = null
    /**
     * Launchers are registered as fields because registerForActivityResult must be called before
     * the fragment is started.
     */
    private val fileLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    private val cameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    private fun setupContent() = chatMainViewModel.apply {
        val content = content
        binding.viewContent.apply {
            // The content header is hidden entirely when the room has no content.
            root.isVisible = content != null
            content?.contentName?.let {
                tvEnrollName.text = it
            }
            imgEnroll.setImageWithUrl(
                url = content?.contentImage,
                placeHolder = content?.contentImage
            )

            // The dominant color is worked out on Dispatchers.Default so image work stays off the
            // main thread.
            ContentTypeHelper.setBackgroundDominantColor(
                CoroutineScope(Dispatchers.Default),
                requireContext(),
                imgBackground,
                content?.contentImage
            )

            // Receiver types other than these three leave the caption empty.
            tvEnrollTeacher.text = when (receiverType) {
                ActionType.Learner -> dict.getDict("chat_room_talk_with_learner")
                ActionType.Instructor -> dict.getDict("chat_room_talk_with_instructors")
                ActionType.Content -> dict.getDict("chat_room_talk_with_content_providers")
                else -> ""
            }

            content?.contentType?.let { contentType ->
                tvEnrollType.text =
                    ContentTypeHelper.getContentNameFormContentTypeExternalCode(
                        dict,
                        contentType
                    )
                val icon =
                    ContentTypeHelper.getContentIconFormContentTypeExternalCode(
                        contentType
                    )
                val color =
                    ContentTypeHelper.getContentColorFormContentTypeExternalCode(
                        pref,
                        contentType
                    )

                imgEnrollType.setImageResource(icon)
                imgEnrollType.setImageTintListExt(color)
                tvEnrollType.setTextColorExt(color)
            }
        }
    }

    private fun setupFooter() = binding.run {
        edtMessage.apply {
            // Mention tracking and caret snapping are only set up for group-type rooms, not
            // MessageGroupType.Person.
            if (chatMainViewModel.roomType != MessageGroupType.Person) {
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {}

                    override fun beforeTextChanged(
                        text: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                        // Calling setText from inside this listener fires onTextChanged again, so
                        // an unchanged text is skipped here to avoid reprocessing the same edit.
                        if (tempText == "$text") return
                        tempText = "$text"

                        var pos = this@apply.selectionStart
                        if (isSelectMention || isHighlightMention) return

                        if (isOpenMention || isEmptyMention) {
                            // A deletion steps back by before and an insertion steps forward by
                            // before: start 5, before 2, count 0 gives 4... more exactly 3; start
                            // 5, before 0, count 1 gives 5.
                            val position = start + if (before > count) -before else before
                            val startValue = position

                            // An edit at the '@' itself counts as a space, which closes the
                            // mention list below.
                            val current = if (start == mentionStart) {
                                " "
                            } else {
                                text?.get(startValue)?.toString() ?: ""
                            }

                            // The open mention spans mentionStart to mentionStart + mentionCount;
                            // only edits at its end extend or shrink the query, any other edit
                            // closes the list.
                            if (start == (mentionStart + mentionCount) || start == (mentionStart + mentionCount + count - before)) {
                                if (current == " ") {
                                    isEmptyMention = false
                                    hideMentionList()
                                } else {
                                    mentionCount += count - before
                                    updateMentionLayout(show = true)
                                    // With '@' at 4, typing 'a' and then deleting it leaves
                                    // mentionCount at 1 with start 5, so the query becomes empty
                                    // instead of reading past the '@'.
                                    val word = if (start - 1 == mentionStart && mentionCount == 1) "" else text?.subSequence(mentionStart + 1, (mentionStart + mentionCount))?.toString() ?: ""
                                    chatMemberViewModel.input.fetchMention(chatMainViewModel.messageGroupId, word)
                                    setupMenuMentionList(word)
                                }
                            } else {
                                isEmptyMention = false
                                hideMentionList()
                            }
                        } else if (count - before == 1 || count == 1) {
                            val position = start + if (before > count) 0 else before
                            val startValue = position

                            val value = text?.get(startValue)?.toString() ?: ""
                            val previous = if (startValue > 0) text?.get(startValue - 1)?.toString() ?: ""
                            else null

                            // An '@' opens the mention list only at the start of the text or right
                            // after a space, so an address like a@b does not.
                            if (value == "@" && (previous == " " || previous == null)) {
                                mentionStart = startValue
                                // mentionCount includes the '@' itself, so the query text starts
                                // at mentionStart + 1.
                                mentionCount++
                                updateMentionLayout(show = true)
                                setupMenuMentionList(value)
                                chatMemberViewModel.input.fetchMention(chatMainViewModel.messageGroupId)
                            }
                        }

                        // Check Previous Mention Position
                        if (!isRemoveMention) {
                            var currentText = text?.toString() ?: ""
                            var startPosition = -1
                            mention.forEachIndexed { index, mentionForSendMessageModel ->
                                if (start < mentionForSendMessageModel.end && mentionForSendMessageModel.start <= start && before > count) {
                                    // The text has already lost the deleted character, so the
                                    // mention is cut from start up to end - 1 rather than end.
                                    currentText = currentText.replaceRange(
                                        mentionForSendMessageModel.start,
                                        mentionForSendMessageModel.end - 1,
                                        ""
                                    )
                                    pos = mentionForSendMessageModel.start
                                    startPosition = index
                                }
                            }
                            if (startPosition > -1) {
                                // isRemoveMention is held true across setText so the nested
                                // callback neither removes nor shifts mentions again, and
                                // selection changes are ignored meanwhile.
                                isRemoveMention = true
                                val removeItem = mention[startPosition]
                                mention.removeAt(startPosition)
                                mention.forEachIndexed { _, mentionForSendMessageModel ->
                                    if (removeItem.start <= mentionForSendMessageModel.start) {
                                        // Mentions after the removed one move left by its length:
                                        // removing 3..8 moves a mention at 10..15 to 5..10.
                                        mentionForSendMessageModel.start =
                                            mentionForSendMessageModel.start - (removeItem.end - removeItem.start)
                                        mentionForSendMessageModel.end =
                                            mentionForSendMessageModel.end - (removeItem.end - removeItem.start)
                                    }
                                }
                                setText(currentText)
                                isRemoveMention = false
                            }
                        }

                        if (!isRemoveMention) {
                            // Mentions at or after the edit point shift by count - before: typing
                            // two characters at index 2 moves 10..15 to 12..17.
                            mention.forEachIndexed { _, mentionForSendMessageModel ->
                                if (start <= mentionForSendMessageModel.start) {
                                    mentionForSendMessageModel.start += (count - before)
                                    mentionForSendMessageModel.end += (count - before)
                                }
                            }
                        }

                        // isHighlightMention stays true while spans are reapplied so that any
                        // nested onTextChanged returns early; the caret is then restored to pos,
                        // which is either the old selectionStart or the start of a removed
                        // mention.
                        isHighlightMention = true
                        setHighlightMention()
                        setSelection(pos)
                        isHighlightMention = false
                    }
                })
                // A caret or selection inside a mention, past its first character, is pushed to
                // the mention's end so a mention can only be edited as a whole.
                doOnSelectionChanged { selectStart: Int, selectEnd: Int ->
                    if (isSelectMention || isRemoveMention) return@doOnSelectionChanged
                    mention.forEach { mentionForSendMessageModel: MentionForSendMessageModel ->
                        if ((selectStart == selectEnd
                                    && mentionForSendMessageModel.start + 1 <= selectStart
                                    && selectStart <= mentionForSendMessageModel.end)
                            ||
                            IntRange(selectStart, selectEnd).containedIn(
                                IntRange(
                                    mentionForSendMessageModel.start + 1,
                                    mentionForSendMessageModel.end
                                )
                            ) > 0) {
                            // The end is checked against the current length because setSelection
                            // throws for an index outside the text.
                            if (mentionForSendMessageModel.end in 0..(binding.edtMessage.text?.length ?: 0)) {
                                setSelection(mentionForSendMessageModel.end)
                            }
                        }
                    }
                }
            }
            // Emptying the field drops all tracked mentions and the tag, since their positions no
            // longer refer to any text.
            doAfterTextChanged { editable ->
                if (editable.isNullOrEmpty()) {
                    mention.clear()
                    binding.edtMessage.tag = null
                }
            }
        }

        btnPlus.apply {
            setImageTintListExt(pref.globalColorPrimary)
            setOnClickListener {
                // isClickButton marks that the panel change came from a button tap.
                isClickButton = true
                updateExtendSection()
            }
        }

        btnCamera.apply {
            setImageTintListExt(pref.globalColorPrimary)
            setOnDelayClickable {
                // The values 7 and 6 are the keys matched in the when below; changing one here
                // means changing it there too.
                ListSelectorBottomSheetDialog.createDialog(
                    items = listOf(
                        SelectorModel(
                            img = R.drawable.ic_image_outline,
                            text = dict.getDict("chat_photo_library"),
                            value = 7,
                            color = R.color.global_color_neutral_grey_600
                        ),
                        SelectorModel(
                            img = R.drawable.ic_camera_outline,
                            text = dict.getDict("chat_camera"),
                            value = 6,
                            color = R.color.global_color_neutral_grey_600
                        )
                    )
                ) { item: SelectorModel ->
                    when (item.value) {
                        7 -> {
                            requireActivity().run {
                                isGallery = true
                                fileLauncher.openFilePicker(
                                    "Select Media",
                                    ContentType.IMAGE.value,
                                    true,
                                    listOf(
                                        ContentType.JPEG.value,
                                        ContentType.PNG.value,
                                        ContentType.MOV.value,
                                        ContentType.MP4.value,
                                        ContentType.MP3.value
                                    )
                                )
                            }
                        }
                        6 -> {
                            requireActivity().run {
                                // The camera screen opens only when both camera and audio
                                // permissions are granted; a denial offers a shortcut to the app
                                // settings.
                                requestPermissions(
                                    listOf(
                                        "android.permission.CAMERA",
                                        "android.permission.RECORD_AUDIO"
                                    ),
                                    onAllow = {
                                        CameraActivity.startActivity(
                                            requireActivity(),
                                            cameraLauncher
                                        )
                                    },
                                    onDeny = {
                                        showSnackBar(
                                            dict.getDict("android_deny_permission_camera_msg"),
                                            actionText = dict.getDict("android_setting_msg")
                                        ) {
                                            openSetting()
                                        }
                                    }
                                )
                            }
                        }
                    }
                }.show(childFragmentManager, ListSelectorBottomSheetDialog::class.java.name)
            }
        }

        btnVoice.apply {
            // The voice button is always hidden here.
            visibility = View.GONE
            setImageTintListExt(pref.globalColorPrimary)
            setOnClickListener {
            }
        }

        btnShowIcon.apply {
            setImageTintListExt(pref.globalColorPrimary)
            setOnClickListener {
                showIcon()
                hideKeyboardPreview()
                // Focus is cleared as well so the keyboard does not come back over the icon panel.
                it.hideKeyboard()
                binding.edtMessage.clearFocus()
            }
        }

        btnSticker.apply {
            setImageTintListExt(pref.globalColorPrimary)
            setOnClickListener {
                isClickButton = true
                updateSpacialKeyboard()
            }
        }

        val sendIcons = EmojiUtils.getEmojiList(requireContext())

        btnSend.apply {
            setImageTintListExt(pref.globalColorPrimary)
            setOnClickListener {
                // Text equal to one of the EmojiUtils entries is sent as is, without mention
                // parsing.
                if (!sendIcons.contains(edtMessage.text.toString())) {
                    btnSend.hideKeyboard()
                    if (mention.isNotEmpty()) {
                        val mentionList: List<MentionForSendMessageModel> = let {
                            val result: MutableList<MentionForSendMessageModel> = mutableListOf()
                            val text = edtMessage.text.toString()
                            val separator = " "

                            mention.forEach {
                                // Each mention is converted against the final text with a space
                                // separator before sending.
                                val list = (text to separator).parseMentionForSendMessage(it)
                                result.add(MentionForSendMessageModel(list.first!!, list.second!!))
                            }
                            result
                        }
                        chatMainViewModel.sendMessage(edtMessage.text.toString(), mentionList)
                    } else {
                        chatMainViewModel.sendMessage(edtMessage.text.toString())
                    }
                } else {
                    chatMainViewModel.sendMessage(edtMessage.text.toString())
                }
                // The field, composing text, tag and mention list are all reset so the next
                // message starts with no stale mention ranges.
                edtMessage.setText("")
                edtMessage.clearComposingText()
                edtMessage.tag = null
                mention.clear()
            }
        }

        viewExtended.apply {
            tvFile.text = dict.getDict("chat_room_external_section_attach")
            tvEvent.text = dict.getDict("chat_room_external_section_event")
            tvPoll.text = dict.getDict("chat_room_external_section_poll")
            tvMyActivity.text = dict.getDict("chat_room_external_section_activity")
            btnFile.setOnDelayClickable {
                edtMessage.hideKeyboard()
                requireActivity().run {
                    isGallery = true
                    fileLauncher.openFilePicker(
                        "Select Media",
                        ContentType.BINARY.value,
                        true,
                        listOf(ContentType.BINARY.value)
                    )
                }
            }
            btnMyActivity.setOnDelayClickable {
                chatMainViewModel.onMyActivity()
                it.hideKeyboard()
            }
        }
    }
}
