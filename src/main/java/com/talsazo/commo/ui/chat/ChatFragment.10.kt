package com.talsazo.commo.ui.chat

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.talsazo.commo.R
import com.talsazo.commo.databinding.FragmentChatBinding
import com.talsazo.commo.model.request.MessageRequest
import com.talsazo.commo.model.ui.GIFModel
import com.talsazo.commo.model.ui.MentionForSendMessageModel
import com.talsazo.commo.model.ui.MentionModel
import com.talsazo.commo.model.ui.StickerModel
import com.talsazo.commo.ui.chat.viewmodel.ChatMainViewModel
import com.talsazo.commo.ui.enroll.EnrollActivity
import com.talsazo.commo.ui.utils.EmojiUtils
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.dialog.ConfirmDialog
import com.talsazo.core.model.ContentType
import com.talsazo.core.utils.extension.getMention
import com.talsazo.core.utils.extension.getUrl
import com.talsazo.core.utils.extension.openFilePicker
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setPartialFont
import com.talsazo.core.utils.extension.setPartialTextColor
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.utils.extension.smoothSnapToPosition
import com.talsazo.core.utils.extension.uppercaseFirst
import com.talsazo.core.view.TextViewCustom
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageType
import kotlinx.coroutines.Job

class ChatFragment : BaseBindingFragment<FragmentChatBinding>() {
    private lateinit var menuMention: List<MentionModel>
    private lateinit var mention: List<MentionForSendMessageModel>

    private var isOpenExtended = false
    private var isOpenSpacialKeyboard = false

    private var isOpenPinPage = false
    private var originalReplyMessage: MessagePayload? = null
    private var replyMessage: MessagePayload? = null

    var jumpMessage: MessagePayload? = null
    var jumpPosition: Int? = null

    private var isGallery = false

    private var isUpdateRecently = false

    private var stickerPreview: StickerModel? = null
    private var gifPreview: GIFModel? = null

    //region custom launcher
    private lateinit var fileLauncher: ActivityResultLauncher<Intent>
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>
    //endregion

    //region listener
    private lateinit var chatListener: ChatListener
    //endregion

    //region function
    private lateinit var sendLocalMessage: (String) -> ChatMainViewModel
    private lateinit var sendRemoteMessage: (String) -> ChatMainViewModel
    private lateinit var jump: (Int, Long) -> Job?
    //endregion

