package com.talsazo.commo.ui.chat

import android.content.Intent
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.talsazo.commo.R
import com.talsazo.commo.databinding.FragmentChatBinding
import com.talsazo.commo.databinding.ViewChatDeleteMessageBinding
import com.talsazo.commo.databinding.ViewChatReadTimestampBinding
import com.talsazo.commo.databinding.ViewChatUnsentTimestampBinding
import com.talsazo.commo.model.ui.EmojiModel
import com.talsazo.commo.model.ui.GIFModel
import com.talsazo.commo.model.ui.MentionForSendMessageModel
import com.talsazo.commo.model.ui.MentionModel
import com.talsazo.commo.model.ui.MessageModel
import com.talsazo.commo.model.ui.PersonModel
import com.talsazo.commo.model.ui.StickerModel
import com.talsazo.commo.ui.chat.adapter.ChatAdapter
import com.talsazo.commo.ui.chat.viewmodel.ChatMainViewModel
import com.talsazo.commo.ui.dialog.Popup
import com.talsazo.commo.ui.dialog.PopupMessageActionDialog
import com.talsazo.commo.ui.keyboard.SpacialKeyboard
import com.talsazo.commo.ui.mention.MentionDetailDialog
import com.talsazo.commo.ui.mention.MentionListDetailDialog
import com.talsazo.commo.ui.preview.PreviewActivity
import com.talsazo.commo.ui.reaction.custom.CustomReactionActivity
import com.talsazo.commo.ui.reaction.dialog.ReactionDetailDialog
import com.talsazo.commo.ui.reaction.dialog.ReactionMoreDialog
import com.talsazo.commo.ui.read.ReadDetailDialog
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.dialog.ConfirmDialog
import com.talsazo.core.utils.content.ContentTypeHelper
import com.talsazo.core.utils.extension.display
import com.talsazo.core.utils.extension.getChatReadStampRelativeTimeSpan
import com.talsazo.core.utils.extension.getUriFromUrl
import com.talsazo.core.utils.extension.hideKeyboard
import com.talsazo.core.utils.extension.openUrl
import com.talsazo.core.utils.extension.saveClipboard
import com.talsazo.core.utils.extension.toDate
import com.talsazo.socket.model.message.ExternalPayload
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageTransaction
import com.talsazo.socket.model.message.MessageTransactionSocketPayload
import com.talsazo.socket.model.message.MessageType
import com.talsazo.socket.model.receiver.ActionType
import com.skydoves.balloon.l_2
import contract.ResultContract
import dictionary.Dictionary
import facade.AppFacade
import java.util.ArrayList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChatFragment : BaseBindingFragment<FragmentChatBinding>() {

    private val chatMainViewModel: ChatMainViewModel by sharedViewModel()

    private val chatViewModel: ChatViewModel by viewModel()

    private val chatMemberViewModel: ChatMemberViewModel by viewModel()

    private val socketViewModel: SocketViewModel by viewModel()

    private val appFacade: AppFacade by inject()
    private val pref: Preferences by inject()
    private val dict: Dictionary by inject()

    private var showUnreadLine = true
    private var mentionStart = -1
    private val mention: MutableList<MentionForSendMessageModel> = ArrayList()

    private var tempText = ""

    private var originalReplyMessage: MessagePayload? = null
    private var replyMessage: MessagePayload? = null

    /**
     * The listener is held in a field because a ViewTreeObserver only removes the exact instance
     * that was added.
     */
    private val keyboardListener: ViewTreeObserver.OnGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener { handleKeyboardLayout(this) }

    /**
     * registerForActivityResult must run before the fragment reaches STARTED, so the launchers are
     * created as property initializers and not when they are used.
     */
    private val fileLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ResultContract()) { handleFileResult(this, it) }
    private val cameraLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ResultContract()) { handleCameraResult(this, it) }

    private val messageActionListener = object : PopupMessageActionDialog.MessageActionListener {

        override fun onSelectText() {
        }

        override fun onForward(message: MessagePayload) {
            forward(message)
        }

        // Pinning sends action 1. Cancel and confirm both pin, and they differ only in pin type.
        override fun onPin(message: MessagePayload) {
            // Pin type 2 pins for the current user only, pin type 1 pins for everyone
            val dialog = ConfirmDialog(
                title = dict.getDict("chat_room_pin_warning_title"),
                message = dict.getDict("chat_room_pin_warning_messge"),
                cancel = dict.getDict("chat_room_pin_warning_pin_onlyme"),
                confirm = dict.getDict("chat_room_pin_warning_pin_everyone"),
                buttonLayoutStyle = ConfirmDialog.ButtonLayoutStyle.WRAP,
                buttonStyle = ConfirmDialog.ButtonStyle.OUTLINE,
                onCancel = { pin(message, 2, 1) },
                onConfirm = { pin(message, 1, 1) }
            )

            dialog.show(parentFragmentManager, ConfirmDialog::class.java.name)
        }

        override fun onReply(message: MessagePayload) {
            updateReplySection(message)
        }

        override fun onUnPin(message: MessagePayload) {
            val dialog = ConfirmDialog(
                title = dict.getDict("chat_room_unpin_warning_title"),
                message = dict.getDict("chat_room_unpin_warning_messge"),
                cancel = dict.getDict("chat_cancel"),
                confirm = dict.getDict("chat_confirm"),
                buttonLayoutStyle = ConfirmDialog.ButtonLayoutStyle.WRAP,
                onConfirm = {
                    val pinMessage =
                        chatMainViewModel.input.getPinMessage(message.id)

                    if (pinMessage != null) {
                        // Unpinning sends the stored pinType back with action -1, so the removal
                        // has the same scope ("only me" or "everyone") as the original pin. If no
                        // pin record matches the message id, nothing is sent.
                        pin(pinMessage.payload, pinMessage.pinType, -1)
                    }
                }
            )

            dialog.show(parentFragmentManager, ConfirmDialog::class.java.name)
        }

        override fun onSave(message: MessagePayload, position: Int) {
            downloadFile(message, position)
        }

        override fun onUpdateReaction(message: MessagePayload?, emoji: String) {
            reaction(message, emoji)
        }

        override fun onMoreReaction(message: MessagePayload?) {
            val dialog = ReactionMoreDialog(message,reactionMoreListener)
            dialog.show(parentFragmentManager, ReactionMoreDialog::class.java.name)

        }

        override fun onUnSend(message: MessagePayload?) {
            // Pinned messages get a different warning text, because unsending also affects the
            // pin.
            val dialog = ConfirmDialog(
                title = dict.getDict("chat_room_warning_unsend_title"),
                message = if (message?.isPinned == true) dict.getDict("chat_room_warning_unsend_detail_with_pin") else dict.getDict(
                    "chat_room_warning_unsend_detail"
                ),
                remark = dict.getDict("chat_room_warning_unsend_remark"),
                cancel = dict.getDict("chat_cancel"),
                confirm = dict.getDict("chat_confirm"),
                buttonLayoutStyle = ConfirmDialog.ButtonLayoutStyle.WRAP,
                onConfirm = { unsend(message) }
            )

            dialog.show(parentFragmentManager, ConfirmDialog::class.java.name)
        }

        override fun onCopy(text: String) {
            requireActivity().saveClipboard(text)
        }

    }

    private val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ResultContract()) { handleActivityResult(this, it) }

    private val chatListener: ChatAdapter.Listener = object : ChatAdapter.Listener {

        override fun openMentionDetail(person: ExternalPayload.Account) {
            hideMentionList()
            // No detail dialog is shown for the user's own account.
            if (person.accountId != pref.userId) {
                MentionDetailDialog(person) {
                    // Opens a person chat and then finishes this activity, so back does not return
                    // to this room. CAN_BACK is passed on from the current intent and defaults to
                    // true.
                    ChatActivity.startActivity(
                        requireActivity(),
                        MessageGroupType.Person.value,
                        requireActivity().intent.getBooleanExtra("CAN_BACK", true),
                        PersonModel(it.accountId, it.name, it.imageUrl, it.image, it.position, null, null, null),
                        chatMainViewModel.info?.actionType,
                        ActionType.Normal
                    )
                    requireActivity().finish()
                }.show(parentFragmentManager, MentionDetailDialog::class.java.name)
            }

        }

        override fun openPreview(message: MessageModel) {
            hideMentionList()
            hideKeyboardPreview()
            message.payload?.let {
                // Position 0 opens the preview at the first media item of the message.
                PreviewActivity.startActivity(requireActivity(), getMedia(message), 0)
            }
        }

        override fun openPreview(message: MessageModel, position: Int) {
            hideMentionList()
            hideKeyboardPreview()
            message.payload?.let {
                PreviewActivity.startActivity(requireActivity(), getMedia(message), position)
            }
        }

        override fun openMentionDetail(mention: MentionModel) {
            hideMentionList()
            MentionListDetailDialog(chatMainViewModel.messageGroupId, mention) { model ->
                ChatActivity.startActivity(
                    requireActivity(),
                    MessageGroupType.Person.value,
                    requireActivity().intent.getBooleanExtra("CAN_BACK", true),
                    PersonModel(
                        model.id,
                        model.name,
                        model.imageUrl,
                        model.image,
                        model.position,
                        model.email,
                        model.phone,
                        model.department
                    ),
                    chatMainViewModel.info?.actionType,
                    ActionType.Normal
                )
                // Same as opening from a single mention: the current chat activity is finished
                // after the new one starts.
                requireActivity().finish()
            }.show(parentFragmentManager, MentionListDetailDialog::class.java.name)
        }

        override fun downloadFile(message: MessagePayload?) {
            hideMentionList()
            hideKeyboardPreview()
            message?.let { self ->
                if (!isOpenPinPage)
                    this@ChatFragment.downloadFile(self, -1)
            }
        }

        override fun jumpToMessage(message: MessagePayload?) {
            hideMentionList()
            // Messages outside the loaded history cannot be scrolled to. The dialog that shows
            // instead only informs and has no confirm action.
            if (chatMainViewModel.input.hasHistory(message?.datetimeCreate)) {
                setupJump(message)
            } else {
                val dialog = ConfirmDialog(
                    title = dict.getDict("chat_room_warning_unable_find_title"),
                    message = dict.getDict("chat_room_warning_unable_find_detail"),
                    cancel = dict.getDict("chat_close"),
                    confirm = dict.getDict("chat_confirm"),
                    buttonLayoutStyle = ConfirmDialog.ButtonLayoutStyle.WRAP,
                )

                dialog.show(parentFragmentManager, ConfirmDialog::class.java.name)
            }
        }

        override fun jumpToReply(message: MessagePayload?) {
            hideMentionList()
            // Both the quoted message and the reply itself are kept so the go-back button can
            // return to the reply after the jump.
            originalReplyMessage = message?.ref?.messagePayload
            replyMessage = message

            // The jump is made only when the quoted message is within the loaded history. The
            // go-back button is shown only in that case. A delay of 0 jumps at once.
            if (chatMainViewModel.input.hasHistory(originalReplyMessage?.datetimeCreate)) {
                setupJump(originalReplyMessage, 0L)
                binding.btnGoBackToReply.isVisible = true
            }
        }

        override fun onItemClick() {
            hideMentionList()
            hideKeyboardPreview()
            // Tapping an item closes the special keyboard when it is open.
            if (isOpenSpacialKeyboard)
                updateSpacialKeyboard()
        }

        override fun openDeleteMessage(view: View, message: MessageModel) {
            hideMentionList()
            val bindingPopup =
                ViewChatDeleteMessageBinding.inflate(requireActivity().layoutInflater)
            val (align, position) = Popup.getArrowOrientation(requireActivity(), view)

            val balloon = Popup.showPopup(
                requireActivity(),
                viewLifecycleOwner,
                view,
                bindingPopup,
                position,
                align
            )

            bindingPopup.tvAction.text = dict.getDict("chat_remove")
            bindingPopup.root.setOnClickListener {
                // The balloon is dismissed before the confirm dialog opens. The Remove transaction
                // is sent over the socket only on confirm.
                balloon.dismiss()
                ConfirmDialog(
                    title = dict.getDict("chat_room_warning_remove_title"),
                    message = dict.getDict("chat_room_warning_remove_detail"),
                    cancel = dict.getDict("chat_cancel"),
                    confirm = dict.getDict("chat_confirm"),
                    buttonLayoutStyle = ConfirmDialog.ButtonLayoutStyle.WRAP,
                    onConfirm = {
                        val payload = MessageTransactionSocketPayload(
                            messageGroupId = chatMainViewModel.messageGroupId,
                            messageId = message.payload?.id,
                            transactionType = MessageTransaction.TransactionType.Remove.value
                        )

                        socketViewModel.input.sendTransaction(payload)
                    }
                ).show(parentFragmentManager, ConfirmDialog::class.java.name)
            }
        }

        override fun openForward(message: MessagePayload?) {
            hideMentionList()
            hideKeyboardPreview()
            if (message != null)
                forward(message)
        }

        override fun openLink(url: String) {
            hideMentionList()
            hideKeyboardPreview()
            requireActivity().openUrl(url.getUriFromUrl())
        }


        override fun openPopup(message: MessageModel?, position: Int) {
            // No popup opens for a message outside the loaded history. The pin page always uses
            // PIN_PAGE mode whatever the message type. Types not listed below give a null dialog,
            // and nothing is shown.
            if (chatMainViewModel.input.hasHistory(message?.payload?.datetimeCreate)) {
                hideMentionList()
                hideKeyboardPreview()

                val dialog = when {
                    message == null -> null
                    isOpenPinPage -> PopupMessageActionDialog(
                        parentView = binding.root,
                        roomInfo = chatMainViewModel.info,
                        message = message,
                        isPin = isOpenPinPage,
                        messagePinPosition = position,
                        type = PopupMessageActionDialog.Mode.PIN_PAGE,
                        listener = messageActionListener
                    )

                    else -> when (message.type) {
                        MessageType.Text, MessageType.Emoji, MessageType.Mention -> PopupMessageActionDialog(
                            parentView = binding.root,
                            roomInfo = chatMainViewModel.info,
                            message = message,
                            isPin = isOpenPinPage,
                            messagePinPosition = position,
                            type = PopupMessageActionDialog.Mode.TEXT,
                            listener = messageActionListener
                        )

                        MessageType.Sticker, MessageType.GIF -> PopupMessageActionDialog(
                            parentView = binding.root,
                            roomInfo = chatMainViewModel.info,
                            message = message,
                            isPin = isOpenPinPage,
                            messagePinPosition = position,
                            type = PopupMessageActionDialog.Mode.REPLY_FORWARD,
                            listener = messageActionListener
                        )

                        MessageType.Image, MessageType.ImageList, MessageType.Video, MessageType.Audio -> PopupMessageActionDialog(
                            parentView = binding.root,
                            roomInfo = chatMainViewModel.info,
                            message = message,
                            isPin = isOpenPinPage,
                            messagePinPosition = position,
                            type = PopupMessageActionDialog.Mode.MEDIA,
                            listener = messageActionListener
                        )

                        MessageType.InitialActivity, MessageType.MyActivity, MessageType.Files -> PopupMessageActionDialog(
                            parentView = binding.root,
                            roomInfo = chatMainViewModel.info,
                            message = message,
                            isPin = isOpenPinPage,
                            messagePinPosition = position,
                            type = PopupMessageActionDialog.Mode.REPLY,
                            listener = messageActionListener
                        )
                        else -> null
                    }
                }

                dialog?.show(parentFragmentManager, PopupMessageActionDialog::class.java.name)
            }

        }

        override fun openReactionDetail(message: MessageModel?) {
            hideMentionList()
            // A reaction is sent only when the changed entry has an emoji. A null emoji is
            // ignored.
            ReactionDetailDialog(messageModel = message, onChange = { payload ->
                val emoji = payload.emoji
                if (emoji != null)
                    reaction(message?.payload, emoji)
            }).show(
                parentFragmentManager,
                ReactionDetailDialog::class.java.name
            )
        }

        override fun openReadDetail(view: View, message: MessageModel) {
            hideMentionList()
            when {
                // In a person room, the popup shows when the other person read the message. Group
                // and coordinator rooms open the full read list. Other room types show nothing.
                chatMainViewModel.roomType == MessageGroupType.Person -> {
                    val bindingPopup =
                        ViewChatReadTimestampBinding.inflate(requireActivity().layoutInflater)
                    val (_, position) = Popup.getArrowOrientation(requireActivity(), view)
                    Popup.showPopup(
                        requireActivity(),
                        viewLifecycleOwner,
                        view,
                        bindingPopup,
                        position,
                        marginHorizontal = R.dimen.margin_4
                    )
                    val time =
                        message.payload?.accountReadList?.results?.find { acc -> acc.accountId == chatMainViewModel.person?.id }
                            ?.datetimeRead

                    val duration = time?.toDate(true)?.getChatReadStampRelativeTimeSpan(dict, pref.profileLanguage)

                    bindingPopup.tvSeen.text = "${dict.getDict("chat_room_seen_at_xx")} $duration"
                }

                chatMainViewModel.roomType == MessageGroupType.Group || chatMainViewModel.roomType == MessageGroupType.Coordinators -> {
                    ReadDetailDialog(message).show(
                        parentFragmentManager,
                        ReadDetailDialog::class.java.name
                    )
                }
            }
        }

        override fun openShareActivity(externalPayload: ExternalPayload?) {
            hideMentionList()
            hideKeyboardPreview()
            // Opens the content only outside the pin page and only when both content type and
            // content id are present. It is never opened as if from a notification.
            if (!isOpenPinPage && externalPayload != null) {
                externalPayload.contentType?.let { self ->
                    externalPayload.contentId?.let { id ->
                        ContentTypeHelper.instance.startStandAloneActivityFormContentTypeExternalCode(
                            appFacade = appFacade,
                            activity = requireActivity(),
                            allowOpenFromNotification = false,
                            contentTypeCode = self,
                            recordId = id
                        )
                    }
                }

            }
        }

        override fun showTimeStamp(view: View, message: MessageModel) {
            hideMentionList()
            val bindingPopup =
                ViewChatUnsentTimestampBinding.inflate(requireActivity().layoutInflater)

            // The arrow side depends on whether the message was sent by the current user.
            val arrow = when {
                message.isSelf -> l_2.START
                else -> l_2.END
            }

            Popup.showPopup(
                requireActivity(),
                viewLifecycleOwner,
                view,
                bindingPopup,
                arrow,
                marginHorizontal = R.dimen.margin_4
            )

            // Times use a 24-hour pattern, so 2:05 pm shows as "14:05".
            val sendTime = "${dict.getDict("chat_room_sent_xx")} ${
                message.payload?.payload?.sendTimestamp?.toDate(true)?.display("HH:mm")
            }"

            val unSendTimestamp = "${dict.getDict("chat_room_unsent_xx")} ${
                message.payload?.payload?.unsendTimestamp?.toDate(true)?.display("HH:mm")
            }"

            val finalText = "$sendTime"
            val finalUnSendTimestamp = "$unSendTimestamp"

            bindingPopup.tvSend.text = finalText
            bindingPopup.tvUnsent.text = finalUnSendTimestamp
        }
    }
    /**
     * The adapters are created on first access, after the fragment exists, because their factories
     * take the fragment itself.
     */
    private val topLoadingAdapter by lazy { createTopLoadingAdapter() }
    private val bottomLoadingAdapter by lazy { createBottomLoadingAdapter() }
    private val adapter by lazy { createAdapter(this) }
    private val chatAdapter: ChatAdapter by lazy { createChatAdapter(this) }
    private val pinAdapter by lazy { createPinAdapter(this) }

    private val forwards: ArrayList<MessagePayload> = arrayListOf()

    private val mentionAdapter by lazy { createMentionAdapter(this) }
    private val mentionHandler: ((MentionModel) -> Unit) = { handleMention(this, it) }

    private val mentionMenuAdapter by lazy { createMentionMenuAdapter(this) }
    private var menuMention: List<MentionModel> = arrayListOf()
    private val mentionPeopleAdapter by lazy { createMentionPeopleAdapter(this) }

    private val spacialKeyboardListener = object : SpacialKeyboard.KeyboardListener {
        override fun showFullSize() {
            isFullKeyboard = true
            binding.layoutMessage.isVisible = false
            // ConstraintSet.PARENT_ID is 0, the same value as MATCH_CONSTRAINT, so constrainHeight
            // here makes the special keyboard stretch to its constraints inside the footer. The
            // root block below does the same for the footer, so the keyboard fills the screen
            // while the text input is hidden.
            ConstraintSet().apply {
                clone(binding.layoutFooter)
                constrainHeight(
                    binding.viewSpacialKeyboard.id,
                    ConstraintSet.PARENT_ID
                )
                applyTo(binding.layoutFooter)
            }

            ConstraintSet().apply {
                clone(binding.root)
                constrainHeight(
                    binding.layoutFooter.id,
                    ConstraintSet.PARENT_ID
                )
                applyTo(binding.root)
            }
            hideKeyboardPreview()
        }

        override fun showMinSize() {
            isFullKeyboard = false
            binding.layoutMessage.isVisible = true
            // Reverses showFullSize. The keyboard goes back to the fixed spacial_keyboard_height
            // and the footer back to WRAP_CONTENT. Each block clones the current constraints
            // before changing one height, so no other constraint is lost.
            ConstraintSet().apply {
                clone(binding.layoutFooter)
                constrainHeight(
                    binding.viewSpacialKeyboard.id,
                    resources.getDimensionPixelSize(com.talsazo.commo.R.dimen.spacial_keyboard_height)
                )
                applyTo(binding.layoutFooter)
            }

            ConstraintSet().apply {
                clone(binding.root)
                constrainHeight(
                    binding.layoutFooter.id,
                    ConstraintSet.WRAP_CONTENT
                )
                applyTo(binding.root)
            }
        }

        override fun onTabSwipe() {
            this@ChatFragment.hideKeyboard()
            when {
                // Toggles between the two sizes. The system keyboard is hidden first so it does
                // not overlap the full-size special keyboard.
                isFullKeyboard -> {
                    showMinSize()
                }
                else -> {
                    showFullSize()
                }
            }
        }

        override fun onTabChange(mode: Int) {
            hideKeyboardPreview()
            when (mode) {
                // Tab 0 gives the text input focus but then hides the soft keyboard, so the input
                // stays focused with no system keyboard shown.
                0 -> {
                    binding.edtMessage.requestFocus()
                    this@ChatFragment.hideKeyboard()
                }
            }
        }
    }

    private val emojiListener = object : SpacialKeyboard.EmojiListener {
        override fun onDeleteEmoji() {
            (CoroutineScope(Dispatchers.Default) + CoroutineExceptionHandler { _, _ -> }).launch {
                onDeleteEmojiAction()
            }
        }

        override fun onSelectEmoji(emojiModel: EmojiModel) {
            // This scope has no exception handler, unlike onDeleteEmoji.
            CoroutineScope(Dispatchers.Default).launch {
                onSelectEmojiAction(this@ChatFragment, emojiModel)
            }
        }
    }

    private val stickerListener = object : SpacialKeyboard.StickerListener {
        override fun onChangeCollection() {
            this@ChatFragment.hideKeyboard()
            hideKeyboardPreview()
        }

        override fun onSelectSticker(stickerModel: StickerModel) {
            this@ChatFragment.hideKeyboard()
            // The keyboard is shrunk before the preview is shown or the sticker is sent, so the
            // text input is visible again.
            spacialKeyboardListener.showMinSize()
            if (pref.isPreviewSticker) {
                // With sticker preview on, the first tap only stores and shows the preview. A
                // second tap on an equal sticker sends it. With preview off, the sticker is sent
                // at once.
                if (stickerPreview == stickerModel)
                    sendSticker(stickerModel)
                else {
                    stickerPreview = stickerModel
                    showKeyboardPreview()
                }
            } else
                sendSticker(stickerModel)
        }
    }

    private val gifListener = object : SpacialKeyboard.GIFListener {
        override fun onChangeView() {
            this@ChatFragment.hideKeyboard()
            hideKeyboardPreview()
        }

        override fun onSelectGIF(gifModel: GIFModel) {
            this@ChatFragment.hideKeyboard()
            spacialKeyboardListener.showMinSize()
            if (pref.isPreviewGIF) {
                // Same two-tap rule as stickers: the GIF is sent only when it equals the GIF
                // already shown in the preview.
                if (gifPreview == gifModel)
                    sendGIF(gifModel)
                else {
                    gifPreview = gifModel
                    showKeyboardPreview()
                }
            } else
                sendGIF(gifModel)
        }
    }

    private val reactionMoreListener = object : ReactionMoreDialog.Listener {
        override fun onSelectEmoji(messagePayload: MessagePayload?, emoji: String?) {
            // A null emoji from the dialog sends nothing.
            if (emoji != null)
                reaction(messagePayload, emoji)
        }

        override fun onSetting() {
            CustomReactionActivity.startActivity(requireActivity())
        }
    }

    private var isFullKeyboard = false
    private var isOpenSpacialKeyboard = false
    private var isOpenPinPage = false

    // region Preview
    private var stickerPreview: StickerModel? = null
    private var gifPreview: GIFModel? = null
    // endregion
    private val downloadFile: ((MessagePayload, Int) -> FragmentActivity) = { message, index ->
        startDownload(this, message, index)
    }

    private val forward: ((MessagePayload) -> Unit) = { forwardMessage(this, it) }

    /**
     * The arguments are the payload, the pin type, and the action: 1 to pin, -1 to unpin.
     */
    private val pin: ((MessagePayload?, Int?, Int) -> Unit) = { payload, pinType, action ->
        updatePin(this, payload, pinType, action)
    }

    private val jump: ((Int, Long) -> Job) = { position, delay -> jumpToPosition(this, position, delay) }

    private val reaction: ((MessagePayload?, String) -> Unit) = { payload, emoji -> sendReaction(this, payload, emoji) }

    private val unsend: ((MessagePayload?) -> Unit) = { unsendMessage(this, it) }

    private val sendLocalMessage: ((String) -> ChatMainViewModel) = { sendLocalText(this, it) }

    private val sendRemoteMessage: ((String) -> ChatMainViewModel) = { sendRemoteText(this, it) }
}
