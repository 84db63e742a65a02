package com.talsazo.hrd.ui.commo.chat

import android.content.Intent
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import com.talsazo.commo.R
import com.talsazo.core.base.BaseFragment
import com.talsazo.core.preference.AppPreferences
import com.talsazo.core.utils.content.ContentNavigator
import com.talsazo.core.utils.extension.capitalizeWords
import com.talsazo.core.utils.extension.checkPermissions
import com.talsazo.core.utils.extension.copyToClipboard
import com.talsazo.core.utils.extension.extractUrls
import com.talsazo.core.utils.extension.hideKeyboard
import com.talsazo.core.utils.extension.openUrl
import com.talsazo.core.utils.extension.toDate
import com.talsazo.core.utils.extension.toFormattedString
import com.talsazo.core.utils.extension.toReadTimeText
import com.talsazo.core.utils.extension.toValidUrl
import com.talsazo.hrd.data.model.ui.EmojiModel
import com.talsazo.hrd.data.model.ui.GIFModel
import com.talsazo.hrd.data.model.ui.MentionForSendMessageModel
import com.talsazo.hrd.data.model.ui.MentionModel
import com.talsazo.hrd.data.model.ui.MessageModel
import com.talsazo.hrd.data.model.ui.StickerModel
import com.talsazo.hrd.ui.commo.chat.adapter.ChatAdapter
import com.talsazo.hrd.ui.commo.chat.adapter.LoadMoreAdapter
import com.talsazo.hrd.ui.commo.chat.adapter.LoadingAdapter
import com.talsazo.hrd.ui.commo.chat.viewmodel.ChatMessageViewModel
import com.talsazo.hrd.ui.commo.chat.viewmodel.ChatViewModel
import com.talsazo.hrd.ui.commo.chat.viewmodel.SharedMessageViewModel
import com.talsazo.hrd.ui.commo.dialog.ConfirmDialog
import com.talsazo.hrd.ui.commo.dialog.MessageMenuDialog
import com.talsazo.hrd.ui.commo.dialog.PopupHelper
import com.talsazo.hrd.ui.commo.forward.ForwardActivity
import com.talsazo.hrd.ui.commo.keyboard.KeyboardViewModel
import com.talsazo.hrd.ui.commo.keyboard.SpacialKeyboard
import com.talsazo.hrd.ui.commo.mention.MentionDialog
import com.talsazo.hrd.ui.commo.mention.ProfileDialog
import com.talsazo.hrd.ui.commo.mention.adapter.MentionAdapter
import com.talsazo.hrd.ui.commo.mention.adapter.MentionSegmentAdapter
import com.talsazo.hrd.ui.commo.preview.PreviewActivity
import com.talsazo.hrd.ui.commo.reaction.custom.CustomReactionActivity
import com.talsazo.hrd.ui.commo.reaction.dialog.ReactionListDialog
import com.talsazo.hrd.ui.commo.reaction.dialog.ReactionPickerDialog
import com.talsazo.hrd.ui.commo.read.ReadStatusDialog
import com.talsazo.hrd.util.PermissionUtil
import com.talsazo.socket.model.message.ExternalPayload
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageStatus
import com.talsazo.socket.model.message.MessageTransaction
import com.talsazo.socket.model.message.MessageTransactionPayload
import com.talsazo.socket.model.message.MessageTransactionSocketPayload
import com.talsazo.socket.model.message.MessageType
import com.talsazo.socket.model.room.PinMessagePayload
import com.google.gson.Gson
import com.skydoves.balloon.l_2
import com.talsazo.commo.databinding.FragmentChatBinding
import databinding.LayoutRemoveMenuBinding
import databinding.LayoutSeenAtBinding
import databinding.LayoutUnsendInfoBinding
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.g1_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import localize.LocalizeManager
import navigation.AppNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChatFragment: BaseFragment<FragmentChatBinding>() {

    private var isRoomInfoEnabled = false
    private var atBottom: Boolean = false
    private var hasMentionInput = false
    private var isHidden = false
    private var initialLoaded = false
    private var isPinDetailsHidden = false
    private var backToReplyPayload: MessagePayload? = null
    private var isPinListMode = false
    private var editingMessage: MessagePayload? = null
    private var attachRequested: Boolean = false
    private var isAutoScrollPending = false
    private var hasPendingScroll = false
    private var replyRef: MessagePayload.MessageRefPayload? = null
    private var autoScroll = false
    private var pendingSticker: StickerModel? = null
    private var pendingGif: GIFModel? = null
    private var isLoadingMore = false
    private var pendingIndex: Int? = null
    private var replyPayload: MessagePayload? = null
    private var isBlocked = false
    private var isKeyboardExpanded = false
    private var isInputFocused = false
    private var isBottomSheetOpen = false
    private var isHighlighting = false
    private var isEditMode = false
    private var mentionQueryLength = 0
    private var isForwarding = false

    private val chatViewModel: ChatViewModel by viewModel()
    private val messageViewModel: ChatMessageViewModel by viewModel()
    private val sharedMessageViewModel: SharedMessageViewModel by viewModel()
    private val keyboardViewModel: KeyboardViewModel by viewModel()

    private val localizeManager: LocalizeManager by inject()
    private val preferences: AppPreferences by inject()
    private val appNavigator: AppNavigator by inject()

    private var hasUnreadMessages = true
    private var mentionStartIndex = -1

    private val mentions: MutableList<MentionForSendMessageModel> = ArrayList()

    private var draftText = ""

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        handleGlobalLayout()
    }

    /**
     * Activity-result launchers must be registered while the fragment is being created, so all
     * three are property initializers rather than being set up later.
     */
    private val filePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleFilePickerResult(it)
        }

    private val fileLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleFileResult(it)
        }

    private val callbackHolder = object: MessageMenuDialog.Listener {
        override fun onCopyClick(text: String) {
            requireActivity().copyToClipboard(text)
        }

        override fun onForwardClick(message: MessagePayload) {
            forwardMessage(message)
        }

        override fun onReactionMoreClick(payload: MessagePayload?) {
            ReactionPickerDialog(payload, onReactionDialogListener)
                .show(
                    parentFragmentManager,
                    ReactionPickerDialog::class.java.name
                )
        }

        // The left button pins the message for everyone, and the right one pins it only for the
        // current user.
        override fun onPinClick(message: MessagePayload) {
            val title =
                localizeManager.getString("chat_room_pin_warning_title")
            val detail =
                localizeManager.getString("chat_room_pin_warning_messge")
            val leftButtonText =
                localizeManager.getString("chat_room_pin_warning_pin_everyone")
            val rightButtonText =
                localizeManager.getString("chat_room_pin_warning_pin_onlyme")

            ConfirmDialog(
                title = title,
                detail = detail,
                rightButtonText = rightButtonText,
                leftButtonText = leftButtonText,
                buttonSize = ConfirmDialog.ButtonSize.WRAP,
                buttonStyle = ConfirmDialog.ButtonStyle.OUTLINE,
                onPushRightAction = { pinMessageForMe(message) },
                onPushLeftAction = { pinMessageForEveryone(message) }
            ).show(parentFragmentManager, ConfirmDialog::class.java.name)
        }

        override fun onEditClick(message: MessagePayload) {
            onEdit(message)
        }

        override fun onReplyClick(message: MessagePayload, i2: Int) {
            messageClickListener(message, i2)
        }

        override fun onDismissed() { }

        override fun onUnpinClick(message: MessagePayload) {
            val title = localizeManager.getString("chat_room_unpin_warning_title")
            val detail = localizeManager.getString("chat_room_unpin_warning_messge")
            val leftButtonText = localizeManager.getString("chat_confirm")
            val rightButtonText = localizeManager.getString("chat_cancel")
            ConfirmDialog(
                title = title,
                detail = detail,
                rightButtonText = rightButtonText,
                leftButtonText = leftButtonText,
                buttonSize = ConfirmDialog.ButtonSize.WRAP,
                onPushLeftAction = { unpinMessage(message) }
            ).show(parentFragmentManager, ConfirmDialog::class.java.name)
        }

        override fun onUnsendClick(payload: MessagePayload?) {
            val title = localizeManager.getString("chat_room_warning_unsend_title")
            // Pinned messages get a different warning text, since unsending also affects the pin.
            val detail = if (payload?.isPinned() == true)
                localizeManager.getString("chat_room_warning_unsend_detail_with_pin")
            else
                localizeManager.getString("chat_room_warning_unsend_detail")
            val remark = localizeManager.getString("chat_room_warning_unsend_remark")
            val leftButtonText = localizeManager.getString("chat_confirm")
            val rightButtonText = localizeManager.getString("chat_cancel")

            ConfirmDialog(
                title = title,
                detail = detail,
                remark = remark,
                rightButtonText = rightButtonText,
                leftButtonText = leftButtonText,
                buttonSize = ConfirmDialog.ButtonSize.WRAP,
                onPushLeftAction = { unsendMessage(payload) }
            ).show(parentFragmentManager, ConfirmDialog::class.java.name)
        }

        override fun onReactClick(payload: MessagePayload?, emoji: String) {
            reactMessageSelectListener.invoke(payload, emoji)
        }

    }

    private val galleryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleGalleryResult(it)
        }

    private val chatItemListener = object : ChatAdapter.Listener {
        override fun onReplyClick(payload: MessagePayload?) {
            hideReactionToolTip()
            onAction()
            // Replies are disabled in pin list mode, and -1 is passed as the side.
            if (payload != null && !isPinListMode) {
                messageClickListener(payload, -1)
            }
        }

        override fun onGoToMessageClick(payload: MessagePayload?) {
            hideReactionToolTip()
            // Scrolling happens only when the target is already in the loaded list. Otherwise a
            // notice dialog is shown and nothing is loaded.
            if (chatViewModel.getInputs().isMessageLoaded(payload?.getDatetimeCreate())) {
                scrollToMessage(payload)
            } else {
                val title = localizeManager.getString("chat_room_warning_unable_find_title")
                val detail = localizeManager.getString("chat_room_warning_unable_find_detail")
                val leftButtonText = localizeManager.getString("chat_confirm")
                val rightButtonText = localizeManager.getString("chat_close")
                ConfirmDialog(
                    title = title,
                    detail = detail,
                    rightButtonText = rightButtonText,
                    leftButtonText = leftButtonText,
                    buttonSize = ConfirmDialog.ButtonSize.WRAP
                ).show(parentFragmentManager, ConfirmDialog::class.java.name)
            }
        }

        override fun onReplyRefClick(payload: MessagePayload?) {
            hideReactionToolTip()
            // Both the target and the origin are stored even when the target is not loaded. The
            // go-back button appears only after a successful scroll.
            replyPayload = payload?.getRef()?.getMessagePayload()
            backToReplyPayload = payload
            if (chatViewModel.getInputs().isMessageLoaded(replyPayload?.getDatetimeCreate())) {
                scrollToMessage(replyPayload, 0L)
                binding.btnGoBackToReply.visibility = View.VISIBLE
            }
        }

        override fun onHeaderClick() {
            hideReactionToolTip()
            onAction()
            if (isRoomInfoEnabled) {
                openRoomInfo()
            }
        }

        override fun onRemoveMenuClick(view: View, message: MessageModel) {
            hideReactionToolTip()
            val popupBinding = LayoutRemoveMenuBinding.inflate(requireActivity().layoutInflater)
            val (align, orientation) = PopupHelper.getBalloonPosition(requireActivity(), view)
            val balloon = PopupHelper.showBalloon(
                requireActivity(),
                viewLifecycleOwner,
                view,
                popupBinding,
                orientation,
                align
            )
            popupBinding.tvMenu.text = localizeManager.getString("chat_remove")
            popupBinding.root.setOnClickListener {
                balloon.H()
                val title = localizeManager.getString("chat_room_warning_remove_title")
                val detail = localizeManager.getString("chat_room_warning_remove_detail")
                val leftButtonText = localizeManager.getString("chat_confirm")
                val rightButtonText = localizeManager.getString("chat_cancel")
                ConfirmDialog(
                    title = title,
                    detail = detail,
                    rightButtonText = rightButtonText,
                    leftButtonText = leftButtonText,
                    buttonSize = ConfirmDialog.ButtonSize.WRAP,
                    onPushLeftAction = { removeFailedMessage(message) }
                ).show(parentFragmentManager, ConfirmDialog::class.java.name)
            }
        }

        override fun onForwardClick(payload: MessagePayload?) {
            hideReactionToolTip()
            onAction()
            if (payload != null) {
                forwardMessage(payload)
            }
        }

        override fun onLinkClick(url: String) {
            hideReactionToolTip()
            onAction()
            requireActivity().openUrl(url.toValidUrl())
        }

        override fun onMentionClick(mention: MentionModel) {
            hideReactionToolTip()
            MentionDialog(chatViewModel.getRoomId(), mention) { openDirectChat(it) }
                .show(parentFragmentManager, MentionDialog::class.java.name)
        }

        override fun onAccountClick(person: ExternalPayload.Account) {
            hideReactionToolTip()
            // Tapping your own account opens no profile.
            if (person.getAccountId() != preferences.getAccountId()) {
                ProfileDialog(person) { openDirectChat(it) }
                    .show(parentFragmentManager, ProfileDialog::class.java.name)
            }
        }

        override fun onMessageLongClick(model: MessageModel?, i2: Int) {
            // Long presses on messages outside the loaded list are ignored.
            if (chatViewModel.getInputs().isMessageLoaded(model?.getPayload()?.getDatetimeCreate())) {
                hideReactionToolTip()
                onAction()
                if (model != null) {
                    // The pin list always uses the pin-page menu. Elsewhere the menu depends on
                    // the message type, and types not listed get no menu.
                    val dialog: DialogFragment? = if (isPinListMode) {
                        MessageMenuDialog(
                            binding.root, chatViewModel.getRoomInfo(), model, isPinListMode, i2,
                            MessageMenuDialog.MenuType.PIN_PAGE, callbackHolder
                        )
                    } else {
                        when (model.getType()) {
                            MessageType.Text,
                            MessageType.Emoji,
                            MessageType.Mention -> MessageMenuDialog(
                                binding.root, chatViewModel.getRoomInfo(), model, isPinListMode, i2,
                                MessageMenuDialog.MenuType.TEXT, callbackHolder
                            )
                            MessageType.ImageList,
                            MessageType.Image,
                            MessageType.Video,
                            MessageType.Audio -> MessageMenuDialog(
                                binding.root, chatViewModel.getRoomInfo(), model, isPinListMode, i2,
                                MessageMenuDialog.MenuType.MEDIA, callbackHolder
                            )
                            MessageType.Sticker,
                            MessageType.GIF -> MessageMenuDialog(
                                binding.root, chatViewModel.getRoomInfo(), model, isPinListMode, i2,
                                MessageMenuDialog.MenuType.REPLY_FORWARD, callbackHolder
                            )
                            MessageType.Files,
                            MessageType.MyActivity,
                            MessageType.InitialActivity -> MessageMenuDialog(
                                binding.root, chatViewModel.getRoomInfo(), model, isPinListMode, i2,
                                MessageMenuDialog.MenuType.REPLY, callbackHolder
                            )
                            else -> null
                        }
                    }
                    dialog?.show(parentFragmentManager, MessageMenuDialog::class.java.name)
                }
            }
        }

        override fun onMediaClick(message: MessageModel) {
            hideReactionToolTip()
            onAction()
            if (message.getPayload() != null) {
                // A plain media tap opens the preview at the first attachment, and an item tap
                // opens it at that item's index.
                PreviewActivity.start(requireActivity(), getAttachments(message), 0)
            }
        }

        override fun onMediaItemClick(message: MessageModel, i2: Int) {
            hideReactionToolTip()
            onAction()
            if (message.getPayload() != null) {
                PreviewActivity.start(requireActivity(), getAttachments(message), i2)
            }
        }

        override fun onReactionClick(model: MessageModel?) {
            hideReactionToolTip()
            ReactionListDialog(model) { emoji -> reactMessageSelectListener(model?.getPayload(), emoji) }
                .show(parentFragmentManager, ReactionListDialog::class.java.name)
        }

        override fun onReadStatusClick(view: View, message: MessageModel) {
            hideReactionToolTip()
            // In a one-to-one chat a balloon shows when the other person read the message. In
            // group and coordinator rooms a dialog lists readers. Other room types show nothing.
            if (chatViewModel.getGroupType() == MessageGroupType.Person) {
                val popupBinding = LayoutSeenAtBinding.inflate(requireActivity().layoutInflater)
                val orientation = PopupHelper.getBalloonPosition(requireActivity(), view).second
                PopupHelper.showBalloon(
                    requireActivity(),
                    viewLifecycleOwner,
                    view,
                    popupBinding,
                    orientation,
                    marginRes = R.dimen.margin_4
                )
                val builder = StringBuilder()
                    .append(localizeManager.getString("chat_room_seen_at_xx")).append(' ')
                // Only the read entry of the chat partner's account is used.
                val readAt = message.getPayload()?.getAccountReadList()?.getResults()
                    ?.firstOrNull { it.getAccountId() == chatViewModel.getPerson()?.getId() }
                    ?.getDatetimeRead()
                    ?.toDate(true)
                    ?.toReadTimeText(localizeManager, preferences.getLanguage())
                popupBinding.tvSeenAt.text = builder.append(readAt).toString()
            } else if (chatViewModel.getGroupType() == MessageGroupType.Group
                || chatViewModel.getGroupType() == MessageGroupType.Coordinators) {
                ReadStatusDialog(message)
                    .show(parentFragmentManager, ReadStatusDialog::class.java.name)
            }
        }

        override fun onContentClick(payload: ExternalPayload?) {
            hideReactionToolTip()
            onAction()
            // Content does not open from the pin list, and it needs both a content type and an id.
            if (!isPinListMode && payload != null) {
                val contentType = payload.getContentType() ?: return
                val contentId = payload.getContentId() ?: return
                ContentNavigator.openContent(appNavigator, requireActivity(), false, contentType, contentId)
            }
        }

        override fun onUnsentInfoClick(view: View, message: MessageModel) {
            hideReactionToolTip()
            val popupBinding = LayoutUnsendInfoBinding.inflate(requireActivity().layoutInflater)
            // The balloon opens toward the START side for your own messages and toward END for
            // others.
            val orientation = if (message.isSelf()) l_2.START else l_2.END
            PopupHelper.showBalloon(
                requireActivity(),
                viewLifecycleOwner,
                view,
                popupBinding,
                orientation,
                marginRes = R.dimen.margin_4
            )
            // The sent and unsent times are shown as 24-hour HH:mm only.
            val sentAt = message.getPayload()?.getPayload()?.getSendTimestamp()
                ?.toDate(true)
                ?.toFormattedString("HH:mm")
            val sent = StringBuilder()
                .append(localizeManager.getString("chat_room_sent_xx")).append(' ')
                .append(sentAt).toString()
            val unsentBuilder = StringBuilder()
                .append(localizeManager.getString("chat_room_unsent_xx")).append(' ')
            val unsentAt = message.getPayload()?.getPayload()?.getUnsendTimestamp()
                ?.toDate(true)
                ?.toFormattedString("HH:mm")
            val unsent = unsentBuilder.append(unsentAt).toString()
            popupBinding.tvSent.text = sent
            popupBinding.tvUnsent.text = unsent
        }

    }

    private val loadMoreAdapter by lazy { LoadMoreAdapter() }

    private val loadingAdapter by lazy { LoadingAdapter() }

    /**
     * Pending messages come first, the loaded history second and the loading row last.
     */
    private val concatAdapter by lazy {
        ConcatAdapter(
            pendingChatAdapter,
            chatAdapterLazy,
            loadingAdapter
        )
    }

    private val chatAdapterLazy by lazy {
        ChatAdapter(
            chatViewModel.getGroupType(),
            preferences,
            localizeManager,
            chatItemListener
        )
    }

    private val pendingChatAdapter by lazy {
        ChatAdapter(
            chatViewModel.getGroupType(),
            preferences,
            localizeManager,
            chatItemListener,
            2
        )
    }

    private val mentionConcatAdapter by lazy {
        ConcatAdapter(
            mentionAdapterLazy,
            mentionListAdapter
        )
    }

    private val mentionCallBack: (MentionModel) -> Unit = {
        isEditMode = true

        val text = binding.etMessage.text.toString()
        val end = mentionStartIndex + mentionQueryLength

        val pair = when (it) {
            is MentionModel.Profile -> {
                // The cursor lands just past the inserted text: the start index, plus the name,
                // plus 2 for the leading "@" and the trailing space. For example, with the query
                // at index 5 and the name "Ann", the text "@Ann " fills indices 5 to 9 and the
                // cursor goes to 10.
                val insetStart = (mentionStartIndex + it.getName().length + 2)
                text.replaceRange(mentionStartIndex, end, "@" + it.getName() + " ").toString() to insetStart
            }

            is MentionModel.All,
            is MentionModel.ContentProvider,
            is MentionModel.Instructor -> {
                // Here the cursor offset uses the length of the localized singular name. The
                // inserted text is that same name passed through capitalizeWords.
                val insetStart = (mentionStartIndex + localizeManager.getQuantityString(it.getName(), 1).length + 2)
                text.replaceRange(
                    mentionStartIndex,
                    end,
                    "@" + localizeManager.getQuantityString(it.getName(), 1).capitalizeWords() + " "
                ).toString() to insetStart
            }
        }

        val value = pair.first
        val cursor = pair.second

        val rangeModel = MentionForSendMessageModel(it, mentionStartIndex, cursor - 1)
        for (model in mentions) {
            // Existing mentions that start before the new mention keep their range. Mentions at or
            // after its start are moved right by the full cursor value. The new range is added
            // only after this loop, so it is never shifted by itself.
            if (rangeModel.getStart() > model.getStart()) continue
            model.setStart((model.getStart() + cursor))
            model.setEnd((model.getEnd() + cursor))
        }
        mentions.add(rangeModel)

        hideReactionToolTip()

        binding.etMessage.run {
            // isEditMode was set to true before setText and is cleared only after the selection is
            // placed. Code that checks isEditMode therefore sees the whole replacement as one
            // edit.
            setText(value)
            applyMentionText()
            // The caret goes after the trailing space, so typing continues outside the mention.
            setSelection(cursor)
        }

        isEditMode = false
    }

    private val mentionAdapterLazy by lazy {
        MentionSegmentAdapter(localizeManager, mentionCallBack)
    }

    private val mentionListAdapter by lazy {
        MentionAdapter(mentionCallBack).also { adapter ->
            adapter.setOnListChanged { onMentionListChanged(adapter) }
        }
    }

    private val keyboardVisibilityListener = object: SpacialKeyboard.KeyboardListener {
        override fun onTabSelected(i2: Int) {
            onAction()
            // Tab 0 returns focus to the text field and hides the soft keyboard.
            if (i2 == 0) {
                binding.etMessage.requestFocus()
                hideKeyboard()
            }
        }

        override fun onToggleExpand() {
            hideKeyboard()
            when {
                isKeyboardExpanded -> onCollapse()
                else -> onExpand()
            }
        }

        // The message row is hidden, and the keyboard and the input container are both set to
        // MATCH_CONSTRAINT. The input area then fills the space its constraints allow. Each clone
        // replaces the whole set, so one ConstraintSet serves both layouts.
        override fun onExpand() {
            isKeyboardExpanded = true
            binding.layoutMessage.visibility = View.GONE

            val set = ConstraintSet()
            set.clone(binding.layoutChatInput)
            set.constrainHeight(binding.spacialKeyboard.id, ConstraintSet.MATCH_CONSTRAINT)
            set.applyTo(binding.layoutChatInput)

            set.clone(binding.root)
            set.constrainHeight(binding.layoutChatInput.id, ConstraintSet.MATCH_CONSTRAINT)
            set.applyTo(binding.root)
            onAction()
        }

        // Reverses onExpand: the keyboard goes back to its fixed dimension height, and the input
        // container wraps its content again.
        override fun onCollapse() {
            isKeyboardExpanded = false
            binding.layoutMessage.visibility = View.VISIBLE

            val set = ConstraintSet()
            set.clone(binding.layoutChatInput)

            val height = resources.getDimensionPixelSize(R.dimen.spacial_keyboard_height)
            set.constrainHeight(binding.spacialKeyboard.id, height)
            set.applyTo(binding.layoutChatInput)

            set.clone(binding.root)
            set.constrainHeight(binding.layoutChatInput.id, ConstraintSet.WRAP_CONTENT)
            set.applyTo(binding.root)
        }
    }

    private val emojiListener =  object : SpacialKeyboard.EmojiListener {
        override fun onDeleteClick() {
            (CoroutineScope(g1_2.a()) + CoroutineExceptionHandler { _, _ -> }).launch { }
        }

        override fun onEmojiSelected(emojiModel: EmojiModel) {
            CoroutineScope(g1_2.a()).launch {
                insertEmoji(emojiModel)
            }
        }
    }

    private val stickerListener = object : SpacialKeyboard.StickerListener {
        override fun onOpen() {
            hideKeyboard()
            onAction()
        }

        override fun onStickerSelected(stickerModel: StickerModel) {
            hideKeyboard()
            keyboardViewModel.clearSelection()
            when {
                preferences.isStickerPreviewEnabled() -> {
                    // With preview enabled, the first tap stores the sticker and shows a preview.
                    // A second tap on an equal sticker sends it.
                    if (pendingSticker == stickerModel) {
                        sendSticker(stickerModel)
                    } else {
                        pendingSticker = stickerModel
                        showAttachmentPreview()
                    }
                }
                else -> sendSticker(stickerModel)
            }
        }
    }

    private val gifListener = object : SpacialKeyboard.GifListener {
        override fun onOpen() {
            hideKeyboard()
            onAction()
        }

        override fun onGifSelected(gifModel: GIFModel) {
            hideKeyboard()
            keyboardViewModel.clearSelection()
            when {
                preferences.isGifPreviewEnabled() -> {
                    // Same two-step flow as stickers: the first tap previews, and a repeat tap on
                    // an equal GIF sends it.
                    if (pendingGif == gifModel) {
                        sendGif(gifModel)
                    } else {
                        pendingGif = gifModel
                        showAttachmentPreview()
                    }
                }
                else -> sendGif(gifModel)
            }
        }
    }

    private val onReactionDialogListener = object : ReactionPickerDialog.Listener {
        override fun onReactionSelected(payload: MessagePayload?, s2: String?) {
            s2?.let { emoji -> reactMessageSelectListener.invoke(payload, emoji) }
        }

        override fun onCustomReactionClick() {
            CustomReactionActivity.start(requireActivity())
        }
    }

    /**
     * From API 33 the reply action runs at once. On older versions it runs only after the media
     * permissions are granted, and a refusal shows the permission-denied dialog.
     */
    private val messageClickListener: (MessagePayload, Int) -> FragmentActivity = { message, side ->
        requireActivity().apply {
            val action = { replyMessage(message, side, this) }

            if (Build.VERSION.SDK_INT >= 33) {
                action.invoke()
            } else {
                checkPermissions(
                    kotlin.collections.o.t0(PermissionUtil.getMediaPermissions()),
                    { action.invoke() },
                    { showPermissionDeniedDialog(this) }
                )
            }
        }
    }

    private val selectedMessages = ArrayList<MessagePayload>()

    /**
     * Builds a fresh pending copy to forward: it gets a new local uuid, no id, no ref and no
     * reaction, and it is stamped with the current time. A Mention is forwarded as plain Text: its
     * payload is dropped and its value is rendered to readable mention text.
     */
    private val forwardMessage: (MessagePayload) -> Unit = { message ->
        selectedMessages.clear()
        isForwarding = true
        val localId = UUID.randomUUID().toString()

        val isMention = message.getType() == MessageType.Mention.getValue()
        val payload = if (!isMention) message.getPayload()?.copy() else null
        val type = if (!isMention) message.getType() else MessageType.Text.getValue()
        val value = if (!isMention) {
            message.getValue()
        } else {
            messageViewModel.getInputs().toMentionText(
                localizeManager,
                message.getValue(),
                message.getPayload()?.getAccountList()
            )
        }
        val status = MessageStatus.Pending.getValue()
        val datetimeCreate = Date().toFormattedString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", true)

        val forwardPayload = message.copy(
            id = null,
            uuid = localId,
            type = type,
            status = status,
            ref = null,
            payload = payload,
            value = value,
            datetimeCreate = datetimeCreate,
            feeling = null
        )
        selectedMessages.add(forwardPayload)

        val text = forwardPayload.getValue() ?: ""
        val urls = text.extractUrls()
        if (forwardPayload.getType() != MessageType.Text.getValue() || urls.isEmpty()) {
            // Non-text messages, and text without URLs, go straight to the forward screen as a
            // JSON list with one item. isForwarding is cleared right away.
            ForwardActivity.start(requireActivity(), Gson().toJson(selectedMessages))
            isForwarding = false
        } else {
            // Text that contains URLs first fetches a link preview keyed by the local uuid, and
            // isForwarding stays true here.
            messageViewModel.getInputs().fetchLinkPreview(localId, text, urls)
        }
    }

    private val pinMessageSelectListener: (MessagePayload?, Int?, Int) -> Unit = { payload, isForAll, isReInitialPin ->
        val socketPayload = PinMessagePayload(
            chatViewModel.getRoomId(),
            payload?.getId(),
            preferences.getAccountId(),
            isForAll,
            isReInitialPin
        )
        sharedMessageViewModel.getSocketRepository().pinMessage(socketPayload)
    }

    /**
     * The scroll runs in lifecycleScope after the given delay, so it is dropped if the fragment's
     * lifecycle ends first.
     */
    private val recycleViewCallback: (Int, Long) -> Job = { position, delayMillis ->
        lifecycleScope.launch {
            delay(delayMillis)
            binding.rvMessage.scrollToPosition(position)
        }
    }

    /**
     * Reacting with the emoji the message already carries sends Remove, and any other emoji sends
     * React. Choosing the same emoji twice therefore toggles it off.
     */
    private val reactMessageSelectListener: (MessagePayload?, String) -> Unit = { payload, emoji ->
        sharedMessageViewModel.getSocketRepository().sendTransaction(
            MessageTransactionSocketPayload(
                chatViewModel.getRoomId(),
                payload?.getId(),
                MessageTransaction.TransactionType.Feeling.getValue(),
                emoji,
                if (payload?.getFeeling()?.getEmoji() == emoji) MessageTransactionPayload.Method.Remove.getValue() else MessageTransactionPayload.Method.React.getValue()
            )
        )
    }

    // an unsend is refused once three minutes have passed since the message was created
    private val unsendMessage: (MessagePayload?) -> Unit = { payload ->
        val time = payload?.getDatetimeCreate()?.toDate(true)?.time ?: 0L
        if (time + 180000 < Date().time) {
            // A message with no readable creation time counts as time 0, so it always lands in
            // this refusal branch. Only messages created within the last 180000 ms (three minutes)
            // reach the socket call.
            ConfirmDialog(
                title = localizeManager.getString("chat_room_warning_unsend_title"),
                detail = localizeManager.getString("chat_room_warning_unsend_detail_error"),
                leftButtonText = localizeManager.getString("chat_ok"),
                rightButtonVisibility = View.GONE,
                buttonSize = ConfirmDialog.ButtonSize.WRAP
            ).show(parentFragmentManager, ConfirmDialog::class.java.name)
        } else {
            sharedMessageViewModel.getSocketRepository().sendTransaction(
                MessageTransactionSocketPayload(
                    chatViewModel.getRoomId(),
                    payload?.getId(),
                    MessageTransaction.TransactionType.UnSend.getValue()
                )
            )
        }
    }

    private var mentionList: List<MentionModel> = ArrayList()

    /**
     * Marks the room as uploading and clears loading. It then shows the pending messages stored
     * under fid right away as local message models. An unknown fid changes only the two flags.
     */
    private val enrollAction: (String) -> ChatViewModel = { fid ->
        chatViewModel.apply {
            setUploading(true)
            chatViewModel.setLoading(false)

            if (getPendingUploads().containsKey(fid)) {
                getPendingUploads()[fid]?.also { messages ->
                    getInputs().addMessages(
                        chatViewModel.getInputs().toMessageModels(preferences.getAccountId(), messages),
                        true
                    )
                }
            }
        }
    }

    private val pendingSender: (String) -> ChatViewModel = { fid ->
        chatViewModel.apply {
            if (getPendingUploads().containsKey(fid)) {
                getPendingUploads()[fid]?.let { fileList ->
                    val list = ArrayList<MessagePayload>()
                    fileList.forEach { msg ->
                        val imageListMedia: MutableList<ExternalPayload.MediaListResponse>? =
                            if (msg.getPayload()?.getImageList() != null) ArrayList() else null

                        // The single-media URIs are cleared on the stored message objects
                        // themselves. Image-list entries are copied with null URIs, so the stored
                        // image list keeps its URIs.
                        msg.getPayload()?.getMedia()?.getOriginal()?.setUri(null)
                        msg.getPayload()?.getMedia()?.getThumbnail()?.setUri(null)
                        msg.getPayload()?.getImageList()?.forEach { img ->
                            imageListMedia?.add(img.copy(
                                media = img.getMedia()?.copy(
                                    original = img.getMedia()?.getOriginal()?.copy(uri = null),
                                    thumbnail = img.getMedia()?.getThumbnail()?.copy(uri = null)
                                )
                            ))
                        }

                        // Local URIs are dropped so that device paths are not part of the outgoing
                        // socket payload.
                        val payload = msg.getPayload()?.copy(
                            localUris = null,
                            imageList = imageListMedia
                        )

                        list += msg.copy(
                            payload = payload
                        )
                    }

                    // The reply reference is attached only while a reply is in progress. Otherwise
                    // the batch is sent with no reference.
                    val socketPayload = if (isReplying()) {
                        getSocketPayload(list, replyRef)
                    } else {
                        getSocketPayload(list, null)
                    }

                    sharedMessageViewModel.getSocketRepository().sendMessage(socketPayload)
                }
                // The entry is removed even when its list was null. A second call with the same
                // fid then does nothing.
                getPendingUploads().remove(fid)
            }
        }
    }

}