    private fun setupFragment() {
        // Back presses close the innermost open layer first: the special keyboard, then the
        // extended section, then the pin page. Only when none is open does the press reach the
        // activity.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isEnabled) {
                        when {
                            isOpenSpacialKeyboard -> updateSpacialKeyboard()
                            isOpenExtended -> updateExtendSection()
                            isOpenPinPage -> hidePinPage()
                            else -> {
                                // The callback must be disabled before re-dispatching. Otherwise
                                // onBackPressed would route the same press back into this callback
                                // again.
                                this.isEnabled = false
                                requireActivity().onBackPressed()
                            }
                        }
                    }
                }
            })
    }

    /**
     * A null message does nothing. If the message is already in the adapter list, the list scrolls
     * to it after the delay. If not, a page around its creation time is fetched instead ("middle"
     * load mode).
     */
    private fun setupJump(workActivity: MessagePayload?, delay: Long = 800L) {
        workActivity?.also {
            hidePinPage()
            // This is null when the target message is not among the loaded items.
            this.jumpPosition = chatAdapter.currentList.firstOrNull { it.payload?.id == workActivity.id }
                ?.let { chatAdapter.currentList.indexOf(it) }

            jumpMessage = workActivity
            // The jumping flag is set on both paths, before the scroll or the fetch starts.
            chatMainViewModel.jumping = true

            // Nothing more is needed when the local jump starts. A null Job counts as a failed
            // jump and falls back to fetching.
            if (jumpPosition != null && jump(jumpPosition!!, delay) != null) {

            } else {
                chatMainViewModel.input.fetchMessage(
                    isBackward = true,
                    messageRequest = MessageRequest(
                        messageGroupId = chatMainViewModel.messageGroupId,
                        loadMode = "middle",
                        datetimeCreate = workActivity.datetimeCreate
                    )
                )
            }
        }
    }

    private fun setupLayoutMove(): TextViewCustom = with(binding) {
        listOf(btnGoToBottom, tvStickyNewMessage).forEach { btn ->
            btn.setOnDelayClickable {
                // When the newest page is already loaded, this just scrolls to the last item.
                // Otherwise it requests the latest messages forward and marks the view model with
                // send = true.
                if (chatMainViewModel.endOfPageDown) {
                    binding.rvChat.smoothSnapToPosition(chatAdapter.itemCount - 1)
                } else {
                    chatMainViewModel.send = true
                    chatMainViewModel.input.fetchMessage(
                        isBackward = false, messageRequest = MessageRequest(
                            messageGroupId = chatMainViewModel.messageGroupId
                        )
                    )
                }
            }
        }

        btnGoBackToReply.apply {
            text = dict.getDict("chat_room_go_back_to_reply")
            setOnDelayClickable {
                // setupJump reads replyMessage before it is cleared below, so this order matters.
                // A zero delay jumps back at once.
                setupJump(workActivity = replyMessage, delay = 0L)
                originalReplyMessage = null
                replyMessage = null
                binding.btnGoBackToReply.isVisible = false
            }
        }
    }

    /**
     * If mentionExists is null, this returns early and menuMention keeps its previous value. An
     * empty or "@" query offers every mention type the room allows. Any other query keeps the
     * types whose dictionary label (choice 1) starts with it, ignoring case. Order is
     * ContentProvider, Instructor, All.
     */
    private fun setupMenuMentionList(mention: String) {
        chatMainViewModel.mentionExists.also { model ->
            if (model == null)
                return
        }
        val menuList = mutableListOf<MentionModel>()
        if (mention == "@" || mention == "") {
            if (chatMainViewModel.mentionExists?.contentProvider == true) {
                menuList.add(MentionModel.ContentProvider)
            }
            if (chatMainViewModel.mentionExists?.contentInstructor == true) {
                menuList.add(MentionModel.Instructor)
            }
            if (chatMainViewModel.mentionExists?.normal == true) {
                menuList.add(MentionModel.All)
            }
        }
        // The isNotEmpty checks stop an empty query from adding each type a second time here.
        if (dict.getDictWithChoice(MentionModel.ContentProvider.name, 1)
                .startsWith(mention, ignoreCase = true) && mention.isNotEmpty()
        ) {
            if (chatMainViewModel.mentionExists?.contentProvider == true) {
                menuList.add(MentionModel.ContentProvider)
            }
        }
        if (dict.getDictWithChoice(MentionModel.Instructor.name, 1)
                .startsWith(mention, ignoreCase = true) && mention.isNotEmpty()
        ) {
            if (chatMainViewModel.mentionExists?.contentInstructor == true) {
                menuList.add(MentionModel.Instructor)
            }
        }
        if (dict.getDictWithChoice(MentionModel.All.name, 1)
                .startsWith(mention, ignoreCase = true) && mention.isNotEmpty()
        ) {
            if (chatMainViewModel.mentionExists?.normal == true) {
                menuList.add(MentionModel.All)
            }
        }

        this.menuMention = menuList
    }

    private fun setupMessageMention(textView: TextView, data: MessagePayload?, color: Int = R.color.global_color_neutral_grey_900) {
        // Only mention-type messages are rewritten. Other text is left untouched.
        if (data?.type != MessageType.Mention.value || data == null)
            return
        val input = textView.text.toString()
        val mentionList = getMention(input)
        var mention = input
        // Each entry holds the start, the end (exclusive) and the group mention model. The model
        // is null for a mention of a single account.
        val mentionPairList = mutableListOf<Triple<Int, Int, MentionModel?>>()
        mentionList.forEach { raw ->
            val element = data.payload?.accountList?.firstOrNull { raw.contains(it.accountId.toString()) }
            if (element?.name != null) {
                element.name?.also { name ->
                    val text = "@$name"
                    // Offsets are taken from the partly rewritten text, so earlier replacements
                    // are already counted. The end is start plus the display length, not the raw
                    // token length. Example: raw at index 3 and name "Ann" gives 3 to 7, the
                    // length of "@Ann".
                    mentionPairList.add(Triple(mention.indexOf(raw), mention.indexOf(raw) + text.length, null))
                    mention = mention.replace(raw, text)
                }
            } else {
                val mentionModel = listOf(MentionModel.All, MentionModel.Instructor, MentionModel.ContentProvider)
                    .firstOrNull { m -> raw.contains(m.id.toString()) }
                mentionModel?.also {
                    if (it is MentionModel.All || it is MentionModel.Instructor || it is MentionModel.ContentProvider) {
                        // Group mentions use dictionary choice 0 for display, while the suggestion
                        // menu matches on choice 1.
                        val text = "@${dict.getDictWithChoice(it.name, 0).uppercaseFirst()}"
                        mentionPairList.add(Triple(mention.indexOf(raw), mention.indexOf(raw) + text.length, it))
                        mention = mention.replace(raw, text)
                    }
                }
            }
        }
        // The text must be replaced before styling, because the stored ranges refer to the
        // rewritten string.
        textView.text = mention
        mentionPairList.forEach {
            textView.setPartialFont(it.first, it.second, R.font.db_heaventrounded_med)
            textView.setPartialTextColor(it.first, it.second, ContextCompat.getColor(requireContext(), color))
        }
    }

    //region pin
    private fun setupPinTab(): ImageView = with(binding) {
        layoutPinTab.setOnDelayClickable {
            // Taps on the pin tab are ignored while the pin page is open.
            if (isOpenPinPage)
                return@setOnDelayClickable
            chatListener.jumpToMessage(chatMainViewModel.pinPayload)
        }

        tvPinHeader.apply {
            setTextColorExt(pref.globalColorPrimary)
            text = dict.getDict("chat_room_pin_tab_title")
        }

        tvPinLatest.setTextColorExt(R.color.global_color_neutral_grey_600)
        tvPinCounter.setTextColorExt(R.color.white)
        tvPinCounter.setBackgroundTintListExt(pref.globalColorPrimary)

        bgPinCounter.setBackgroundTintListExt(R.color.white)
        btnPinBack.setOnDelayClickable {
            requireActivity().onBackPressed()
        }

        line.setBackgroundTintListExt(pref.globalColorPrimary)

        btnUnpinAll.apply {
            setTextColorExt(R.color.white)
            setBackgroundTintListExt(pref.globalColorPrimary)
            setOnDelayClickable {
                val title = dict.getDict("chat_room_unpin_warning_title")
                val message = dict.getDict("chat_room_unpin_warning_messge")
                val confirmMessage = dict.getDict("chat_confirm")
                val cancelMessage = dict.getDict("chat_cancel")
                ConfirmDialog(
                    title = title,
                    message = message,
                    confirmButton = confirmMessage,
                    cancelButton = cancelMessage,
                    buttonLayoutStyle = ConfirmDialog.ButtonLayoutStyle.WRAP,
                    onConfirm = { _ ->
                        chatMainViewModel.input.unpinMessageAll()
                    }
                ).apply {
                    show(this@ChatFragment.parentFragmentManager, ConfirmDialog::class.java.name)
                }
            }
        }
        btnPinTab.apply {
            setImageTintListExt(pref.globalColorPrimary)
            setOnDelayClickable {
                showPinPage()
            }
        }
        btnUnpin.apply {
            setImageTintListExt(pref.globalColorPrimary)
            setOnDelayClickable {
                val pin = chatMainViewModel.pinPayload
                // Unpinning does nothing when no message is pinned.
                if (pin != null) {
                    chatMainViewModel.input.unpinMessage(pin.id)
                }
            }
        }
    }

    //endregion

    private fun sendFooterMessage(listEmoji: List<String>, view: View) {
        // A message is sent only when there is text, a sticker preview or a GIF preview.
        if (binding.edtMessage.text?.isNotEmpty() == true || stickerPreview != null || gifPreview != null) {
            val input = binding.edtMessage.text.toString()
            // Set when the text contains at least one emoji.
            isUpdateRecently = input.isNotEmpty() && EmojiUtils.getEmojiCount(input) > 0

            when {
                // Emoji-only input is sent with isMoreThanThreshold = true and without the mention
                // list.
                EmojiUtils.isEmoji(input, listEmoji) -> {
                    prepareQueueMessage(input.ifEmpty { null }, isMoreThanThreshold = true, sticker = stickerPreview, gif = gifPreview)
                        .also { payload ->
                            sendLocalMessage(payload)
                            sendRemoteMessage(payload)
                        }
                }
                else -> {
                    // Text with URLs is queued as loading and passed to getMetaData instead of
                    // being sent here. Sticker and GIF previews are not attached on this path.
                    getUrl(binding.edtMessage.text.toString()).also { list ->
                        if (list.isNotEmpty()) {
                            prepareQueueMessage(
                                input.ifEmpty { null },
                                isLoading = true,
                                mention = mention
                            ).also { payload ->
                                chatViewModel.input.getMetaData(payload, input, list)
                            }
                        } else {
                            prepareQueueMessage(input.ifEmpty { null },
                                sticker = stickerPreview,
                                gif = gifPreview,
                                mention = mention
                            ).also { payload ->
                                sendLocalMessage(payload)
                                sendRemoteMessage(payload)
                            }
                        }
                    }
                }
            }
            // The input is cleared only after one of the send paths has run.
            binding.edtMessage.setText("")
        }
    }

    private fun openFilePickerFromFooter(view: LinearLayout) {
        requireActivity().also {
            // Marks the coming picker result as not coming from the gallery.
            isGallery = false
            fileLauncher.openFilePicker("Select File", ContentType.ALL.value, true)
        }
    }

    private fun openEnrollFromFooter(view: LinearLayout) {
        requireActivity().also {
            EnrollActivity.startActivity(activity = it, actResultLauncher = activityLauncher)
        }
    }


}
