/*
 * Runs a chat room screen: it fills the message list, the input bar, the pin banner, the reply
 * preview and the mention suggestions, and turns taps into socket transactions, uploads or
 * navigation. Text, picked files, stickers, GIFs and enrollments become MessagePayload lists in
 * buildMessagePayloads. enqueuePayloads files each list under a group key in the view model's
 * pending map, and pendingSender later strips the local URIs from that group and sends it over the
 * socket. observeViewModels requests room info and subscribes to the room, message, pin, sticky,
 * mention, transaction and read streams; handleRoomInfo then joins the room and starts the first
 * page load. Many boolean fields are shared between listeners, the back-press callback and the
 * scroll helpers. Before changing one flow, check every place that reads the same flag.
 */
package com.talsazo.hrd.ui.commo.chat

import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.g_2
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.gson.Gson
import com.skydoves.balloon.l_2
import com.talsazo.commo.R
import com.talsazo.commo.databinding.FragmentChatBinding
import com.talsazo.core.base.BaseFragment
import com.talsazo.core.base.ViewModelHolder
import com.talsazo.core.model.ContentType
import com.talsazo.core.preference.AppPreferences
import com.talsazo.core.utils.content.ContentNavigator
import com.talsazo.core.utils.content.ContentUtils
import com.talsazo.core.utils.extension.applyColor
import com.talsazo.core.utils.extension.applyFont
import com.talsazo.core.utils.extension.capitalizeWords
import com.talsazo.core.utils.extension.checkPermissions
import com.talsazo.core.utils.extension.collectFlow
import com.talsazo.core.utils.extension.copyToClipboard
import com.talsazo.core.utils.extension.countSelection
import com.talsazo.core.utils.extension.debounceClick
import com.talsazo.core.utils.extension.extractFirstTwoLetters
import com.talsazo.core.utils.extension.extractUrls
import com.talsazo.core.utils.extension.findMentionTokens
import com.talsazo.core.utils.extension.getDuration
import com.talsazo.core.utils.extension.getFileName
import com.talsazo.core.utils.extension.getMime
import com.talsazo.core.utils.extension.getMimeType
import com.talsazo.core.utils.extension.getSize
import com.talsazo.core.utils.extension.hideKeyboard
import com.talsazo.core.utils.extension.isContentType
import com.talsazo.core.utils.extension.isType
import com.talsazo.core.utils.extension.load
import com.talsazo.core.utils.extension.loadImage
import com.talsazo.core.utils.extension.loadUrlImage
import com.talsazo.core.utils.extension.observeLiveData
import com.talsazo.core.utils.extension.onClick
import com.talsazo.core.utils.extension.openSpecifiedFilePicker
import com.talsazo.core.utils.extension.openUrl
import com.talsazo.core.utils.extension.scrollToItem
import com.talsazo.core.utils.extension.setBackgroundColorRes
import com.talsazo.core.utils.extension.setBackgroundColorUtil
import com.talsazo.core.utils.extension.setBackgroundTintUtil
import com.talsazo.core.utils.extension.setColor
import com.talsazo.core.utils.extension.setMentionFont
import com.talsazo.core.utils.extension.setOnSafeClick
import com.talsazo.core.utils.extension.setOnSafeClickListener
import com.talsazo.core.utils.extension.setSafeOnClickListener
import com.talsazo.core.utils.extension.setTextColorHex
import com.talsazo.core.utils.extension.setTextColorRes
import com.talsazo.core.utils.extension.setThemeBackground
import com.talsazo.core.utils.extension.setThemeTextColor
import com.talsazo.core.utils.extension.setThemeTint
import com.talsazo.core.utils.extension.setTintColor
import com.talsazo.core.utils.extension.setTintColorRes
import com.talsazo.core.utils.extension.setVisibleIf
import com.talsazo.core.utils.extension.textColorUtil
import com.talsazo.core.utils.extension.tintColorUtil
import com.talsazo.core.utils.extension.tintUtil
import com.talsazo.core.utils.extension.toDate
import com.talsazo.core.utils.extension.toFile
import com.talsazo.core.utils.extension.toFormattedString
import com.talsazo.core.utils.extension.toMentionLabel
import com.talsazo.core.utils.extension.toReadTimeText
import com.talsazo.core.utils.extension.toValidUrl
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.data.model.request.commo.MessageRequest
import com.talsazo.hrd.data.model.request.commo.RoomInfoRequest
import com.talsazo.hrd.data.model.request.commo.RoomStatusRequest
import com.talsazo.hrd.data.model.ui.CoordinatorsModel
import com.talsazo.hrd.data.model.ui.EmojiModel
import com.talsazo.hrd.data.model.ui.EnrollChatModel
import com.talsazo.hrd.data.model.ui.EnrollmentModel
import com.talsazo.hrd.data.model.ui.FileChatModel
import com.talsazo.hrd.data.model.ui.GIFModel
import com.talsazo.hrd.data.model.ui.GroupModel
import com.talsazo.hrd.data.model.ui.LinkChatModel
import com.talsazo.hrd.data.model.ui.MentionForSendMessageModel
import com.talsazo.hrd.data.model.ui.MentionModel
import com.talsazo.hrd.data.model.ui.MessageModel
import com.talsazo.hrd.data.model.ui.PersonModel
import com.talsazo.hrd.data.model.ui.RoomInfoModel
import com.talsazo.hrd.data.model.ui.SelectorModel
import com.talsazo.hrd.data.model.ui.StickerModel
import com.talsazo.hrd.databinding.LayoutChatExtendedSectionBinding
import com.talsazo.hrd.extension.loadVideoThumbnail
import com.talsazo.hrd.extension.scrollToLastItem
import com.talsazo.hrd.firebase.FCMService
import com.talsazo.hrd.ui.commo.chat.adapter.ChatAdapter
import com.talsazo.hrd.ui.commo.chat.adapter.ChatAdapter2
import com.talsazo.hrd.ui.commo.chat.adapter.LoadMoreAdapter
import com.talsazo.hrd.ui.commo.chat.adapter.LoadingAdapter
import com.talsazo.hrd.ui.commo.chat.viewmodel.ChatFileViewModel
import com.talsazo.hrd.ui.commo.chat.viewmodel.ChatMessageViewModel
import com.talsazo.hrd.ui.commo.chat.viewmodel.ChatPayloadFactory
import com.talsazo.hrd.ui.commo.chat.viewmodel.ChatRoomViewModel
import com.talsazo.hrd.ui.commo.chat.viewmodel.ChatViewModel
import com.talsazo.hrd.ui.commo.chat.viewmodel.ChatViewModel2
import com.talsazo.hrd.ui.commo.chat.viewmodel.SharedMessageViewModel
import com.talsazo.hrd.ui.commo.dialog.ChoiceDialog
import com.talsazo.hrd.ui.commo.dialog.ConfirmDialog
import com.talsazo.hrd.ui.commo.dialog.MessageActionDialog
import com.talsazo.hrd.ui.commo.dialog.MessageMenuDialog
import com.talsazo.hrd.ui.commo.dialog.PopupHelper
import com.talsazo.hrd.ui.commo.enroll.EnrollActivity
import com.talsazo.hrd.ui.commo.forward.ForwardActivity
import com.talsazo.hrd.ui.commo.keyboard.KeyboardViewModel
import com.talsazo.hrd.ui.commo.keyboard.SpacialKeyboard
import com.talsazo.hrd.ui.commo.mention.MentionDialog
import com.talsazo.hrd.ui.commo.mention.MentionProfileDialog
import com.talsazo.hrd.ui.commo.mention.ProfileDialog
import com.talsazo.hrd.ui.commo.mention.adapter.MentionAdapter
import com.talsazo.hrd.ui.commo.mention.adapter.MentionSegmentAdapter
import com.talsazo.hrd.ui.commo.mention.adapter.MentionSuggestionAdapter
import com.talsazo.hrd.ui.commo.preview.PreviewActivity
import com.talsazo.hrd.ui.commo.reaction.custom.CustomReactionActivity
import com.talsazo.hrd.ui.commo.reaction.dialog.ReactionListDialog
import com.talsazo.hrd.ui.commo.reaction.dialog.ReactionPickerDialog
import com.talsazo.hrd.ui.commo.read.ReadStatusDialog
import com.talsazo.hrd.util.ChatTextUtils
import com.talsazo.hrd.util.FileTypeHelper
import com.talsazo.hrd.util.PermissionHelper
import com.talsazo.hrd.util.PermissionUtil
import com.talsazo.hrd.util.SizeUtil
import com.talsazo.socket.model.SocketInboundPayload
import com.talsazo.socket.model.message.ExternalPayload
import com.talsazo.socket.model.message.JoinMessagePayload
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageRefType
import com.talsazo.socket.model.message.MessageStatus
import com.talsazo.socket.model.message.MessageTransaction
import com.talsazo.socket.model.message.MessageTransactionPayload
import com.talsazo.socket.model.message.MessageTransactionSocketPayload
import com.talsazo.socket.model.message.MessageType
import com.talsazo.socket.model.message.ReadOutboundPayload
import com.talsazo.socket.model.receiver.ActionType
import com.talsazo.socket.model.room.InitialRoom
import com.talsazo.socket.model.room.PinMessagePayload
import app.config.ConfigStore as AppConfig
import databinding.ChatFragmentBinding
import databinding.LayoutRemoveMenuBinding
import databinding.LayoutSeenAtBinding
import databinding.LayoutUnsendInfoBinding
import emoji.EmojiPicker
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.g1_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import dictionary.Dictionary as StringProvider
import dictionary.Dictionary as LocalizeManager
import navigation.AppNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import roomevent.RoomEventViewModel

/**
 * The fields below are plain mutable state read by the listeners, launchers and coroutines in this
 * class. The view models are obtained through Koin, viewModels or activityViewModels, so they
 * outlive a configuration change, while these fields are rebuilt with the fragment.
 */
class ChatFragment: BaseFragment<FragmentChatBinding>() {

    /**
     * Guards onHeaderClick: a tap on the list header opens the room info screen only while this is
     * true.
     */
    private var isRoomInfoEnabled = false

    /**
     * Rewritten on every scroll event in setupViews. It is true when the list cannot scroll
     * further down, that is, when the newest row is fully on screen.
     */
    private var atBottom: Boolean = false

    /**
     * Set when a sticker or GIF payload is built, and when sent text contains at least one
     * mention. The next list update in updateMessages then reselects the special keyboard tab and
     * clears the flag.
     */
    private var hasMentionInput = false

    /**
     * Set to true just before navigating to the room detail screen, from either the menu icon or
     * the room header.
     */
    private var isHidden = false

    private var initialLoaded = false

    /**
     * True while the pinned-message list panel is shown (showPinPanel sets it). It hides the pin
     * thumbnail in updatePinTab and allows the unpin-all row. It also keeps the divider visibility
     * untouched in updatePinHeader, and makes onResume reopen the panel.
     */
    private var isPinDetailsHidden = false

    /**
     * The message whose reply quote was tapped in onReplyRefClick. replyPayload holds the quoted
     * message, so together the two record both ends of the jump.
     */
    private var backToReplyPayload: MessagePayload? = null

    /**
     * While true, long-press opens the PIN_PAGE menu, reply taps on list items are ignored, and
     * content cards do not navigate.
     */
    private var isPinListMode = false

    private var editingMessage: MessagePayload? = null

    /**
     * Raised by the onReplyClicked listener right before it toggles the special keyboard.
     */
    private var attachRequested: Boolean = false

    private var isAutoScrollPending = false

    /**
     * Taken from the activity's IS_UNREAD extra in initViews. It makes handleRoomInfo load a
     * "middle" page around the last read time instead of an "up" page. It also makes
     * updateMessages jump to the row after the last read message instead of scrolling to the
     * bottom.
     */
    private var hasPendingScroll = false

    /**
     * Reference to the message being replied to. It is built in bindReplyPreview, attached to text
     * payloads and socket sends while set, and cleared by hideReplyView.
     */
    private var replyRef: MessagePayload.MessageRefPayload? = null

    /**
     * Set by showStickyMessage to the inverse of isInputFocused when a sticky new-message banner
     * arrives.
     */
    private var autoScroll = false

    /**
     * A sticker waiting in the preview bar. With sticker preview enabled, the first pick only
     * stores it here, and picking an equal sticker again sends it. clearPreview resets it when
     * asked to drop the saved files.
     */
    private var pendingSticker: StickerModel? = null

    /**
     * The GIF counterpart of pendingSticker. It has the same two-tap preview rule, and gifCallback
     * clears pendingSticker when it sets this one.
     */
    private var pendingGif: GIFModel? = null

    private var isLoadingMore = false

    /**
     * Adapter index of the row a jump is aiming at. It is null when the target is not in the
     * loaded list, which makes scrollToMessage load a page around the target instead.
     */
    private var pendingIndex: Int? = null

    /**
     * The message a jump should land on. updateMessages searches for its id when resolving a reply
     * jump.
     */
    private var replyPayload: MessagePayload? = null

    /**
     * When true, forwardLink sends the link result straight to ForwardActivity and then resets the
     * flag, instead of queuing the message in this room.
     */
    private var isBlocked = false

    /**
     * Tracks whether the special keyboard fills the input area; onToggleExpand reads it to choose
     * between onExpand and onCollapse.
     */
    private var isKeyboardExpanded = false

    /**
     * Read by showStickyMessage and by the list's layout-change listener, which scrolls to the
     * last item only while the input has focus.
     */
    private var isInputFocused = false

    private var isBottomSheetOpen = false

    private var isHighlighting = false

    /**
     * True while the special keyboard is shown (showSpecialKeyboard sets it, hideSpecialKeyboard
     * clears it). The back-press callback closes the keyboard first while this is true.
     * mentionCallBack also raises it for the duration of its text replacement.
     */
    private var isEditMode = false

    private var mentionQueryLength = 0

    /**
     * True between the start of a forward and the moment ForwardActivity is opened. For text with
     * URLs it stays true while the link preview is fetched.
     */
    private var isForwarding = false

    private val chatViewModel: ChatViewModel by viewModel()

    private val messageViewModel: ChatMessageViewModel by viewModel()

    private val sharedMessageViewModel: SharedMessageViewModel by viewModel()

    private val keyboardViewModel: KeyboardViewModel by viewModel()

    private val localizeManager: LocalizeManager by inject()

    private val preferences: AppPreferences by inject()

    private val appNavigator: AppNavigator by inject()

    /**
     * Starts true. It is passed to the message merge in updateMessages, and while a scroll is
     * pending, updateMoveSection resubmits the current message flow.
     */
    private var hasUnreadMessages = true

    /**
     * Index of the "@" that began the current mention query; -1 means no mention is being typed.
     */
    private var mentionStartIndex = -1

    /**
     * Character ranges of the mentions inside the input text. They are shifted whenever text
     * before them changes, and cleared once buildMessagePayloads has used them.
     */
    private val mentions: MutableList<MentionForSendMessageModel> = ArrayList()

    private var draftText = ""

    /**
     * Registered in onResume and removed in onPause, so at most one copy is attached to the view
     * tree while the fragment is resumed.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        handleGlobalLayout()
    }

    /**
     * Handles the picker result: a multi-pick arrives as clipData and is grouped by media kind,
     * while a single pick arrives as data and is uploaded alone. When an intent carries both
     * clipData and data, both branches run one after the other.
     */
    private val filePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // confirmFileUpload receives the item count, the total byte size, the upload
                // action and either a file name or null. The upload is passed as a lambda, so
                // nothing is uploaded until that method invokes it.
                val uploader = this::confirmFileUpload
                result.data?.let { data ->
                    data.clipData?.let { clip ->
                        val files = mutableMapOf<String, MutableList<FileChatModel.FileDescription>>()
                        // Sums file.length() for the items that converted to a file. For example,
                        // with three picked items where one fails, the count passed on is 3 but
                        // the size covers only two files.
                        var totalSize = 0L
                        for (i in 0 until clip.itemCount) {
                            val uri = clip.getItemAt(i).uri
                            // Items that cannot be copied to a local file are skipped without
                            // being added to any group.
                            val file = uri.toFile(requireContext()) ?: continue
                            when {
                                // JPEG and PNG items share the IMAGE key, so all picked images
                                // form one group. Each file gets its own random storage key under
                                // commo/messageGroup, keeping its extension, and no duration.
                                uri.isContentType(requireContext(), ContentType.JPEG.value, ContentType.PNG.value) -> {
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
                                // MP4 and MOV items share the VIDEO key and carry their duration
                                // read from the URI.
                                uri.isContentType(requireContext(), ContentType.MP4.value, ContentType.MOV.value) -> {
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
                                // MP3 items share the AUDIO key and also carry a duration.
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
                                    // Every other file gets a fresh random group key, so each
                                    // becomes a group of its own. For example, two PNGs and two
                                    // PDFs give three groups: IMAGE with two entries and two
                                    // single-entry groups.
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
                            // Counted after the when, so the total covers every kind of file that
                            // converted successfully.
                            totalSize += file.length()
                        }
                        // The lambda captures the finished map; uploadFileGroups receives it only
                        // when the uploader runs the lambda.
                        val message = { uploadFileGroups(files) }
                        uploader(clip.itemCount, totalSize, message, null)
                    }
                    data.data?.let { uri ->
                        uri.toFile(requireContext())?.let { file ->
                            val message = { uploadFile(uri, file) }
                            // A single pick always reports a count of 1 and passes the file's
                            // display name, unlike the multi-pick path, which passes null.
                            uploader(1, file.length(), message, uri.getFileName(requireContext()))
                        }
                    }
                    // Closes the extended attach section once a pick has been handled, but only if
                    // it was open.
                    if (enrollPending) toggleExtendedSection()
                }
            }
        }

    /**
     * Results from this launcher go to handleFileResult without any check here, so that method
     * must deal with cancelled results itself.
     */
    private val fileLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleFileResult(it)
        }

    /**
     * Receives the actions chosen in MessageMenuDialog. Actions that change server state (pin,
     * unpin, unsend) first go through a ConfirmDialog.
     */
    private val callbackHolder = object: MessageMenuDialog.Listener {
        override fun onCopyClick(text: String) {
            requireActivity().copyToClipboard(text)
        }

        override fun onForwardClick(message: MessagePayload) {
            forwardMessage(message)
        }

        // Opens the full reaction picker. A pick comes back through onReactionDialogListener and
        // ends in the same toggle used by quick reactions.
        override fun onReactionMoreClick(payload: MessagePayload?) {
            ReactionPickerDialog(payload, onReactionDialogListener)
                .show(
                    parentFragmentManager,
                    ReactionPickerDialog::class.java.name
                )
        }

        // Offers two ways to pin. The right button ("only me") calls pinMessageForMe and the left
        // button ("everyone") calls pinMessageForEveryone; closing the dialog pins nothing.
        override fun onPinClick(message: MessagePayload) {
            val title =
                localizeManager.getDict("chat_room_pin_warning_title")
            val detail =
                localizeManager.getDict("chat_room_pin_warning_messge")
            val leftButtonText =
                localizeManager.getDict("chat_room_pin_warning_pin_everyone")
            val rightButtonText =
                localizeManager.getDict("chat_room_pin_warning_pin_onlyme")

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

        // Passes the menu's index argument through to messageClickListener unchanged.
        override fun onReplyClick(message: MessagePayload, i2: Int) {
            messageClickListener(message, i2)
        }

        override fun onDismissed() { }

        // unpinMessage runs only from the left (confirm) button; the right button just closes the
        // dialog.
        override fun onUnpinClick(message: MessagePayload) {
            val title = localizeManager.getDict("chat_room_unpin_warning_title")
            val detail = localizeManager.getDict("chat_room_unpin_warning_messge")
            val leftButtonText = localizeManager.getDict("chat_confirm")
            val rightButtonText = localizeManager.getDict("chat_cancel")
            ConfirmDialog(
                title = title,
                detail = detail,
                rightButtonText = rightButtonText,
                leftButtonText = leftButtonText,
                buttonSize = ConfirmDialog.ButtonSize.WRAP,
                onPushLeftAction = { unpinMessage(message) }
            ).show(parentFragmentManager, ConfirmDialog::class.java.name)
        }

        // The warning text depends on isPinned(), so the user is told when unsending will also
        // affect a pin. The message itself is only sent after the three-minute check in
        // unsendMessage.
        override fun onUnsendClick(payload: MessagePayload?) {
            val title = localizeManager.getDict("chat_room_warning_unsend_title")
            val detail = if (payload?.isPinned() == true)
                localizeManager.getDict("chat_room_warning_unsend_detail_with_pin")
            else
                localizeManager.getDict("chat_room_warning_unsend_detail")
            val remark = localizeManager.getDict("chat_room_warning_unsend_remark")
            val leftButtonText = localizeManager.getDict("chat_confirm")
            val rightButtonText = localizeManager.getDict("chat_cancel")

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

        // Quick reactions from the menu use the same add-or-remove toggle as the reaction picker.
        override fun onReactClick(payload: MessagePayload?, emoji: String) {
            reactMessageSelectListener.invoke(payload, emoji)
        }

    }

    /**
     * Results from this launcher go to handleGalleryResult, which must deal with non-OK result
     * codes itself.
     */
    private val galleryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleGalleryResult(it)
        }

    /**
     * Handles taps on list rows. Nearly every callback first calls hideReactionToolTip, so an open
     * tooltip never stays on screen over the next dialog or screen.
     */
    private val chatItemListener = object : ChatAdapter.Listener {
        override fun onReplyClick(payload: MessagePayload?) {
            hideReactionToolTip()
            onAction()
            // Replying from the pin list is blocked; -1 is passed as the index because the tap did
            // not come from a specific menu position.
            if (payload != null && !isPinListMode) {
                messageClickListener(payload, -1)
            }
        }

        override fun onGoToMessageClick(payload: MessagePayload?) {
            hideReactionToolTip()
            // isMessageLoaded checks the message's creation time against what has been loaded. If
            // the message is not loaded, only an informational dialog is shown and nothing is
            // fetched.
            if (chatViewModel.getInputs().isMessageLoaded(payload?.getDatetimeCreate())) {
                scrollToMessage(payload)
            } else {
                val title = localizeManager.getDict("chat_room_warning_unable_find_title")
                val detail = localizeManager.getDict("chat_room_warning_unable_find_detail")
                val leftButtonText = localizeManager.getDict("chat_confirm")
                val rightButtonText = localizeManager.getDict("chat_close")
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
            // replyPayload and backToReplyPayload are set before the loaded check, so they change
            // even when the quoted message is not loaded and no scroll happens.
            replyPayload = payload?.getRef()?.getMessagePayload()
            backToReplyPayload = payload
            if (chatViewModel.getInputs().isMessageLoaded(replyPayload?.getDatetimeCreate())) {
                // Scrolls with no delay, and only then shows the button that lets the user return
                // to the message that held the quote.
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

        // Offers removal of a failed message through a balloon anchored to the tapped view, placed
        // where PopupHelper decides.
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
            popupBinding.tvMenu.text = localizeManager.getDict("chat_remove")
            // A tap on the balloon label leads to a confirm dialog; removeFailedMessage runs only
            // from its left button.
            popupBinding.root.setOnClickListener {
                balloon.H()
                val title = localizeManager.getDict("chat_room_warning_remove_title")
                val detail = localizeManager.getDict("chat_room_warning_remove_detail")
                val leftButtonText = localizeManager.getDict("chat_confirm")
                val rightButtonText = localizeManager.getDict("chat_cancel")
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

        // toValidUrl normalises the URL before the activity opens it.
        override fun onLinkClick(url: String) {
            hideReactionToolTip()
            onAction()
            requireActivity().openUrl(url.toValidUrl())
        }

        override fun onMentionClick(mention: MentionModel) {
            hideReactionToolTip()
            // The dialog is scoped to the current room id; choosing a person from it opens a
            // direct chat.
            MentionDialog(chatViewModel.getRoomId(), mention) { openDirectChat(it) }
                .show(parentFragmentManager, MentionDialog::class.java.name)
        }

        override fun onAccountClick(person: ExternalPayload.Account) {
            hideReactionToolTip()
            // No profile dialog for the user's own account; tapping one's own avatar does nothing.
            if (person.getAccountId() != preferences.getAccountId()) {
                ProfileDialog(person) { openDirectChat(it) }
                    .show(parentFragmentManager, ProfileDialog::class.java.name)
            }
        }

        override fun onMessageLongClick(model: MessageModel?, i2: Int) {
            // Long press does nothing for messages outside the loaded range. Otherwise the menu
            // type comes from the message type: text-like gets TEXT, media gets MEDIA, sticker and
            // GIF get REPLY_FORWARD, and files and activities get REPLY. Any other type, for
            // example Link or a room event, gets no menu.
            if (chatViewModel.getInputs().isMessageLoaded(model?.getPayload()?.getDatetimeCreate())) {
                hideReactionToolTip()
                onAction()
                if (model != null) {
                    // In pin list mode every message gets the PIN_PAGE menu, whatever its type.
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
                // Opens the preview at the first attachment. onMediaItemClick below opens it at
                // the tapped index instead.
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
            // Choosing an emoji in the list runs the same toggle: the current emoji is removed,
            // any other is added.
            ReactionListDialog(model) { emoji -> reactMessageSelectListener(model?.getPayload(), emoji) }
                .show(parentFragmentManager, ReactionListDialog::class.java.name)
        }

        override fun onReadStatusClick(view: View, message: MessageModel) {
            hideReactionToolTip()
            // In Person rooms a balloon shows when the other person read the message. The time
            // comes from the read-list entry whose account id equals the room person's id. Group
            // and Coordinators rooms open ReadStatusDialog instead, and other room types show
            // nothing.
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
                    .append(localizeManager.getDict("chat_room_seen_at_xx")).append(' ')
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
            if (!isPinListMode && payload != null) {
                // Navigation needs both a content type and a content id; if either is missing the
                // tap is ignored.
                val contentType = payload.getContentType() ?: return
                val contentId = payload.getContentId() ?: return
                ContentNavigator.openContent(appNavigator, requireActivity(), false, contentType, contentId)
            }
        }

        // Shows the send and unsend times of an unsent message as HH:mm, in a balloon placed on
        // the opposite side for the user's own messages.
        override fun onUnsentInfoClick(view: View, message: MessageModel) {
            hideReactionToolTip()
            val popupBinding = LayoutUnsendInfoBinding.inflate(requireActivity().layoutInflater)
            val orientation = if (message.isSelf()) l_2.START else l_2.END
            PopupHelper.showBalloon(
                requireActivity(),
                viewLifecycleOwner,
                view,
                popupBinding,
                orientation,
                marginRes = R.dimen.margin_4
            )
            val sentAt = message.getPayload()?.getPayload()?.getSendTimestamp()
                ?.toDate(true)
                ?.toFormattedString("HH:mm")
            val sent = StringBuilder()
                .append(localizeManager.getDict("chat_room_sent_xx")).append(' ')
                .append(sentAt).toString()
            val unsentBuilder = StringBuilder()
                .append(localizeManager.getDict("chat_room_unsent_xx")).append(' ')
            val unsentAt = message.getPayload()?.getPayload()?.getUnsendTimestamp()
                ?.toDate(true)
                ?.toFormattedString("HH:mm")
            val unsent = unsentBuilder.append(unsentAt).toString()
            popupBinding.tvSent.text = sent
            popupBinding.tvUnsent.text = unsent
        }

    }

    /**
     * ConcatAdapter shows its adapters in order: pendingChatAdapter rows first, then
     * chatAdapterLazy rows, then the loading row at the end.
     */
    private val loadMoreAdapter by lazy { LoadMoreAdapter() }

    private val loadingAdapter by lazy { LoadingAdapter() }

    private val concatAdapter by lazy {
        ConcatAdapter(
            pendingChatAdapter,
            chatAdapterLazy,
            loadingAdapter
        )
    }

    /**
     * Built lazily because it reads the room's group type from the view model, which must be set
     * before the list first touches it.
     */
    private val chatAdapterLazy by lazy {
        ChatAdapter(
            chatViewModel.getGroupType(),
            preferences,
            localizeManager,
            chatItemListener
        )
    }

    /**
     * The same adapter class, built with an extra constructor argument of 2 and otherwise
     * identical settings.
     */
    private val pendingChatAdapter by lazy {
        ChatAdapter(
            chatViewModel.getGroupType(),
            preferences,
            localizeManager,
            chatItemListener,
            2
        )
    }

    /**
     * Puts the fixed mention choices from MentionSegmentAdapter above the member list from
     * MentionAdapter; both report a choice through mentionCallBack.
     */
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
                // The cursor goes after "@", the name and the trailing space. In the example above
                // that is 3 + 4 + 2 = 9.
                val insetStart = (mentionStartIndex + it.getName().length + 2)
                text.replaceRange(mentionStartIndex, end, "@" + it.getName() + " ").toString() to insetStart
            }

            is MentionModel.All,
            is MentionModel.ContentProvider,
            is MentionModel.Instructor -> {
                // Group mentions use the localized singular label. The cursor offset uses the
                // label's length before capitalizeWords, so both strings must have the same length
                // for the cursor to land after the space.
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
            // after its start are moved right by the net inserted length. The new range is added
            // only after this loop, so it is never shifted by itself.
            if (rangeModel.getStart() > model.getStart()) continue
            // The shift is cursor minus end. In the example, 9 - 6 = 3, so an older mention at
            // 10..15 moves to 13..18.
            model.setStart((model.getStart() + (cursor - end)))
            model.setEnd((model.getEnd() + (cursor - end)))
        }
        mentions.add(rangeModel)

        hideReactionToolTip()

        binding.etMessage.run {
            // setText first, then applyMentionText to style the recorded ranges, then setSelection
            // last, because replacing the text resets the cursor.
            setText(value)
            applyMentionText()
            setSelection(cursor)
        }

        isEditMode = false
    }

    private val mentionAdapterLazy by lazy {
        MentionSegmentAdapter(localizeManager, mentionCallBack)
    }

    /**
     * Whenever its list changes, onMentionListChanged is called with the adapter.
     */
    private val mentionListAdapter by lazy {
        MentionAdapter(mentionCallBack).also { adapter ->
            adapter.setOnListChanged { onMentionListChanged(adapter) }
        }
    }

    /**
     * Reacts to the special keyboard's tabs and its expand control. Expand and collapse rewrite
     * the constraint heights of both the keyboard and the whole input block.
     */
    private val keyboardVisibilityListener = object: SpacialKeyboard.KeyboardListener {
        override fun onTabSelected(i2: Int) {
            onAction()
            // Tab 0 focuses the text field but keeps the system keyboard hidden, so only the
            // special keyboard is visible.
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

        // The message row is hidden and both heights become MATCH_CONSTRAINT, so the special
        // keyboard fills the space up to its constraints. clone() overwrites the set, so one
        // ConstraintSet can be reused for both layouts.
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

        // Undoes onExpand: the keyboard gets back its fixed spacial_keyboard_height, and the input
        // block wraps its content again.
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

    /**
     * Puts the emoji at the cursor. When the cursor is at the end it is appended; otherwise the
     * selection is replaced and the cursor moved after the emoji.
     */
    private val emojiListener = EmojiSelectionListener { emoji ->
        val binding = binding
        val emoticons = binding.etMessage
        val value = emoticons.text ?: return@EmojiSelectionListener
        val start = emoticons.selectionStart
        // Only selectionStart is compared with the length, so a cursor at the very end always
        // appends.
        if (start == value.length) {
            emoticons.append(emoji)
        } else {
            val end = emoticons.selectionEnd
            val before = value.substring(0, start)
            val after = value.substring(end)
            val emojiString = emoji.toString()
            val combined = before + emojiString + after
            emoticons.setText(combined)
            // The cursor moves by the emoji's UTF-16 length. For example, "ab|cd" with an emoji
            // made of two chars becomes "ab😀cd" with the cursor at 4.
            emoticons.setSelection(start + emojiString.length)
        }
    }

    /**
     * With the preview setting on, a sticker needs two picks: the first stores it and shows the
     * preview, and a pick equal to the stored one sends it. With the setting off, one pick sends.
     */
    private val stickerListener = object : SpacialKeyboard.StickerListener {
        override fun onOpen() {
            hideKeyboard()
            onAction()
        }

        override fun onStickerSelected(stickerModel: StickerModel) {
            hideKeyboard()
            // Clears the keyboard's own selection before deciding, so the same sticker can be
            // chosen again for the second tap.
            keyboardViewModel.clearSelection()
            when {
                preferences.isStickerPreviewEnabled() -> {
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

    /**
     * Same two-tap preview rule as stickers, driven by isGifPreviewEnabled.
     */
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
        // A null emoji from the picker is ignored; nothing is sent.
        override fun onReactionSelected(payload: MessagePayload?, s2: String?) {
            s2?.let { emoji -> reactMessageSelectListener.invoke(payload, emoji) }
        }

        override fun onCustomReactionClick() {
            CustomReactionActivity.start(requireActivity())
        }
    }

    /**
     * Starts a reply. On API 33 and above it runs at once; on older versions the media permissions
     * must be granted first, and a denial shows the permission dialog instead.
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

    /**
     * Messages handed to ForwardActivity as JSON. It is cleared at the start of every forward, so
     * it never holds more than the current batch.
     */
    private val selectedMessages = ArrayList<MessagePayload>()

    /**
     * Builds a fresh pending copy of the message: no id, a new local uuid, no reply ref and no
     * reaction, and a creation time stamped now. A Mention message is turned into plain Text with
     * the names filled in, and its external payload is dropped.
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
            // Non-text messages and text without URLs go straight to the forward screen. Text with
            // URLs first waits for fetchLinkPreview under the same local id, and isForwarding
            // stays true meanwhile.
            ForwardActivity.start(requireActivity(), Gson().toJson(selectedMessages))
            isForwarding = false
        } else {
            messageViewModel.getInputs().fetchLinkPreview(localId, text, urls)
        }
    }

    /**
     * Sends a pin request over the socket with the room id, message id and account id. The two
     * extra arguments are passed through as given by the caller.
     */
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
     * Returns the Job so a caller can cancel a delayed scroll. The scroll runs on lifecycleScope,
     * so it is dropped when the lifecycle ends.
     */
    private val recycleViewCallback: (Int, Long) -> Job = { position, delayMillis ->
        lifecycleScope.launch {
            delay(delayMillis)
            binding.rvMessage.scrollToPosition(position)
        }
    }

    /**
     * Toggles a reaction. If the message's current emoji equals the chosen one the method is
     * Remove, otherwise React. For example, tapping the emoji already on the message removes it,
     * and tapping a different one replaces the reaction.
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
            // Reached when more than 180000 ms have passed, while exactly 180000 ms is still
            // allowed. A missing creation time counts as 0, so it always lands here. The dialog
            // has a single OK button and no action.
            ConfirmDialog(
                title = localizeManager.getDict("chat_room_warning_unsend_title"),
                detail = localizeManager.getDict("chat_room_warning_unsend_detail_error"),
                leftButtonText = localizeManager.getDict("chat_ok"),
                rightButtonVisibility = View.GONE,
                buttonSize = ConfirmDialog.ButtonSize.WRAP
            ).show(parentFragmentManager, ConfirmDialog::class.java.name)
        } else {
            // The UnSend transaction carries only room id and message id; the list changes when
            // the resulting transaction comes back.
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
     * Marks an upload as running and shows the pending messages of group fid in the list right
     * away, passed with true as addMessages' second argument. A fid that is not in the map changes
     * only the two flags.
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

    /**
     * Sends the pending group fid over the socket and then drops it from the map. Local file URIs
     * are removed first, so only uploaded URLs and keys reach the server.
     */
    private val pendingSender: (String) -> ChatViewModel = { fid ->
        chatViewModel.apply {
            if (getPendingUploads().containsKey(fid)) {
                getPendingUploads()[fid]?.let { fileList ->
                    val list = ArrayList<MessagePayload>()
                    fileList.forEach { msg ->
                        val imageListMedia: MutableList<ExternalPayload.MediaListResponse>? =
                            if (msg.getPayload()?.getImageList() != null) ArrayList() else null

                        // The single-media original and thumbnail are cleared in place, which also
                        // changes the stored pending messages. Image-list entries below are copied
                        // with null URIs instead.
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

                        // imageList stays null when the message had none, and localUris is always
                        // dropped from the copy.
                        val payload = msg.getPayload()?.copy(
                            localUris = null,
                            imageList = imageListMedia
                        )

                        list += msg.copy(
                            payload = payload
                        )
                    }

                    // The reply ref is attached only while isReplying() holds, so a reply
                    // cancelled during the upload is sent without it.
                    val socketPayload = if (isReplying()) {
                        getSocketPayload(list, replyRef)
                    } else {
                        getSocketPayload(list, null)
                    }

                    sharedMessageViewModel.getSocketRepository().sendMessage(socketPayload)
                }
                // Removed only after the send, and only when the key was present, so an unknown
                // fid leaves the map unchanged.
                getPendingUploads().remove(fid)
            }
        }
    }

    private val appConfig: AppConfig by inject()

    /**
     * LazyThreadSafetyMode.NONE has no locking, so the first access must happen on one thread,
     * here the main thread.
     */
    private val chatAdapter: ChatAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ChatAdapter()
    }

    private var unreadCount = 0

    private var selectedIndex = 0

    private var isPinned = false

    private val mentionAdapter: MentionAdapter by lazy {
        // Gets the room members plus two callbacks, one for when a tag is chosen and one for when
        // mention mode should stop.
        MentionAdapter(getMemberList(), ::handleMentionSelectTags, ::stopMention)
    }

    private var selectedGif: GIFModel? = null

    private val mentionClickListener: (MentionModel) -> Unit = { mentionModel ->
        MentionProfileDialog(mentionModel).show(childFragmentManager, MentionProfileDialog::class.java.name)
    }

    /**
     * Builds a list of media item tuples from a [MessageModel].
     *
     * Each triple is:
     *  - first  : [Int?]  – [MessageType] value
     *  - second : [String?] – file name
     *  - third  : [Triple] of (URI, URL, key) of the thumbnail
     *
     * For [MessageType.Image], [MessageType.Video], and [MessageType.Audio] a single item is built
     * from the message payload. For [MessageType.ImageList] one image item is added per list entry.
     *
     * @param model The [MessageModel] whose payload contains the media data.
     * @return A (possibly empty) list of media descriptor triples.
     */
    private fun buildMediaItems(model: MessageModel) = mutableListOf<Triple<Int?, String?, Triple<Uri?, String?, String?>>>().apply {
        // Types other than Image, Video, Audio and ImageList fall to the empty branch, so the list
        // returned is empty.
        when (model.type) {
            MessageType.Image, MessageType.Video, MessageType.Audio -> {
                add(
                    Triple(
                        model.type.value,
                        model.payload?.payload?.fileName,
                        Triple(
                            model.payload?.payload?.media?.thumbnail?.uri,
                            model.payload?.payload?.media?.thumbnail?.url,
                            model.payload?.payload?.media?.thumbnail?.key,
                        ),
                    ),
                )
            }

            // Each image-list entry is tagged as a single Image and named after its thumbnail's
            // file name, unlike the single-media case, which uses the payload's file name.
            MessageType.ImageList -> {
                model.payload?.payload?.imageList?.forEach { imageData ->
                    add(
                        Triple(
                            MessageType.Image.value,
                            imageData.media?.thumbnail?.fileName,
                            Triple(
                                imageData.media?.thumbnail?.uri,
                                imageData.media?.thumbnail?.url,
                                imageData.media?.thumbnail?.key,
                            ),
                        ),
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * Wires up the pinned-message banner that appears at the top of the chat window.
     *
     * Applies theme styling, sets string labels from [stringProvider], and registers the
     * click listeners (scroll to pinned message, back, unpin, pin option).
     *
     * @return the unpin [ImageView] of the banner
     */
    private fun setupPinBar(): ImageView {
        binding.layoutPinMessage.setOnSafeClickListener {
            // While isMentionSuppressed is true, taps on the banner do nothing, so the list does
            // not scroll under the pin panel.
            if (isMentionSuppressed) return@setOnSafeClickListener
            scrollListener.scrollTo(chatViewModel.getPinnedMessage())
        }

        binding.tvPinTitle.apply {
            setThemeTextColor(appConfig.themeStyle)
            text = stringProvider.getDict("chat_room_pin_tab_title")
        }

        binding.tvPinLatest.setTextColorRes(R.color.global_color_neutral_grey_600)
        binding.tvPinCounter.apply {
            setTextColorRes(R.color.white)
            setThemeBackground(appConfig.themeStyle)
        }
        binding.bgPinCounter.setBackgroundColorRes(R.color.white)
        binding.ivBack.setOnSafeClickListener { requireActivity().onBackPressed() }

        binding.line.setThemeBackground(appConfig.themeStyle)
        binding.btnUnpin.run {
            setTextColorRes(R.color.white)
            setThemeBackground(appConfig.themeStyle)
            setOnSafeClickListener {
                val title = stringProvider.getDict("chat_room_unpin_warning_title")
                val detail = stringProvider.getDict("chat_room_unpin_warning_messge")
                val confirm = stringProvider.getDict("chat_confirm")
                val cancel = stringProvider.getDict("chat_cancel")
                // This unpin button always asks for confirmation first; unpinMessage runs from the
                // dialog's refreshCallback.
                ConfirmDialog(
                    title = title,
                    detail = detail,
                    cancelLabel = cancel,
                    confirmLabel = confirm,
                    sizeMode = ConfirmDialog.SizeMode.WRAP,
                    refreshCallback = { chatViewModel.unpinMessage() },
                ).show(parentFragmentManager, ConfirmDialog::class.java.name)
            }
        }

        binding.ivPinOption.apply {
            setThemeTint(appConfig.themeStyle)
            setOnSafeClickListener { forwardNfUpdate() }
        }

        // Returns the unpin icon after styling it and wiring its click handler.
        return binding.ivUnpin.apply {
            setThemeTint(appConfig.themeStyle)
            setOnSafeClickListener {
                val pinInfo = chatViewModel.getPinInfo()
                val messagePayload: MessagePayload? = chatViewModel.getPinnedMessage()
                val isHaveId = messagePayload?.datetimeCreate
                // The pinned message's creation time is passed to isExpired. Unpinning is offered
                // only when that returns true; otherwise the dialog just says the message cannot
                // be found.
                if (pinInfo.isExpired(isHaveId)) {
                    val title = stringProvider.getDict("chat_room_unpin_warning_title")
                    val detail = stringProvider.getDict("chat_room_unpin_warning_messge")
                    val confirm = stringProvider.getDict("chat_confirm")
                    val cancel = stringProvider.getDict("chat_cancel")
                    ConfirmDialog(
                        title = title,
                        detail = detail,
                        cancelLabel = cancel,
                        confirmLabel = confirm,
                        sizeMode = ConfirmDialog.SizeMode.WRAP,
                        refreshCallback = { chatViewModel.unpinMessage() },
                    ).show(parentFragmentManager, ConfirmDialog::class.java.name)
                } else {
                    // The pinned message could not be found: informational dialog without callback
                    val title = stringProvider.getDict("chat_room_warning_unable_find_title")
                    val detail = stringProvider.getDict("chat_room_warning_unable_find_detail")
                    val confirm = stringProvider.getDict("chat_confirm")
                    val cancel = stringProvider.getDict("chat_close")
                    ConfirmDialog(
                        title = title,
                        detail = detail,
                        cancelLabel = cancel,
                        confirmLabel = confirm,
                        sizeMode = ConfirmDialog.SizeMode.WRAP,
                    ).show(parentFragmentManager, ConfirmDialog::class.java.name)
                }
            }
        }
    }

    /**
     * Attaches click listeners to the sticker/GIF preview.
     *
     * Tapping the preview image sends the selected sticker and/or GIF.
     * The close button of the preview calls [closeMediaPreview] with its default argument.
     */
    private fun setupStickerButtons() {
        binding.ivMediaPreview.setOnSafeClickListener {
            // When both a sticker and a GIF are selected, both handlers run, sticker first.
            selectedSticker?.let(::onStickerSelected)
            selectedGif?.let(::onGifSelected)
        }
        binding.btnClosePreview.setOnClickListener { closeMediaPreview() }
    }

    // Builds the room-list preview text for a message; unknown types give an empty text.
    private fun getMessagePreview(payload: MessagePayload?): String {
        if (payload == null) return ""
        var preview = ""
        val ownerName = payload.owner?.name ?: ""
        // First space-separated word of the owner's name; for example "Ann Lee" gives "Ann", and a
        // missing owner gives "".
        val firstName = payload.owner?.name?.split(" ")?.firstOrNull() ?: ""
        when {
            // Own messages and other people's messages use different string keys, decided by
            // comparing the current omId with the owner's. The sender strings put the first name
            // into %s and the text into the literal "{1}".
            payload.type == MessageType.Text.value || payload.type == MessageType.Mention.value -> {
                val value = "${payload.value}"
                preview = if (getThemeStyle().getCurrentOmId() == payload.owner?.omId) {
                    String.format(getStringProvider().getString("chat_roomlist_msg_self_text"), value)
                } else {
                    String.format(
                        getStringProvider().getString("chat_roomlist_msg_sender_text"), firstName
                    ).replace("{1}", value)
                }
            }

            payload.type == MessageType.Emoji.value -> {
                val value = "${payload.value}"
                if (getThemeStyle().getCurrentOmId() == payload.owner?.omId) {
                    preview =
                        String.format(getStringProvider().getString("chat_roomlist_msg_self_emoji"), value)
                } else {
                    preview = String.format(
                        getStringProvider().getString("chat_roomlist_msg_sender_emoji"), firstName
                    ).replace("{1}",value)
                }
            }

            payload.type == MessageType.Sticker.value -> {
                if (getThemeStyle().getCurrentOmId() == payload.owner?.omId) {
                    preview = getStringProvider().getString("chat_roomlist_msg_self_sticker")
                } else {
                    preview = String.format(
                        getStringProvider().getString("chat_roomlist_msg_sender_sticker"), firstName
                    )
                }
            }

            payload.type == MessageType.GIF.value -> {
                if (getThemeStyle().getCurrentOmId() == payload.owner?.omId) {
                    preview = getStringProvider().getString("chat_roomlist_msg_self_gif")
                } else {
                    preview =
                        String.format(getStringProvider().getString("chat_roomlist_msg_sender_gif"), firstName)
                }
            }

            payload.type == MessageType.Image.value -> {
                if (getThemeStyle().getCurrentOmId() == payload.owner?.omId) {
                    preview = getStringProvider().getString("chat_roomlist_msg_self_image")
                } else {
                    preview = String.format(
                        getStringProvider().getString("chat_roomlist_msg_sender_image"), firstName
                    )
                }
            }

            payload.type == MessageType.Video.value -> {
                if (getThemeStyle().getCurrentOmId() == payload.owner?.omId) {
                    preview = getStringProvider().getString("chat_roomlist_msg_self_video")
                } else {
                    preview = String.format(
                        getStringProvider().getString("chat_roomlist_msg_sender_video"), firstName
                    )
                }
            }

            // A missing image list counts as 0 images, so the string still formats with "0".
            payload.type == MessageType.ImageList.value -> {
                val imageList = payload.payload?.imageList
                val imageNumber = imageList?.size ?: 0
                if (getThemeStyle().getCurrentOmId() == payload.owner?.omId) {
                    preview = String.format(
                        getStringProvider().getString("chat_roomlist_msg_self_images"),
                        imageNumber.toString()
                    )
                } else {
                    preview = String.format(
                        getStringProvider().getString("chat_roomlist_msg_sender_images"), firstName
                    ).replace("{1}",imageNumber.toString())
                }
            }

            payload.type == MessageType.Audio.value -> {
                if (getThemeStyle().getCurrentOmId() == payload.owner?.omId) {
                    preview = getStringProvider().getString("chat_roomlist_msg_self_audio")
                } else {
                    preview = String.format(
                        getStringProvider().getString("chat_roomlist_msg_sender_audio"), firstName
                    )
                }
            }

            payload.type == MessageType.Files.value -> {
                if (getThemeStyle().getCurrentOmId() == payload.owner?.omId) {
                    preview = getStringProvider().getString("chat_roomlist_msg_self_file")
                } else {
                    preview = String.format(
                        getStringProvider().getString("chat_roomlist_msg_sender_file"), firstName
                    )
                }
            }

            payload.type == MessageType.Link.value -> {
                val url = "${payload.payload?.url}"
                if (getThemeStyle().getCurrentOmId() == payload.owner?.omId) {
                    preview = String.format(getStringProvider().getString("chat_roomlist_msg_self_url"), url)
                } else {
                    preview = String.format(
                        getStringProvider().getString("chat_roomlist_msg_sender_url"), firstName
                    ).replace("{1}",url)
                }
            }

            payload.type == MessageType.MyActivity.value
                    || payload.type == MessageType.InitialActivity.value -> {
                if (getThemeStyle().getCurrentOmId() == payload.owner?.omId) {
                    preview = getStringProvider().getString("chat_roomlist_msg_self_activity")
                } else {
                    preview = String.format(
                        getStringProvider().getString("chat_roomlist_msg_sender_activity"), firstName
                    )
                }
            }

            // Four cases by who acted and who was added. Someone adding the user shows the adder's
            // name. The user adding someone shows the target's name, or a generic text if it is
            // missing. Others adding others show both names. When the user is both owner and
            // target the preview is empty.
            payload.type == MessageType.RoomJoin.value -> {
                val nameTarget = payload.payload?.target?.name ?: ""
                preview = if (getThemeStyle().getCurrentOmId() == payload.payload?.target?.omId
                    && getThemeStyle().getCurrentOmId() != payload.owner?.omId
                ) {
                    String.format(getStringProvider().getString("chat_roomlist_msg_self_add"), ownerName)
                } else if (getThemeStyle().getCurrentOmId() != payload.payload?.target?.omId
                    && getThemeStyle().getCurrentOmId() == payload.owner?.omId
                ) {
                    if (nameTarget.isNotEmpty()) {
                        String.format(
                            getStringProvider().getString("chat_roomlist_msg_sender_add_you"), nameTarget
                        )
                    } else {
                        getStringProvider().getString("chat_roomlist_msg_add_you")
                    }
                } else if (getThemeStyle().getCurrentOmId() != payload.payload?.target?.omId
                    && getThemeStyle().getCurrentOmId() != payload.owner?.omId
                ) {
                    if (nameTarget.isNotEmpty()) {
                        String.format(getStringProvider().getString("chat_roomlist_msg_sender_add"), nameTarget)
                            .replace("{1}",ownerName)
                    } else {
                        String.format(getStringProvider().getString("chat_roomlist_msg_add_xx"), ownerName)
                    }
                } else if (getThemeStyle().getCurrentOmId() != payload.payload?.target?.omId) {
                    String.format(getStringProvider().getString("chat_roomlist_msg_add_xx"), ownerName)
                } else ""
            }

            // The user being removed shows the remover's name. An owner equal to the target is the
            // leave case. Otherwise it shows both names, or only the owner's when the target name
            // is empty.
            payload.type == MessageType.RoomLeave.value -> {
                val nameTarget = payload.payload?.target?.name ?: ""
                preview = if (getThemeStyle().getCurrentOmId() == payload.payload?.target?.omId) {
                    String.format(getStringProvider().getString("chat_roomlist_msg_self_remove"), ownerName)
                } else if (payload.owner?.omId == payload.payload?.target?.omId) {
                    // The owner removed themselves, i.e. left the room.
                    String.format(getStringProvider().getString("chat_roomlist_msg_sender_leave"), nameTarget)
                } else if (nameTarget.isNotEmpty()) {
                    String.format(
                        getStringProvider().getString("chat_roomlist_msg_sender_remove"), nameTarget
                    ).replace("{1}",ownerName)
                } else {
                    String.format(getStringProvider().getString("chat_roomlist_msg_remove_xx"), ownerName)
                }
            }

            payload.type == MessageType.RoomJoinMultiple.value -> {
                // The count comes from senderIdList; a missing list gives "0".
                val imageNumber = payload.payload?.senderIdList?.size ?: 0
                preview = String.format(
                    getStringProvider().getString("chat_roomlist_msg_add_xx_learners"),
                    imageNumber.toString()
                )
            }

            payload.type == MessageType.RoomLeaveMultiple.value -> {
                val imageNumber = payload.payload?.senderIdList?.size ?: 0
                preview = String.format(
                    getStringProvider().getString("chat_roomlist_msg_remove_xx_learners"),
                    imageNumber.toString()
                )
            }

            payload.type == MessageType.Pin.value ||
                    payload.type == MessageType.Unpin.value -> {

                // Without the target message no branch assigns preview, so Pin and Unpin events
                // without it give "".
                val targetMsg = payload.payload?.messagePayload
                if (targetMsg != null) {
                    val messageType = targetMsg.type
                    // Text-like targets quote their value, files their file name, and activities
                    // their name. Media use a fixed label, and an unsent target shows the
                    // "unavailable" label.
                    val contents = when {
                        messageType == MessageType.Text.value -> {
                            targetMsg.value ?: ""
                        }

                        messageType == MessageType.Link.value -> {
                            targetMsg.value ?: ""
                        }

                        messageType == MessageType.Emoji.value -> {
                            targetMsg.value ?: ""
                        }

                        messageType == MessageType.Mention.value -> {
                            targetMsg.value ?: ""
                        }

                        messageType == MessageType.Image.value -> {
                            getStringProvider().getString("chat_room_msg_pin_image")
                        }

                        messageType == MessageType.ImageList.value -> {
                            getStringProvider().getString("chat_room_msg_pin_images")
                        }

                        messageType == MessageType.Video.value -> {
                            getStringProvider().getString("chat_room_msg_pin_video")
                        }

                        messageType == MessageType.Files.value -> {
                            targetMsg.payload?.fileName ?: ""
                        }

                        messageType == MessageType.MyActivity.value
                                || messageType == MessageType.InitialActivity.value -> {
                            targetMsg.payload?.name ?: ""
                        }

                        messageType == MessageType.Audio.value -> {
                            getStringProvider().getString("chat_room_msg_pin_voice")
                        }

                        messageType == MessageType.Sticker.value -> {
                            getStringProvider().getString("chat_room_msg_pin_sticker")
                        }

                        messageType == MessageType.GIF.value -> {
                            getStringProvider().getString("chat_room_msg_pin_gif")
                        }

                        messageType == MessageType.Unsend.value -> {
                            getStringProvider().getString("chat_room_reply_message_unavailable")
                        }

                        else -> ""
                    }

                    // The content is quoted either as "you pinned/unpinned" or with the owner's
                    // name in %s and the content in "{1}".
                    if (payload.type == MessageType.Pin.value) {
                        if (getThemeStyle().getCurrentOmId() == payload.owner?.omId) {
                            preview =
                                String.format(getStringProvider().getString("chat_room_msg_you_pin_xx"), contents)
                        } else {
                            preview = String.format(getStringProvider().getString("chat_room_msg_xx_pin_xx"), ownerName)
                                .replace("{1}",contents)
                        }
                    } else {
                        if (getThemeStyle().getCurrentOmId() == payload.owner?.omId) {
                            preview =
                                String.format(getStringProvider().getString("chat_room_msg_you_unpin_xx"), contents)
                        } else {
                            preview = String.format(getStringProvider().getString("chat_room_msg_xx_unpin_xx"), ownerName)
                                .replace("{1}",contents)
                        }
                    }
                }
            }

            payload.type == MessageType.Unsend.value -> {
                if (getThemeStyle().getCurrentOmId() == payload.owner?.omId) {
                    preview = getStringProvider().getString("chat_room_msg_you_unsent_message")
                } else {
                    preview = String.format(getStringProvider().getString("chat_room_msg_xx_unsent_message"),ownerName)
                }
            }

            payload.type == MessageType.RemovePin.value -> {
                if (getThemeStyle().getCurrentOmId() == payload.owner?.omId) {
                    preview = getStringProvider().getString("chat_room_msg_you_remove_pin")
                } else {
                    preview = String.format(getStringProvider().getString("chat_room_msg_xx_remove_pin"), ownerName)
                }
            }

        }
        // Types matched by no branch leave the initial empty string.
        return preview
    }

    /**
     * Scoped to the activity, so room events and the joined state are shared with other fragments
     * in the same activity.
     */
    private val dialogHelperLazy: Lazy<RoomEventViewModel> = activityViewModels()

    private var isReplyMode = false

    private val attachmentAdapterLazy = lazy { ChatAdapter(callbackHolder) }

    private var enrollPending = false

    /**
     * A no-op action that accepts a message and two nullable ints and ignores all three.
     */
    private val onItemAction: (MessagePayload, Int?, Int?) -> Unit = { _, _, _ -> }

    private var mentionModels: MutableList<MentionModel>? = null

    // Fills the header (avatar, title, subtitle, type badge and mute icon) for the current room type.
    private fun bindHeader(): ChatViewModel2 {
        // Returns the view model it read, so a caller can continue with it.
        val chatViewModel: ChatViewModel2 = getChatViewModel()

        val type = chatViewModel.getGroupType()

        when (type) {
            MessageGroupType.Person -> {
                binding.tvTitle.text = chatViewModel.getPerson()?.name ?: ""
                binding.tvDetail.text = chatViewModel.getPerson()?.position ?: ""
                binding.imgProfile.loadImage(
                    chatViewModel.getPerson()?.imageUrl,
                    chatViewModel.getPerson()?.imageKey,
                    R.drawable.thumb_user,
                    R.drawable.thumb_user,
                )
                // Person rooms always show the loaded photo, never the initials badge.
                binding.tvDefaultPic.isVisible = false

                chatViewModel.setContent(chatViewModel.getPerson()?.content)
            }

            MessageGroupType.Group -> {
                // Groups without an image URL show a badge with the first two letters of the group
                // name on a fixed colour; with a URL the photo is loaded and the badge hidden.
                if (!chatViewModel.getGroup()?.imageUrl.isNullOrEmpty()) {
                    binding.imgProfile.loadImage(
                        chatViewModel.getGroup()?.imageUrl,
                        chatViewModel.getGroup()?.imageKey,
                        R.drawable.thumb_user,
                        R.drawable.thumb_user,
                    )
                    binding.tvDefaultPic.isVisible = false
                } else {
                    binding.tvDefaultPic.isVisible = true
                    binding.tvDefaultPic.text = chatViewModel.getGroup()?.name?.extractFirstTwoLetters()
                    binding.imgProfile.setImageDrawable(null)
                    binding.imgProfile.setBackgroundColorUtil("#686DFB")
                    binding.tvDefaultPic.textColorUtil(R.color.white)
                }

                binding.tvTitle.text = chatViewModel.getGroup()?.name ?: ""
                binding.tvDetail.text =
                    String.format(
                        getStringProvider().getString("chat_room_group_members"),
                        (chatViewModel.getGroup()?.memberCount ?: 0).toString()
                    )
            }

            MessageGroupType.Enrollment -> {
                binding.tvDetail.isVisible = false
                binding.imgProfile.scaleType = ImageView.ScaleType.FIT_CENTER
                binding.imgProfile.shapeAppearanceModel = ShapeAppearanceModel()
                    .toBuilder()
                    .q(
                        CornerFamily.ROUNDED,
                        this.resources.getDimension(R.dimen.radius_8)
                    )
                    .build()
                // The type badge is shown only when the enrollment has a content type; its label
                // and tint both come from ContentUtils.
                chatViewModel.getEnrollment()?.contentType?.let { contentType ->
                    binding.tvType.isVisible = true
                    binding.tvType.text = ContentUtils.getContentTypeLabel(getStringProvider(), contentType)
                    val color = ContentUtils.getContentTypeColor(getThemeStyle(), contentType)
                    binding.tvType.setBackgroundTintUtil(color)
                }

                binding.imgBackground.isVisible = true
                binding.imgProfile.loadImage(
                    chatViewModel.getEnrollment()?.contentImage,
                    chatViewModel.getEnrollment()?.contentImage,
                )
                ContentUtils.loadBackgroundImage(
                    CoroutineScope(g1_2.a()),
                    requireContext(),
                    binding.imgBackground,
                    chatViewModel.getEnrollment()?.contentImage
                )

                binding.tvTitle.text = chatViewModel.getEnrollment()?.contentName ?: ""
            }

            MessageGroupType.Coordinator -> {
                binding.tvDefaultPic.isVisible = false
                binding.tvDetail.isVisible = false
                binding.imgProfile.loadImage(
                    chatViewModel.getCoordinator()?.imageUrl,
                    chatViewModel.getCoordinator()?.imageKey,
                )
                binding.tvType.isVisible = true

                // Coordinator rooms label the badge by role. For Normal coordinators the label
                // comes from the room sender's action type plus the coordinator name. For example,
                // an instructor sender named X gives "<instructors label> : X". Unknown roles give
                // an empty label.
                binding.tvType.text = when (chatViewModel.getCoordinator()?.actionType) {
                    ActionType.Normal -> {
                        // The role comes from the room's sender when the coordinator itself has none
                        when (chatViewModel.getRoomInfo()?.sender?.actionType) {
                            ActionType.ContentInstructor.value ->
                                getStringProvider().getString("chat_instructors") + " : " +
                                        chatViewModel.getRoomInfo()?.sender?.coordinatorName

                            ActionType.ContentProvider.value ->
                                getStringProvider().getString("chat_content_providers") + " : " +
                                        chatViewModel.getRoomInfo()?.sender?.coordinatorName

                            else -> ""
                        }
                    }

                    ActionType.ContentInstructor -> getStringProvider().getString("chat_instructors")
                    ActionType.ContentProvider -> getStringProvider().getString("chat_content_providers")
                    else -> ""
                }

                binding.tvType.setBackgroundTintUtil(getThemeStyle().getPrimaryColor())
                binding.tvTitle.text = chatViewModel.getCoordinator()?.name ?: ""

                // isInvisible keeps the view's space, so the layout does not shift when the
                // receiver's action type is not Normal.
                binding.imgCoordinator.isInvisible =
                    chatViewModel.getRoomInfo()?.receiver?.actionType != ActionType.Normal.value

                // The coordinator image is loaded only when the view is shown.
                if (!binding.imgCoordinator.isInvisible)
                    binding.imgCoordinator.loadImage(
                        chatViewModel.getRoomInfo()?.sender?.coordinatorImageUrl,
                        chatViewModel.getRoomInfo()?.sender?.coordinatorImage,
                    )

                chatViewModel.setContent(chatViewModel.getCoordinator()?.content)
            }

            else -> {}
        }

        // Mute icon at the end of the title follows the room's mute state
        val isMuted = chatViewModel.getRoomInfo()?.isMuted == true
        // The mute icon sits at the end of the title; when unmuted all four compound drawables are
        // cleared.
        if (isMuted) {
            binding
                .tvTitle
                .setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_chat_mute_fill,
                    0
                )
        } else {
            binding
                .tvTitle
                .setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
        }

        return chatViewModel
    }

    /**
     * Styles the toolbar, hides the three bell/mute icons, and routes both the menu icon and the
     * header to the room detail screen.
     */
    private fun setupToolbar(): ConstraintLayout {
        binding.layoutToolbar.setBackgroundColorRes(R.color.white)

        binding.tvTitle.textColorUtil(R.color.global_color_neutral_grey_900)
        binding.tvDetail.textColorUtil(R.color.global_color_neutral_grey_600)
        binding.imgBack.tintUtil(R.color.text_100)
        // Clears the special keyboard, extended section and pin panel flags before going back, so
        // a returning fragment does not restore them.
        binding.imgBack.setOnClickListener {
            isEditMode = false
            enrollPending = false
            isPinDetailsHidden = false
            requireActivity().onBackPressed()
        }

        // The three mute/bell icons start hidden and have empty click listeners.
        binding
            .imgNotMuted
            .isVisible = false

        binding
            .imgNotMuted
            .tintColorUtil(getThemeStyle().getPrimaryColor())

        binding
            .imgNotMuted
            .setOnClickListener { }

        binding
            .imgBell
            .isVisible = false

        binding
            .imgBell
            .tintColorUtil(getThemeStyle().getPrimaryColor())

        binding
            .imgBell
            .setOnClickListener { }

        binding
            .imgMuted
            .isVisible = false

        binding
            .imgMuted
            .tintColorUtil(getThemeStyle().getPrimaryColor())

        binding
            .imgMuted
            .setOnClickListener { }

        binding
            .imgMenu
            .isVisible = true

        binding
            .imgMenu
            .tintColorUtil(getThemeStyle().getPrimaryColor())

        // The menu icon and the room header reset the same flags, set isHidden, then navigate to
        // the same room detail destination.
        binding
            .imgMenu
            .onClick {
                isEditMode = false
                enrollPending = false
                isPinDetailsHidden = false
                isHidden = true

                navigate(R.id.action_chatFragment_to_roomDetailFragment2)
            }

        binding
            .layoutRoomHeader
            .onClick {
                isEditMode = false
                enrollPending = false
                isPinDetailsHidden = false
                isHidden = true

                navigate(R.id.action_chatFragment_to_roomDetailFragment2)
            }

        return binding.layoutRoomHeader
    }

    /**
     * Resolving the lazy here means the first call creates the shared activity-scoped view model.
     */
    private fun getRoomEventViewModel(): RoomEventViewModel = dialogHelperLazy.value

    private fun getChatAdapter(): ChatAdapter2 = chatAdapterLazy.value

    private fun getAttachmentAdapter(): ChatAdapter = attachmentAdapterLazy.value

    private var isListUpdating = false

    private var shouldScrollToBottom = false

    private var selectedMessage: MessagePayload? = null

    private var isSearching = false

    private var isFirstLoad = false

    private var savedPosition = 0

    private val chatViewModelLazy = viewModels<ChatViewModel2>()

    /**
     * With isPreview the GIF goes to the preview bar and any pending sticker is dropped. Without
     * it, a payload key is built and passed to onMessageForward and then onMessageQueued.
     */
    private val gifCallback = object : GifCallback {
        override fun invoke(gif: GIFModel, isPreview: Boolean) {
            if (isPreview) {
                // Show the GIF in the preview before sending
                pendingGif = gif
                pendingSticker = null
                showPreview()
            } else {
                val payload = buildLinkKeyDefault(gif = gif)
                onMessageForward.invoke(payload)
                onMessageQueued.invoke(payload)
            }
        }
    }

    private val itemCallback: ItemCallback = itemCallback()

    /**
     * Waits delayMs, then highlights the row and sets the new-message scroll flag, so the next
     * list update takes the new-message branch.
     */
    private val onJumpToMessage: (Int, Long) -> Job = { position, delayMs ->
        lifecycleScope.launch {
            // Wait for the given delay
            delay(timeMillis = delayMs)
            withContext(Dispatchers.Main) {
                // Highlight the message at the given position
                getChatAdapter().highlightMessage(position)
                getChatViewModel().setNewMessageScroll(true)
            }
        }
    }

    /**
     * The emoji argument is ignored; the message becomes replyPayload and the input gets focus.
     */
    private val onReactToMessage: (MessagePayload, String) -> Unit = { payload, _ ->
        replyPayload = payload
        binding.etMessage.requestFocus()
    }

    private val onMessageForward: (String) -> ChatViewModel2 = { _ ->
        getChatViewModel()
    }

    /**
     * Opens the room for the given key right away and returns chatViewModel2 for chaining.
     */
    private val onMessageQueued: (String) -> ChatViewModel2 =
        { roomKey -> chatViewModel2.apply { openRoomImmediate(roomKey) } }

    /**
     * Sizes the mention list before loading its data. Null paging data does nothing.
     */
    private fun handleMention(data: PagingData<MentionModel.Profile>?) {
        data?.let { paging ->
            lifecycleScope.launch {
                val sizeUtil = SizeUtil(requireContext())
                // Height of the mention list: 60 per selected mention, 48 per remaining slot of 4
                val desiredPx = sizeUtil.dpToPx(((mentionModels?.size ?: 0) * 60) + ((4 - (mentionModels?.size ?: 0)) * 48))
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.root)
                constraintSet.constrainHeight(binding.rvMention.id, desiredPx)
                constraintSet.applyTo(binding.root)
                getMentionAdapter().setItems(mentionModels)
                getMentionSuggestionAdapter().submitData(paging)
                binding.rvMention.u1(0)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateMessages(list: MutableList<MessageModel>?) {
        // A Coordinators room that is still loading sends an initial socket payload with no
        // messages, built from buildInitialRoom.
        if (getChatViewModel().messageGroupType() == MessageGroupType.Coordinators && getChatViewModel().isLoading()) {
            val initiatePayload = buildSocketPayload(listOf(), buildInitialRoom())
            getDialogHelper().roomEventRepository().send(initiatePayload)
        }
        val binding = binding
        // Show content only when data is available
        binding.rvChat.isVisible = list?.isNotEmpty() == true && !binding.rvPin.isVisible
        // Show or hide loading indicator
        binding.viewLoading.isVisible = list.isNullOrEmpty() && getChatViewModel().isLoading() && !binding.rvPin.isVisible
        // Non-null data always hides the loader, even when the list is empty, and is merged with
        // the user id and the unread flag before being shown.
        list?.let {
            // Hide loading when data is ready
            binding.viewLoading.isVisible = false
            val finalList = getMentionViewModel().messageHelper().merge(
                getSession().userId(),
                it,
                hasUnreadMessages
            )
            getChatAdapter2().setItems(finalList)
            // Scroll handling takes the first matching mode. The initial load scrolls to the
            // bottom unless an unread jump is pending. A new message scrolls only when
            // shouldScrollToBottom is true. A pending jump resolves a target row.
            if (getChatViewModel().isInitialScroll() && !hasPendingScroll) {
                getChatViewModel().setInitialScroll(false)
                getChatAdapter2().notifyDataSetChanged()
                scrollToLastPosition()
            } else if (getChatViewModel().isNewMessageScroll()) {
                getChatViewModel().setNewMessageScroll(false)
                getChatAdapter2().notifyDataSetChanged()
                if (shouldScrollToBottom) scrollToLastPosition()
            } else if (getChatViewModel().isJumpScrollPending()) {
                // Determine target position
                val targetPosition = if (hasPendingScroll) {
                    // Jump to the item after the last read message
                    finalList.firstOrNull {
                        // The jump target is the row after the last read message, or that row
                        // itself when it is last. For example, in 10 rows with the last read at
                        // index 4 the target is 5, and at index 9 it stays 9.
                        it.payload?.id == getChatViewModel().lastMessageId()
                    }?.let { item ->
                        val index = finalList.indexOf(item)
                        if (index + 1 < finalList.size) index + 1 else index
                    }
                } else {
                    // Jump to reply ID
                    finalList.firstOrNull { it.payload?.id == replyPayload?.id }?.let {
                        // A reply jump targets the row whose id equals replyPayload's id.
                        finalList.indexOf(it)
                    }
                }
                // Stored even when null, so pendingIndex always reflects the latest resolution.
                pendingIndex = targetPosition
                if (targetPosition != null) {
                    // Highlights after 800 ms. A target that is not found clears the jump flag, so
                    // later updates do not keep searching.
                    onJumpToMessage(targetPosition, 800L)
                } else {
                    // Reset if no target found
                    getChatViewModel().setJumpScrollPending(false)
                }
            }
            // Clean up state
            getChatAdapter().setItems(null)
            // Clears the two secondary adapters and the updating flag once the new list is
            // applied.
            getMentionAdapter2().setItems(null)
            isListUpdating = false
            // A send that set hasMentionInput triggers one keyboard tab reselect here, after which
            // the flag is cleared.
            if (hasMentionInput) {
                binding.viewSpacialKeyboard.reselectTab()
                hasMentionInput = false
            }
        }
    }

    /**
     * Opens the extended section. enrollPending is set before rotateSendIcon, so the icon turns 45
     * degrees, and camera and voice are disabled and greyed while it is open.
     */
    private fun showExtendedPanel() {
        val binding = binding
        this.enrollPending = true
        rotateSendIcon()
        // Disable input buttons
        binding.btnCamera.isEnabled = false
        binding.btnVoice.isEnabled = false
        // Close the special keyboard if it is open
        if (isEditMode) {
            hideSpecialKeyboard()
        }
        // Hide keyboard
        hideKeyboard(this)
        // Grey out the disabled buttons
        binding.btnCamera.setTintColorRes(R.color.global_color_neutral_grey_400)
        binding.btnVoice.setTintColorRes(R.color.global_color_neutral_grey_400)
        binding.viewExtended.root.isVisible = this.enrollPending
    }

    /**
     * Applies an incoming transaction to the repository. Null transactions and types other than
     * Feeling and Remove are ignored.
     */
    private fun handleTransaction(transaction: MessageTransaction?) {
        if (transaction == null) return
        when (transaction.transactionType) {
            MessageTransaction.TransactionType.Feeling.value -> {
                // Apply the reaction to the list item
                val senderModel = getChatViewModel().roomInfo()?.sender
                // Reactions need the room's sender; with none, the reaction is dropped.
                senderModel?.let { receiver ->
                    val featureUserIds = transaction.messageTransaction?.method
                    // React adds and Remove removes, keyed by the room sender; other methods do
                    // nothing.
                    when (featureUserIds) {
                        MessageTransactionPayload.Method.React.value -> {
                            getChatViewModel().chatRepository().addReaction(receiver, transaction)
                        }

                        MessageTransactionPayload.Method.Remove.value -> {
                            getChatViewModel().chatRepository().removeReaction(receiver, transaction)
                        }
                    }

                }
            }
            MessageTransaction.TransactionType.Remove.value -> {
                val userId = getSession().userId()
                // Remove is applied only for transactions made by the current user.
                if (transaction.omId == userId) {
                    getChatViewModel().chatRepository().removeMessage(transaction.refId)
                }
            }
        }
    }

    /**
     * Puts the input row back into its collapsed state: plus and camera visible, voice and
     * emoji-toggle hidden, one line, and send visible only when there is text.
     */
    private fun showInputButtons() {
        val binding = binding
        binding.btnPlus.isVisible = true
        binding.btnCamera.isVisible = true
        binding.btnVoice.isVisible = false
        binding.btnShowIcon.isVisible = false
        // Send button only when there is text to send
        binding.btnSend.isVisible = binding.etMessage.text.toString().isNotEmpty()
        binding.etMessage.setLines(1)
    }

    private fun forwardLink(data:LinkChatModel?) {
        // A null result does nothing. When isBlocked is set, the link messages go to the forward
        // screen and the return exits forwardLink, so nothing is queued in this room.
        data?.let { item ->
            if (isBlocked) {
                selectedMessages.addAll(buildSocketPayloadDefault(link = item))
                ForwardActivity.start(requireActivity(), Gson().toJson(selectedMessages))
                isBlocked = false
                return
            }
            // Otherwise the link is queued together with any pending sticker or GIF, under the
            // link's own fid.
            val payload = buildLinkKeyDefault(link = item, fid = item.fid, sticker = pendingSticker, gif = pendingGif)
            onMessageForward.invoke(payload)
            onMessageQueued.invoke(payload)
        }
    }

    /**
     * Shows the pending sticker or GIF in the preview bar, hides the reply view, and switches the
     * input row to send mode.
     */
    private fun showPreview() {
        val binding = binding
        // Hide the reply view
        hideReplyView()
        // Show preview layout
        binding.layoutPreview.isVisible = true
        pendingSticker?.let { item ->
            binding.imgPreview.loadImage(item.imageUrl, item.image)
        }
        pendingGif?.let { item ->
            binding.imgPreview.loadImage(item.imageUrl, item.image)
        }
        // Show the send button only
        showSendButtonOnly()
    }

    /**
     * updatePinTab runs at once, while the adapter refresh runs in a coroutine. With the panel
     * suppressed and no pins left, the panel closes after 400 ms.
     */
    private fun handlePinMessage(list: List<MessageModel>?) {
        list?.let { items ->
            lifecycleScope.launch {
                val userItems = getMentionViewModel().messageHelper().buildPinItems(getSession().userId(), items)
                getChatAdapter2().setItems(userItems)
                if (!isMentionSuppressed || items.isNotEmpty()) {
                    refreshPinPanel()
                } else {
                    delay(400L)
                    closePinPanel()
                }
            }
            updatePinTab()
        }
    }

    /**
     * Shows the pin list panel. It first closes the system keyboard, the special keyboard and the
     * extended section, then swaps the pin views in and the chat views out.
     */
    private fun showPinPanel() {
        val binding = binding
        this.isPinDetailsHidden = true
        // Hide keyboard
        hideKeyboard(this)
        if (isEditMode) toggleSpecialKeyboard()
        if (enrollPending) toggleExtendedSection()
        // Show pin panel
        binding.layoutUnpinAll.isVisible = checkMessagesDated()
        val pinViews = arrayOf(
            binding.rvPin,
            binding.btnPinBack,
            binding.tvTotalPin
        )
        pinViews.forEach { it.isVisible = true }
        val chatViews = arrayOf(
            binding.layoutHeader,
            binding.rvChat,
            binding.tvStatus,
            binding.tvTitle,
            binding.btnPinned,
            binding.tvName,
            binding.btnBack,
            binding.btnSticker,
            binding.imgAvatar,
            binding.viewEmpty.root
        )
        chatViews.forEach { it.isVisible = false }
    }

    /**
     * Only read payloads carrying readPayload are handled.
     */
    private fun handleReadReceipt(payload: ReadOutboundPayload?) {
        payload?.readPayload?.let { readPayload ->
            if (readPayload.senderId == getSession().userId()) {
                getChatViewModel().setReadMessageId(payload.latestReadMessageId ?: getChatViewModel().lastMessageId())
            }
            // Until messages are loaded, a read triggers a new-message scroll, marks the payload
            // read, and refreshes the room list.
            if (!getChatViewModel().isMessagesLoaded()) {
                getChatViewModel().setNewMessageScroll(true)
                getChatViewModel().chatRepository().markAsRead(readPayload)
                getDialogHelper().roomEventRepository().refreshRoomList()
            }
        }
    }

    /**
     * Opens the special keyboard. The extended section is closed first and the system keyboard
     * hidden, then the keyboard gets its providers and listeners and becomes visible.
     */
    private fun showSpecialKeyboard() {
        val binding = binding
        isEditMode = true
        binding.etMessage.requestFocus()
        if (enrollPending) {
            showDefaultInput()
        }
        hideKeyboard(this)
        binding.viewSpacialKeyboard.setup(
            getStringProvider(),
            getSession(),
            parentFragmentManager,
            lifecycle,
            emojiListener,
            gifCallback,
            gifListener,
            keyboardVisibilityListener
        )
        binding.viewSpacialKeyboard.isVisible = isEditMode
    }

    /**
     * Applies fetched room info. A null model does nothing.
     */
    private fun handleRoomInfo(model: RoomInfoModel?) {
        val chatViewModel = getChatViewModel()
        model?.let { roomInfo ->
            chatViewModel.setRoomId(roomInfo.id)
            when (chatViewModel.roomId()) {
                null -> {
                    chatViewModel.setMessageGroupId(roomInfo.messageGroupId)
                    getDialogHelper().roomEventRepository().enter(
                        chatViewModel.roomId(),
                        getSession().userId()
                    )
                }

                else -> chatViewModel.setMessageGroupId(roomInfo.messageGroupId)
            }
            // Joins the socket room only when the shared helper is not yet joined, so returning to
            // the screen does not join twice.
            if (!getDialogHelper().isJoined()) {
                // Join the room
                getDialogHelper().roomEventRepository()
                    .join(JoinMessagePayload(chatViewModel.roomId()))
            }
            // The first load joins the room, stores the read time, and loads a "middle" page
            // around it when an unread jump is pending, otherwise an "up" page. It then loads pins
            // and clears the flag so this runs once.
            if (chatViewModel.isMessagesLoaded()) {
                chatViewModel.chatRepository().joinRoom(getChatViewModel().roomId())
                getMentionViewModel().setDatetimeRead(roomInfo.datetimeRead)
                chatViewModel.setJumpScrollPending(hasPendingScroll)
                // Load messages around the last read position or upwards from the latest
                chatViewModel.chatRepository().loadMessages(hasPendingScroll, MessageRequest(
                    roomId = chatViewModel.roomId(),
                    req = if (hasPendingScroll) "middle" else "up",
                    d = if (hasPendingScroll) roomInfo.datetimeRead else null
                ))
                chatViewModel.chatRepository().loadPinMessages()
                chatViewModel.setMessagesLoaded(false)
            }
            lifecycleScope.launch { loadRoomStatus(chatViewModel) }
            getChatAdapter2().setClearHistory(roomInfo.datetimeClearHistory)
            getChatAdapter2().setActionType(ActionType.getByValue(roomInfo.sender?.actionType))
            chatViewModel.setRoomInfo(roomInfo)
            cancelNotification()
            applyReceiverInfo(roomInfo)
            // Room status is updated only for a primary session in a Person room with a known
            // action type; every other case returns from the let here.
            if (getSession().isSecondary() || chatViewModel.messageGroupType() != MessageGroupType.Person || chatViewModel.actionType() == null) return@let
            chatViewModel.chatRepository().updateRoomStatus(RoomStatusRequest(
                getSession().userId(),
                roomInfo.messageGroupId,
                chatViewModel.actionType()?.value
            ))
        }
    }

    private val chatViewModel2: ChatViewModel2 by viewModels()

    private var isSelected: Boolean = false

    private var editingPayload: MessagePayload? = null

    private var isMentionsVisible: Boolean = false

    private var isSearched: Boolean = false

    private var isPending: Boolean = false

    /**
     * Flips enrollPending, shows or hides the section to match, and returns the Job from
     * updateMoveSection.
     */
    private fun toggleExtendedLayout(): Job {
        enrollPending = !enrollPending
        if (enrollPending) {
            showExtendedPanel()
        } else {
            showDefaultInput()
        }
        return updateMoveSection()
    }

    /**
     * Restores the state that showExtendedPanel changed: flag cleared, icon unrotated, camera and
     * voice enabled and tinted dark grey, section hidden.
     */
    private fun showDefaultInput() {
        this.enrollPending = false
        rotateSendIcon()
        binding.btnCamera.setEnabled(true)
        binding.btnVoice.setEnabled(true)
        binding.btnCamera.setTintColor(getThemeStyle().dark_grey())
        binding.btnVoice.setTintColor(getThemeStyle().dark_grey())
        binding.viewExtended.root.isVisible = enrollPending
    }

    /**
     * Updates the go-to-bottom, sticky new-message and back-to-reply controls
     * once the message list has settled.
     */
    private fun updateMoveSection(): Job {
        val binding = this@ChatFragment.binding
        return lifecycleScope.launch {
            // Give the list time to lay out before reading its position
            delay(200)
            val layoutManager = this@ChatFragment.binding.chatMessageRoom.layoutManager as LinearLayoutManager
            val isAtBottom = layoutManager.q2() == chatAdapter.currentList.lastIndex
            setPinBarVisible(isAtBottom)
            // In an active room the sticky banner shows when no scroll is pending and the
            // go-to-bottom button is hidden. Otherwise the banner is hidden and the button shows
            // instead.
            if (isRoomActive()) {
                binding.tvStickyNewMessage.isVisible = !isScrollPending
                if (isScrollPending) {
                    setAutoScroll(false)
                }
                binding.btnGoToBottom.isVisible = false
            } else {
                binding.tvStickyNewMessage.isVisible = false
                binding.btnGoToBottom.isVisible = !isScrollPending
            }
            // The back-to-reply button is only hidden here, never shown, so it stays under the
            // control of onReplyRefClick.
            if (binding.btnGoBackToReply.visibility == View.VISIBLE) {
                binding.btnGoBackToReply.isVisible = !isScrollPending
            }

            // With unread messages and a pending scroll, pin mode is left and the current message
            // flow value is resubmitted.
            if (hasUnreadMessages && isScrollPending) {
                setPinMode(false)
                submitMessageList(chatViewModel2.messageFlow.value)
            }
        }
    }

    /**
     * A null sticky message changes nothing. Otherwise the banner shows the list preview text of
     * the message with pin styling.
     */
    private fun showStickyMessage(sticky: MessageModel?) {
        if (sticky != null) {
            autoScroll = !isInputFocused
            binding.tvStickyNewMessage.text = getMessagePreview(sticky.payload)
            binding.tvStickyNewMessage.applyPinStyle(sticky.payload)
            updateMoveSection()
        }
    }

    /**
     * Clears the stored unread count for the room and cancels the notification tagged with the
     * room key and id 0.
     */
    private fun cancelNotification() {
        val ROOM_KEY = chatViewModel2.getRoomKey()
        if (ROOM_KEY != null) {
            ROOM_KEY.toInt()
            FCMService.clearUnread(chatViewModel2.getRoomKey())
            val notificationManager = requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(chatViewModel2.getRoomKey().toString(), 0)
        }
    }

    /**
     * A null key does nothing.
     */
    private fun openRoom(roomKey: String?) {
        roomKey?.let { onMessageQueued(it) }
    }

    private fun setMentionsVisible(visible: Boolean) {
        isMentionsVisible = visible
        binding.rvMentions.isVisible = isMentionsVisible
    }

    /**
     * Switches the input row to send mode: send shows when there is text or a pending sticker, the
     * field grows from 1 to 5 lines, and an open extended section is closed.
     */
    private fun showSendButtonOnly() {
        binding.btnPlus.isVisible = false
        binding.btnCamera.isVisible = false
        binding.btnVoice.isVisible = false
        binding.btnShowIcon.isVisible = true
        binding.btnSend.isVisible = binding.chatInput.text.toString().length > 0 || pendingSticker != null
        binding.chatInput.minLines = 1
        binding.chatInput.maxLines = 5
        if (enrollPending) {
            toggleExtendedLayout()
        }
    }

    /**
     * The tab is visible only while a pin preview exists. The thumbnail is hidden first and shown
     * again only for types that have one, and only while the pin panel is closed.
     */
    private fun updatePinTab() {
        binding.layoutPinTab.isVisible = chatViewModel2.getPinPreview() != null
        val pin = chatViewModel2.getPinPreview()
        if (pin != null) {
            binding.imgPin.isVisible = false
            binding.imgPin.imageTintList = null
            when (MessageType.getByValue(pin.type)) {
                MessageType.Text,
                MessageType.Emoji,
                MessageType.Mention -> {
                    binding.tvPinLatest.text = pin.value ?: ""
                    val px = resources.getDimensionPixelSize(R.dimen.margin_4)
                    // Vertical padding of margin_4 applies to Text and Emoji only; Mention gets
                    // zero.
                    if (!(pin.type == MessageType.Emoji.value || pin.type == MessageType.Text.value)) {
                        binding.tvPinLatest.setPadding(
                            binding.tvPinLatest.paddingLeft,
                            0,
                            binding.tvPinLatest.paddingRight,
                            0
                        )
                    } else {
                        binding.tvPinLatest.setPadding(
                            binding.tvPinLatest.paddingLeft,
                            px,
                            binding.tvPinLatest.paddingRight,
                            px
                        )
                    }

                    binding.tvPinLatest.applyPinStyle(pin)
                }

                MessageType.Sticker -> {
                    binding.tvPinLatest.text = getStringProvider().getString("chat_room_msg_pin_sticker")
                    binding.imgPin.isVisible = !isPinDetailsHidden
                    binding.imgPin.loadUrlImage(pin.payload?.url, pin.payload?.key)
                }

                MessageType.GIF -> {
                    binding.tvPinLatest.text = getStringProvider().getString("chat_room_msg_pin_gif")
                    binding.imgPin.isVisible = !isPinDetailsHidden
                    binding.imgPin.loadUrlImage(pin.payload?.url, pin.payload?.key)
                }

                MessageType.Image -> {
                    binding.tvPinLatest.text = getStringProvider().getString("chat_room_msg_pin_image")
                    binding.imgPin.isVisible = !isPinDetailsHidden
                    binding.imgPin.loadUrlImage(pin.payload?.url, pin.payload?.key)
                }

                MessageType.ImageList -> {
                    val media = pin.payload?.imageList?.firstOrNull()
                    binding.tvPinLatest.text = getStringProvider().getString("chat_room_msg_pin_images")
                    binding.imgPin.isVisible = !isPinDetailsHidden
                    binding.imgPin.loadUrlImage(
                        media?.media?.thumbnail?.url,
                        media?.media?.thumbnail?.key
                    )
                }

                MessageType.Video -> {
                    binding.tvPinLatest.text = getStringProvider().getString("chat_room_msg_pin_video")
                    binding.imgPin.isVisible = !isPinDetailsHidden
                    binding.imgPin.loadVideoThumbnail(pin.payload?.url, pin.payload?.key)
                }

                MessageType.Files -> {
                    binding.tvPinLatest.text = pin.payload?.fileName
                    // Takes the part after the last dot. A name without a dot returns the whole
                    // name, and matching is case-sensitive, so "report" and "a.PDF" both get the
                    // generic icon.
                    val oTheType = pin.payload?.fileName?.substringAfterLast(".")
                    if (oTheType != null) {
                        when (oTheType) {
                            "ai" -> binding.imgPin.setImageResource(R.drawable.ic_ai_file)
                            "doc" -> binding.imgPin.setImageResource(R.drawable.ic_doc_file)
                            "pdf" -> binding.imgPin.setImageResource(R.drawable.ic_pdf_file)
                            "ppt" -> binding.imgPin.setImageResource(R.drawable.ic_ppt_file)
                            "psd" -> binding.imgPin.setImageResource(R.drawable.ic_psd_file)
                            "zip" -> binding.imgPin.setImageResource(R.drawable.ic_zip_file)
                            "docx" -> binding.imgPin.setImageResource(R.drawable.ic_doc_file)
                            "pptx" -> binding.imgPin.setImageResource(R.drawable.ic_ppt_file)
                            else -> binding.imgPin.setImageResource(R.drawable.ic_other_file)
                        }
                    } else {
                        binding.imgPin.setImageResource(R.drawable.ic_other_file)
                    }
                    binding.imgPin.setColor(R.color.global_color_neutral_grey_500)
                    binding.imgPin.isVisible = !isPinDetailsHidden
                }

                // Audio pins show only the label; the thumbnail stays hidden.
                MessageType.Audio -> binding.tvPinLatest.text =
                    getStringProvider().getString("chat_room_msg_pin_voice")

                MessageType.MyActivity,
                MessageType.InitialActivity -> {
                    binding.tvPinLatest.text = pin.payload?.name
                    binding.imgPin.isVisible = !isPinDetailsHidden
                    binding.imgPin.loadUrlImage(
                        pin.payload?.media?.thumbnail?.url,
                        pin.payload?.media?.thumbnail?.url
                    )
                }

                else -> {}
            }
        }

        // Unpin-all needs both all messages dated and the pin panel open.
        binding.layoutUnpinAll.isVisible = checkMessagesDated() && isPinDetailsHidden
    }

    private fun updatePinHeader() {
        // The count shows in the header, the title and the unpin-all text.
        val pinnedCount = chatViewModel2.getPinMessages().getItems().size
        binding.chatPinPageName.text = pinnedCount.toString()
        binding.chatPinPageTitle.text =
            String.format(getStringProvider().getString("chat_room_pin_page_title"), pinnedCount.toString())
        binding.roomUnpinAll.text =
            String.format(getStringProvider().getString("chat_room_unpin_all_xx_messages"), pinnedCount.toString())
        // Dividers and the count appear only with more than one pin, and are left unchanged while
        // the pin panel is open.
        if (!isPinDetailsHidden) {
            listOf<View>(binding.divider1, binding.divider2, binding.chatPinPageName).forEach { view ->
                view.isVisible = pinnedCount > 1
            }
        }
    }

    /**
     * removeFileSave defaults to true; passing false keeps the pending sticker and GIF, as
     * buildMessagePayloads does for isKeepDraft.
     */
    private fun clearPreview(removeFileSave: Boolean = true) {
        binding.layoutPreview.isVisible = false
        binding.chatPreviewThumbnailSticker.setImageDrawable(null)
        if (removeFileSave) {
            pendingSticker = null
            pendingGif = null
        }
        showTextInput()
    }

    private var isAttachmentVisible = false

    private var isSpecialKeyboardVisible = false

    private var isPinListVisible = false

    private var skipKeyboardCheck = false

    private var isReplyPending: Boolean = false

    private var lastVisibleIndex = 0

    private lateinit var mentionListener: (MentionModel) -> Unit

    /**
     * Checked with isInitialized before use, since it may not have been assigned when the keyboard
     * closes.
     */
    private lateinit var backPressedCallback: OnBackPressedCallback

    private lateinit var onUnsendMessage: (MessagePayload) -> Unit

    /**
     * Rebuilds the cached room model from the receiver. A missing receiver returns before
     * rebinding the header.
     */
    private fun updateRoomInfo(model: RoomInfoModel) {
        val receiver = model.receiver ?: return
        val viewModel = chatViewModel
        when (viewModel.groupType) {
            MessageGroupType.Person -> {
                // An existing person is copied with the receiver's fields; otherwise a new one is
                // created from the same fields.
                viewModel.person = viewModel.person?.copy(
                    receiver.omId, receiver.name, receiver.url, receiver.key,
                    receiver.positionName, receiver.email, receiver.phoneNumber, receiver.organizationName
                ) ?: PersonModel(
                    receiver.omId, receiver.name, receiver.url, receiver.key,
                    receiver.positionName, receiver.email, receiver.phoneNumber, receiver.organizationName
                )
            }
            MessageGroupType.Group -> {
                // Groups are rebuilt with an empty member list and a member count of 0 when the
                // model has none.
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
        bindRoomHeader()
    }

    /**
     * unreadCount is set to -1 rather than 0, together with hiding mentions and resetting the last
     * visible index.
     */
    private fun resetPinState(){
        setMentionsVisible(false)
        unreadCount = -1
        lastVisibleIndex = 0
    }

    /**
     * Returns null for a null payload and Unit otherwise. It fills the reply bar with who is being
     * answered and a short preview by message type.
     */
    private fun bindReplyPreview(payload: MessagePayload?): Unit? = payload?.let {
        binding.layoutReply.apply {
            root.isVisible = true
            tvTitle.text = if (payload.owner?.omId == themeStyle.userOmId){
                stringResources.get("chat_room_reply_to_youself")
            }else{
                stringResources.get("chat_room_reply_to_xx").format(payload.owner?.name)
            }

            // The ref is assigned before the type is checked; types that end in hideReplyView
            // clear it again.
            replyRef = mentionViewModel.refFactory.createRef(
                MessageRefType.Reply, payload
            )
            btnClose.setOnSafeClick {
                hideReplyView()
            }

            // The close button is shown only when the theme's showAvatar is set.
            btnClose.setVisibleIf( themeStyle.showAvatar)

            val messageType = MessageType.getByValue(it.type)

            when(messageType){
                MessageType.Text, MessageType.Emoji, MessageType.Mention -> {
                    val padding = resources.getDimensionPixelSize(R.dimen.margin_4)

                    // As in the pin tab, Text and Emoji get margin_4 top and bottom padding, and
                    // Mention gets none.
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
                // Files and audio show only the file name, with no image.
                MessageType.Files, MessageType.Audio -> {
                    tvDesc.text = it.payload?.fileName

                }
                MessageType.MyActivity, MessageType.InitialActivity -> {
                    imgDetail.isVisible = true
                    imgDetail.loadImage(it.payload?.media?.thumbnail?.url,it.payload?.media?.thumbnail?.url)
                    tvDesc.text = it.payload?.name

                }
                else -> {
                    // Unsupported types close the bar, which also clears replyRef set above.
                    hideReplyView()
                }

            }
        }
        Unit
    }

    /**
     * Undoes showPinPanel's view swap and then refreshes the pin header.
     */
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
     * Flips the keyboard flag. Closing also removes the back callback if it was assigned, hides
     * the panel and raises the system keyboard. Returns the Job from updateInputLayout.
     */
    private fun toggleSpecialKeyboard(): Job = with(binding) {
        isSpecialKeyboardVisible = !isSpecialKeyboardVisible
        if (isSpecialKeyboardVisible) {
            showSpecialKeyboard()
        } else {
            if (::backPressedCallback.isInitialized) backPressedCallback.remove()
            hideSpecialKeyboard()
            showSoftKeyboard()
        }
        updateInputLayout()
    }

    private fun hideSpecialKeyboard() {
        with(binding) {
            isSpecialKeyboardVisible = false
            isEditMode = false
            viewSpacialKeyboard.isVisible = isSpecialKeyboardVisible
        }
    }

    /**
     * True only when every stored message passes isDated; an empty store also gives true.
     */
    private fun checkMessagesDated(): Boolean{
        return !chatViewModel.messageStore.messages.any {
            !chatViewModel.messageStore.isDated(it.payload?.datetimeCreate)
        }
    }

    /**
     * Compares the window's visible height with the root height to tell whether the system
     * keyboard is open.
     */
    private fun onRootLayoutChanged() {
        val rect = Rect()
        binding.root.getWindowVisibleDisplayFrame(rect)
        // The soft keyboard counts as open when it covers more than 400px of the window
        if (binding.root.rootView.height - (rect.bottom - rect.top) > 400 && !skipKeyboardCheck) {
            // An open system keyboard closes the special keyboard and the attachment panel, so
            // only one input surface is shown.
            if (isSpecialKeyboardVisible && binding.viewSpacialKeyboard.isOpen()) {
                toggleSpecialKeyboard()
            }
            if (isAttachmentVisible) {
                hideAttachmentPanel()
            }
        } else if (skipKeyboardCheck) {
            // skipKeyboardCheck skips exactly one layout pass and is cleared here.
            skipKeyboardCheck = false
        }
    }

    /**
     * Describes the room to create on the first send. For example, a Person room gives member
     * [personId], or an empty list when there is no person.
     */
    private fun buildInitialRoom(): InitialRoom {

        // Group members without an id are dropped by mapNotNull.
        val members = if (chatViewModel.groupType == MessageGroupType.Group){
            chatViewModel.group?.member?.mapNotNull { it.id }

        }else{
            listOf(chatViewModel.person?.id).mapNotNull { it }
        } ?: emptyList()

        // The type falls back to Person. actionType is sent only for Person rooms and the
        // coordinator only for Coordinators rooms.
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

    private var _enrollPending = false

    private val _mentions = mutableListOf<MentionForSendMessageModel>()

    private var isKeyboardShown = false

    private val _galleryLauncher: ActivityResultLauncher<Intent> = galleryLauncher

    private val _fileLauncher: ActivityResultLauncher<Intent> = fileLauncher

    /**
     * Builds payloads in a fixed order: initial activity, text, files, links, enrollments,
     * sticker, GIF. It then clears the enrollment, reply, preview and mention lists. replyRef is
     * read before hideReplyView clears it.
     */
    private fun buildMessagePayloads(
        text: String? = null,
        files: List<FileChatModel>? = null,
        link: LinkChatModel? = null,
        enrolls: List<EnrollChatModel>? = null,
        isKeepDraft: Boolean = false,
        emojiOnly: Boolean = false,
        sticker: StickerModel? = null,
        gif: GIFModel? = null,
        mentions: List<MentionForSendMessageModel>? = null,
    ): List<MessagePayload> {
        val payloads = mutableListOf<MessagePayload>()

        // When an enrollment is set, an InitialActivity message is placed before everything else.
        _chatViewModel.getEnrollment()?.let { enroll ->
            val external = _mentionViewModel.getPayloadFactory().createExternal(
                type = MessageType.InitialActivity,
                enrollmentModel = enroll,
                roomName = _chatViewModel.getRoomName(),
                roomImage = _chatViewModel.getRoomImage(),
            )
            external?.let {
                payloads.add(
                    _mentionViewModel.getPayloadFactory().createMessage(
                        user = _chatViewModel.getUser(),
                        type = MessageType.InitialActivity,
                        external = it
                    )
                )
            }
        }

        text?.let {
            payloads.add(
                if (mentions.isNullOrEmpty()) {
                    _mentionViewModel.getPayloadFactory().createTextMessage(
                        user = _chatViewModel.getUser(),
                        type = if (emojiOnly) MessageType.Emoji else MessageType.Text,
                        message = text,
                        external = null,
                        replyMessageRef = replyRef
                    )
                } else {
                    val external = _mentionViewModel.getPayloadFactory().createExternal(
                        type = MessageType.Mention,
                        mentions = mentions
                    )
                    val revised = _mentionViewModel.getPayloadFactory().formatMentionText(text, mentions)
                    _mentionViewModel.getPayloadFactory().createTextMessage(
                        user = _chatViewModel.getUser(),
                        type = MessageType.Mention,
                        message = revised,
                        external = external,
                        replyMessageRef = replyRef
                    )
                }
            )
        }

        files?.let {
            payloads.addAll(
                files.mapNotNull {
                    val external = _mentionViewModel.getPayloadFactory().createExternal(
                        type = it.type,
                        file = it
                    )
                    external?.let { ext ->
                        _mentionViewModel.getPayloadFactory().createMessage(
                            user = _chatViewModel.getUser(),
                            type = it.type,
                            external = ext
                        )
                    }
                }
            )
        }

        link?.let {
            payloads.addAll(
                link.openGraphResult.mapNotNull {
                    val external = _mentionViewModel.getPayloadFactory().createExternal(
                        type = link.type,
                        link = it,
                    )
                    external?.let { ext ->
                        _mentionViewModel.getPayloadFactory().createMessage(
                            user = _chatViewModel.getUser(),
                            type = link.type,
                            external = ext
                        )
                    }
                }
            )
        }

        enrolls?.let {
            payloads.addAll(
                enrolls.mapNotNull {
                    val external = _mentionViewModel.getPayloadFactory().createExternal(
                        type = MessageType.MyActivity,
                        activity = it
                    )
                    external?.let { ext ->
                        _mentionViewModel.getPayloadFactory().createMessage(
                            user = _chatViewModel.getUser(),
                            type = MessageType.MyActivity,
                            external = ext
                        )
                    }
                }
            )
        }

        sticker?.let { sticker ->
            val external = _mentionViewModel.getPayloadFactory().createExternal(
                type = MessageType.Sticker,
                sticker = sticker
            )
            external?.let {
                payloads.add(
                    _mentionViewModel.getPayloadFactory().createMessage(
                        user = _chatViewModel.getUser(),
                        type = MessageType.Sticker,
                        external = it
                    )
                )
            }
            // Set even when no sticker payload was created.
            hasMentionInput = true
        }

        gif?.let { gif ->
            val external = _mentionViewModel.getPayloadFactory().createExternal(
                type = MessageType.GIF,
                gif = gif
            )
            external?.let {
                payloads.add(
                    _mentionViewModel.getPayloadFactory().createMessage(
                        user = _chatViewModel.getUser(),
                        type = MessageType.GIF,
                        external = it
                    )
                )
            }
            hasMentionInput = true
        }

        clearEnrollment()
        hideReplyView()
        // isKeepDraft true keeps the pending sticker and GIF; false clears them.
        clearPreview(!isKeepDraft)

        // Both mention lists are cleared, so ranges never carry into the next message.
        _mentions.clear()
        this.mentions.clear()

        return payloads
    }

    private fun enqueuePayloads(
        text: String? = null,
        files: List<FileChatModel>? = null,
        linkChat: LinkChatModel? = null,
        enrollModel: List<EnrollChatModel>? = null,
        isKeepDraft: Boolean = false,
        groupId: String? = null,
        isEmoji: Boolean = false,
        sticker: StickerModel? = null,
        gif: GIFModel? = null,
        mentions: List<MentionForSendMessageModel>? = null,
    ): String {

        // Without groupId a fresh random key is used. An existing group with the same key gets the
        // new payloads appended, for example a second call with the same key adds to that list.
        val cid = groupId ?: UUID.randomUUID().toString()

        val group = _chatViewModel.getPendingPayloads()[cid]
        if (group != null) {
            group.addAll(
                buildMessagePayloads(
                    text,
                    files,
                    linkChat,
                    enrollModel,
                    isKeepDraft,
                    isEmoji,
                    sticker,
                    gif,
                    mentions
                )
            )
        } else {
            _chatViewModel.getPendingPayloads()[cid] = mutableListOf<MessagePayload>().apply {
                addAll(
                    buildMessagePayloads(
                        text,
                        files,
                        linkChat,
                        enrollModel,
                        isKeepDraft,
                        isEmoji,
                        sticker,
                        gif,
                        mentions
                    )
                )
            }
        }
        // The returned key identifies the group for the later send and upload steps.
        return cid
    }

    private fun buildSocketPayload(
        payloads: List<MessagePayload>,
        room: InitialRoom?,
    ): SocketInboundPayload {

        // Passing a room marks room creation as no longer pending and records the fid of the last
        // payload, or null for an empty list.
        room?.let {
            _chatViewModel.setRoomPending(false)
            _chatViewModel.setLastFid(payloads.lastOrNull()?.fid)
        }

        return _mentionViewModel.getPayloadFactory().createSocketPayload(
            themeStyle.getUserId(),
            payloads,
            room
        )
    }

    private fun scrollToLastPosition() {
        // Waits 800 ms and scrolls only when neither the keyboard nor mention mode is active.
        lifecycleScope.launch {
            delay(800)
            if (!isKeyboardVisible && !isMentionEnabled) {
                binding.rvChat.D1(_chatMessageAdapter.itemCount)
            }
        }
    }

    /**
     * Queues a GIF-only group, then opens the room and passes on the key. The order is the reverse
     * of gifCallback.
     */
    private fun sendGifMessage(model: GIFModel) {
        val key = enqueuePayloads(
            text = null,
            files = null,
            linkChat = null,
            enrollModel = null,
            isKeepDraft = false,
            isEmoji = false,
            sticker = null,
            gif = model
        )

        onMessageQueued.invoke(key)
        onMessageForward.invoke(key)
    }

    private fun sendStickerMessage(model: StickerModel) {
        val key = enqueuePayloads(
            text = null,
            files = null,
            linkChat = null,
            enrollModel = null,
            isKeepDraft = false,
            isEmoji = false,
            sticker = model,
            gif = null
        )

        onMessageQueued.invoke(key)
        onMessageForward.invoke(key)
    }

    private fun applyMentionStyles() {
        // Applies the medium rounded font to each stored range; the ranges must already match the
        // current text.
        _mentions.forEach { mention ->
            binding.edtMessage.setMentionFont(
                mention.start,
                mention.end,
                R.font.db_heavent_rounded_medium
            )
        }
    }

    /**
     * Sets the empty-room texts and attaches the chat, attachment and mention adapters.
     */
    private fun setupViews() {
        binding.apply {
            tvTitle.text = _stringProvider.getDict("chat_room_new_chat_tilte")
            tvDesc.text = _stringProvider.getDict("chat_room_new_chat_desc")
            rvChat.adapter = chatConcatAdapter
            rvChat.layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )

            rvChat.m(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // canScrollVertically(1) is false when the list cannot move further down,
                        // so atBottom turns true at the end.
                        atBottom = !rvChat.canScrollVertically(1)
                    }
                }
            )

            // Keep the last message visible when the keyboard shrinks the list
            rvChat.addOnLayoutChangeListener { _, left, top, right, bottom, _, oldTop, oldRight, oldBottom ->
                if (bottom < oldBottom && isInputFocused) {
                    // Scrolls after 100 ms, only while the input has focus, and only when the
                    // bottom edge moved up.
                    lifecycleScope.launch {
                        delay(100)
                        rvChat.scrollToLastItem()
                    }
                }
            }

            rvAttachment.adapter = _attachmentAdapter
            rvAttachment.layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
            rvMention.adapter = _enrollAdapter
        }
    }

    private fun rotateSendIcon() {
        binding.apply {
            val icon = ivSend
            // A new Matrix each time keeps the rotation absolute rather than adding up across
            // calls. For a 24x24 drawable the pivot is (12, 12), and the icon turns 45 degrees
            // while enrollPending is set.
            val matrix = Matrix()
            icon.scaleType = ImageView.ScaleType.MATRIX
            matrix.postRotate(
                if (enrollPending) 45f else 0f,
                icon.drawable.bounds.width() / 2f,
                icon.drawable.bounds.height() / 2f
            )
            icon.imageMatrix = matrix
        }
    }

    /**
     * Non-OK results and results without data are ignored.
     */
    private fun onEnrollActivityResult(result: ActivityResult) {

        if (result.resultCode == Activity.RESULT_OK) {

            // The chosen enrollments come from the "data" extra, and any reply in progress is
            // cleared by buildMessagePayloads.
            result.data?.let { intent ->
                val key = enqueuePayloads(
                    text = null,
                    files = null,
                    linkChat = null,
                    enrollModel = intent.getParcelableArrayListExtra<EnrollChatModel>("data"),
                    isKeepDraft = false
                )

                // The room is opened and the key passed on before launchPostSend runs.
                onMessageQueued.invoke(key)
                onMessageForward.invoke(key)

                launchPostSend()
            }
        }
    }

    private val chatRoomViewModel: ChatRoomViewModel by viewModels()

    private val chatMessageViewModel: ChatMessageViewModel by viewModels()

    private val chatFileViewModel: ChatFileViewModel by viewModels()

    /**
     * Ignores the key and always returns the same room view model.
     */
    private val messageViewModelProvider: (String) -> ChatRoomViewModel = { chatRoomViewModel }

    private var isReady = false

    private var isLoading = false

    private var isScrolling = false

    private var isMentionMode = false

    private var isExtendedSectionOpen = false

    private var isPaused = false

    private var replyMessage: MessagePayload.MessageRefPayload? = null

    private var selectedSticker: StickerModel? = null

    /**
     * Handles a single picked file from the RESULT_FILE extra. JPEG and PNG become an Image
     * message and MP4 and MOV a Video message, each with a random storage key.
     */
    private val filePickerAction =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val fileUri = result.data?.getParcelableExtra<Uri>("RESULT_FILE")
                fileUri?.toFile()?.let {
                    val imageUri = it.toUri()
                    val filesChat = mutableListOf<FileChatModel>()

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

                    // The id returned by sendMessage also keys the upload, so the two can be
                    // matched later.
                    val messageId = sendMessage(filesChat = filesChat)
                    messageViewModelProvider(messageId)
                    chatFileViewModel.fileUploader.upload(messageId, filesChat)
                }
            }
        }

    /**
     * The enrollment card is visible only with an enrollment. The talk-with label comes from the
     * action type, and the type row from the content type.
     */
    private fun setupEnrollmentView(): ChatRoomViewModel = with(binding.viewChatEnroll) {
        chatRoomViewModel.apply {
            root.isVisible = enrollment != null
            enrollment?.contentName?.let {
                tvContentName.text = it
            }
            imgEnroll.load(enrollment?.contentImage, enrollment?.contentImage)

            ContentUtils.loadBackground(
                CoroutineScope(Dispatchers.Default),
                requireContext(),
                imgBackground,
                enrollment?.contentImage
            )

            tvTalkWith.text = when (actionType) {
                ActionType.LEARNER -> localizeManager.getDict("chat_room_talk_with_learner")
                ActionType.INSTRUCTORS -> localizeManager.getDict("chat_room_talk_with_instructors")
                ActionType.CONTENT_PROVIDER -> localizeManager.getDict("chat_room_talk_with_content_providers")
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

    /**
     * For every room type except Person, a watcher tracks "@" mentions and keeps the stored ranges
     * in step with edits. A selection listener stops the cursor from landing inside a mention.
     */
    private fun setupMessageInput(): LayoutChatExtendedSectionBinding = with(binding) {
        edtMessage.apply {
            if (chatRoomViewModel.groupType != MessageGroupType.Person) {
                // Detects "@" mentions and keeps the stored mention ranges in sync with the text
                addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(
                        text: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // Repeated callbacks with unchanged text are ignored.
                        if (lastInputText != text.toString()) {
                            lastInputText = text.toString()
                            // Changes made by this code itself (selection or ignored edits) skip
                            // the mention logic, so setText below does not re-trigger it.
                            if (!isSettingSelection && !isIgnoringTextChange) {
                                var cursorPosition = selectionStart

                                if (!isMentionMode && !isMentionTyping) {
                                    // A one-character insertion can start a mention. For example,
                                    // typing "@" after "hi " has start 3, before 0, count 1, so
                                    // position 3. The character before it is a space, so a mention
                                    // starts at 3.
                                    if (count - before == 1 || count == 1) {
                                        val position = (if (before <= count) before else 0) + start
                                        val charAtStart = text?.get(position)?.toString() ?: ""
                                        val charAtStartPrevious = if (position > 0) {
                                            text?.get(position - 1)?.toString() ?: ""
                                        } else {
                                            null
                                        }

                                        // "@" counts only at the start of the text or after a
                                        // space, so "a@b" never opens the list.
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
                                    // An edit at the mention start is treated as a space, which
                                    // ends the mention.
                                    val charAtStart = if (start == mentionStart) {
                                        " "
                                    } else {
                                        text?.get(position)?.toString() ?: ""
                                    }

                                    // && binds tighter than ||: the mention ends when the edit is
                                    // away from its end, or when a space was typed.
                                    if (start != mentionStart + mentionLength &&
                                        start != mentionStart + mentionLength + count - before ||
                                        charAtStart == " "
                                    ) {
                                        isMentionActive = false
                                        resetMention()
                                    } else {
                                        // With mentionStart 3 and mentionLength 1, typing "j" at 4
                                        // matches 3 + 1, so the length becomes 2 and the keyword
                                        // is the text from 4 to 5, "j".
                                        mentionLength = mentionLength + count - before
                                        isMentionListVisible = true
                                        val keyword = if (start - 1 == mentionStart && mentionLength == 1) {
                                            ""
                                        } else {
                                            text?.subSequence(mentionStart + 1, mentionLength + mentionStart)
                                                ?.toString() ?: ""
                                        }
                                        // Each keystroke in mention mode runs a new member search
                                        // with the current keyword.
                                        chatMessageViewModel.mentionSearcher.search(chatRoomViewModel.roomId, keyword)
                                        mentionKeyword = keyword
                                    }
                                }

                                var isMentionRemoved = false
                                if (!isRemovingMention) {
                                    var newTxt = text?.toString() ?: ""
                                    var selectionMoveIndex = -1

                                    // Deleting inside a stored mention removes the whole mention
                                    // and moves the cursor to its start; if several match, the
                                    // last one wins.
                                    mentions.forEachIndexed { index, item ->
                                        if (start < item.end && item.start <= start && before > count) {
                                            newTxt = newTxt.replaceRange(item.start, item.end - 1, "")
                                            cursorPosition = item.start
                                            selectionMoveIndex = index
                                        }
                                    }

                                    // The removed mention's length is subtracted from every
                                    // mention at or after it.
                                    if (selectionMoveIndex > -1) {
                                        isRemovingMention = true
                                        isMentionRemoved = true
                                        val removeMention = mentions[selectionMoveIndex]
                                        mentions.removeAt(selectionMoveIndex)
                                        mentions.forEach {
                                            if (removeMention.start <= it.start) {
                                                // update index by deleted length
                                                it.start = it.start - (removeMention.end - removeMention.start)
                                                it.end = it.end - (removeMention.end - removeMention.start)
                                            }
                                        }
                                        // setText re-enters the watcher; isRemovingMention stops
                                        // the nested call from removing or shifting anything
                                        // again.
                                        edtMessage.setText(newTxt)
                                        isRemovingMention = false
                                    }
                                }

                                // For other edits, mentions at or after start shift by count -
                                // before. For example, typing one character at 0 moves a mention
                                // at 3..8 to 4..9.
                                if (!isRemovingMention && !isMentionRemoved) {
                                    mentions.forEach {
                                        if (start <= it.start) {
                                            val offset = count - before
                                            it.start = it.start + offset
                                            it.end = it.end + offset
                                        }
                                    }
                                }

                                // isSettingSelection keeps both the watcher and the selection
                                // listener from reacting to this setSelection.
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
                        // A cursor strictly inside a mention, or a selection overlapping it as
                        // measured by countSelection, is moved to the mention's end. For example,
                        // a cursor at 5 in 3..8 goes to 8, while a cursor at 3 stays.
                        mentions.forEach {
                            if ((selStart == selEnd && selStart <= it.end && it.start + 1 <= selStart) ||
                                (selStart..selEnd).countSelection(it.start + 1..it.end) > 0
                            ) {
                                val length = edtMessage.text?.length ?: 0
                                // The end is checked against the text length so setSelection
                                // cannot go out of range.
                                if (it.end in 0..length) {
                                    this@apply.setSelection(it.end)
                                }
                            }
                        }
                    }
                }
            }

            // Runs for every room type, including Person rooms that have no mention watcher.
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
                // Lets the user pick the photo library or the camera; the choice goes to
                // onMediaSourceSelected.
                MessageActionDialog.newInstance(
                    listOf(
                        SelectorModel(
                            R.drawable.ic_image_outline,
                            localizeManager.getDict("chat_photo_library"),
                            7,
                            R.color.global_color_neutral_grey_600
                        ),
                        SelectorModel(
                            R.drawable.ic_camera_outline,
                            localizeManager.getDict("chat_camera"),
                            6,
                            R.color.global_color_neutral_grey_600
                        )
                    )
                ) { onMediaSourceSelected(it) }
                    .show(childFragmentManager, MessageActionDialog::class.java.name)
            }
        }

        imgGif.apply {
            // The GIF button starts hidden even though its click handler is wired.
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
            // Permissions are read once, when the input is set up, and reused on each tap.
            val permissions = PermissionHelper.getRequiredPermissions(requireContext())
            setTintColor(themeManager.primaryColor)
            setOnClickListener { onVoiceClick(permissions) }
        }

        viewChatExtendedSection.apply {
            tvAttach.text = localizeManager.getDict("chat_room_external_section_attach")
            tvEvent.text = localizeManager.getDict("chat_room_external_section_event")
            tvPoll.text = localizeManager.getDict("chat_room_external_section_poll")
            tvActivity.text = localizeManager.getDict("chat_room_external_section_activity")

            layoutAttach.debounceClick {
                requireActivity().apply {
                    // Limits the picker to FileTypeHelper's supported types; a denial shows the
                    // file permission dialog.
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

    /**
     * Clears the enrollment and rebuilds the card, which hides it.
     */
    private fun clearEnrollment() {
        chatRoomViewModel.updateEnrollment(null)
        setupEnrollmentView()
    }

    /**
     * Hides the bar and clears both reply fields, so later payloads are sent without a reply ref.
     */
    private fun hideReplyView() {
        binding.viewChatReply.root.isVisible = false
        replyMessage = null
        replyRef = null
    }

    private val mentionViewModel: ChatPayloadFactory by viewModel()

    private val inputPanel: ChatMessageViewModel by viewModel()

    private val emojiPicker: EmojiPicker by inject()

    private val stringProvider: StringProvider by inject()

    /**
     * Returns the emoji-close listener: it restores the text input, hides the keyboard from the
     * given view and removes focus from the field.
     */
    private fun onCloseEmojiClick(
        imageView: ImageView,
        binding: FragmentChatBinding,
    ) = View.OnClickListener {
        showTextInput()
        setTextInput()
        imageView.hideKeyboard()
        binding.etMessage.clearFocus()
    }

    /**
     * The listener raises attachRequested and then toggles the special keyboard.
     */
    private fun onReplyClicked() = View.OnClickListener {
        attachRequested = true
        toggleSpecialKeyboard()
    }

    /**
     * Sends only with text, a pending sticker or a pending GIF. Emoji-only text goes out as Emoji;
     * text with URLs waits for link previews; anything else is sent directly. The field is cleared
     * in every case.
     */
    private fun onSendClick(emojiList: List<String>) = View.OnClickListener {
        val text = binding.etMessage.text
        if (
            !text.isNullOrEmpty() ||
            pendingSticker != null ||
            pendingGif != null
        ) {
            val message = binding.etMessage.text.toString()
            // Marks a mention send, so the next list update reselects the keyboard tab.
            hasMentionInput = message.isNotEmpty() && ChatTextUtils.countMentions(message) > 0
            val isEmojiOnly = ChatTextUtils.isEmojiOnly(message, emojiList)
            if (isEmojiOnly) {
                // Emoji-only text is sent without mention ranges but with any pending sticker or
                // GIF.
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
                if (urls.isNotEmpty()) {
                    // The link path passes mentions but no sticker or GIF, then hands the payload
                    // to the link preview loader instead of sending now.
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
            binding.etMessage.setText("")
        }
    }

    private fun registerBackPressed() {
        // Registered with the fragment as owner, so the callback is removed with the fragment.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isEnabled) {
                        // Closes layers in order: special keyboard, then extended section, then
                        // pin panel. Only when none is open does the callback disable itself and
                        // go back, so the back press reaches the activity instead of this
                        // callback.
                        when {
                            isEditMode -> toggleSpecialKeyboard()
                            enrollPending -> toggleExtendedSection()
                            isMentionSuppressed -> updatePinLayout()
                            else -> {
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
     * Leaves pin layout, looks up the row by id, and records it as the jump target.
     */
    private fun scrollToMessage(item: MessagePayload?, duration: Long = 800L) {
        if (item == null) return

        updatePinLayout()
        val searchPosition = chatAdapter
            .currentList
            .find { it.payload?.id == item.id }
            ?.let { chatAdapter.currentList.indexOf(it) }

        pendingIndex = searchPosition

        replyPayload = item
        chatViewModel.isJumpingToMessage = true

        // Message not in the loaded list: load the page around it instead
        if (pendingIndex?.let { scrollToIndex(it, duration) } == null) {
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

    /**
     * Both the go-to-bottom button and the sticky banner scroll to the last row when the latest
     * page is loaded; otherwise they request it.
     */
    private fun setupGoBackToReplyView(): TextViewCustom {
        return with(binding) {
            listOf(
                btnGoToBottom,
                tvStickyNewMessage,
            ).forEach {
                it.setSafeOnClickListener {
                    chatViewModel.apply {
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
                text = stringProvider.getDict("chat_room_go_back_to_reply")
                // Returns to the stored payload with no delay, then clears the reply and edit
                // payloads and hides the button.
                setSafeOnClickListener {
                    onMessageUpdated(getPendingPayload(), duration = 0L)
                    updateReplyPayload(null)
                    setEditPayload(null)
                    btnGoBackToReply.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Builds the fixed group mentions for a query. Nothing changes when the room has no mention
     * flags.
     */
    private fun updateMentionList(result: String) {
        if (chatViewModel.roomMentionExists == null) return
        val temp: MutableList<MentionModel> = mutableListOf()
        // An empty query or a bare "@" offers every group the room allows, in order
        // ContentProvider, Instructor, All.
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

        // Otherwise a group is offered when its localized singular label starts with the query,
        // ignoring case. The isNotEmpty checks keep an empty query from adding the same groups
        // twice.
        if (stringProvider.getDictWithChoice(MentionModel.ContentProvider.name, 1).startsWith(result, ignoreCase = true)) {
            if (result.isNotEmpty()) {
                chatViewModel.roomMentionExists?.apply {
                    if (contentProvider) {
                        temp.add(MentionModel.ContentProvider)
                    }
                }
            }
        }

        if (stringProvider.getDictWithChoice(MentionModel.Instructor.name, 1).startsWith(result, ignoreCase = true)) {
            if (result.isNotEmpty()) {
                chatViewModel.roomMentionExists?.apply {
                    if (contentInstructor) {
                        temp.add(MentionModel.Instructor)
                    }
                }
            }
        }

        if (stringProvider.getDictWithChoice(MentionModel.All.name, 1).startsWith(result, ignoreCase = true)) {
            if (result.isNotEmpty()) {
                chatViewModel.roomMentionExists?.apply {
                    if (normal) {
                        temp.add(MentionModel.All)
                    }
                }
            }
        }

        // Replaces the previous list outright, so groups that no longer match disappear.
        mentionModels = temp
    }

    private var isRefreshPending: Boolean = false

    override fun getViewModels(): List<ViewModelHolder> {
        return listOf(getMentionViewModel())
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = ChatFragmentBinding.inflate(inflater, container, false)

    /**
     * hasPendingScroll is read before any setup, so later code sees the unread-jump request.
     */
    override fun initViews() {
        super.initViews()

        hasPendingScroll = requireActivity().intent.getBooleanExtra("IS_UNREAD", false)

        // The back callback is registered before the views are bound.
        registerBackPressed()
        bindHeader()
        bindEnrollment()
        setupToolbar()
        setupPinBar()
        setupStickerButtons()
        setupInput()
        setupViews()
        setupGoBackToReplyView()
    }

    override fun observeViewModels() {
        super.observeViewModels()

        // setFirstLoad(!hasPendingScroll) means a normal open subscribes once, while an
        // unread-jump open leaves the flag set, so a later call subscribes again.
        if (!getChatViewModel().isFirstLoad()) return

        getChatViewModel().setFirstLoad(!hasPendingScroll)

        val payloadFactory = getMentionViewModel()
        payloadFactory.retryForwardFlow().collectFlow(lifecycleScope) { forwardRetry(it) }
        payloadFactory.linkChatFlow().collectFlow(lifecycleScope) { submitLinkChatModel(it) }

        val chatViewModel = getChatViewModel()
        observeLiveData(chatViewModel.roomInfoLiveData(), RoomInfoHandler())
        observeLiveData(chatViewModel.messagesLiveData(), MessageListHandler())
        observeLiveData(chatViewModel.pinMessagesLiveData(), HandlePinMessageRef())
        observeLiveData(chatViewModel.stickyMessageLiveData(), StickyMessageRef())
        observeLiveData(getRoomViewModel().mentionsLiveData(), MentionRef())

        val roomEvents = getDialogHelper()
        roomEvents.transactionFlow().collectFlow(lifecycleScope) { it.submitTransaction() }
        roomEvents.readOutboundFlow().collectFlow(lifecycleScope) { it.handleReadPayload() }

        // A pending room code takes priority over the group type. Groups only show a ChoiceDialog
        // and send no request here.
        when (true) {
            (getChatViewModel().pendingRoomCode() != null) -> {
                getChatViewModel().setPendingRoomCodeUsed(false)
                getChatViewModel().roomRequester().setUserId(getThemeStyle().userId)
                getChatViewModel().roomRequester()
                    .request(
                        RoomInfoRequest(
                            userId = getThemeStyle().userId,
                            code = getChatViewModel().pendingRoomCode()
                        )
                    )
            }

            else -> when (getChatViewModel().roomGroupType()) {
                // Person rooms are requested by receiver id, Enrollment rooms by content id and
                // type, and Coordinators rooms by coordinator id and action type.
                MessageGroupType.Person -> {
                    val personModel = getChatViewModel().personModel()
                    getChatViewModel().roomRequester()
                        .request(
                            RoomInfoRequest(
                                userId = getThemeStyle().userId, receiverId = personModel?.id
                            )
                        )
                }

                MessageGroupType.Group -> {
                    ChoiceDialog.newInstance(getChatViewModel().dialogRequest()) {}
                        .showDialog(childFragmentManager, ChoiceDialog::class.java.name)
                }

                MessageGroupType.Enrollment -> getChatViewModel().roomRequester().request(
                    RoomInfoRequest(
                        userId = getThemeStyle().userId,
                        contentId = getChatViewModel().enrollmentModel()?.contentId,
                        contentType = getChatViewModel().enrollmentModel()?.contentType
                    )
                )

                MessageGroupType.Coordinators -> getChatViewModel().roomRequester().request(
                    RoomInfoRequest(
                        userId = getThemeStyle().userId,
                        courseId = getChatViewModel().coordinatorModel()?.coordinatorId,
                        actionType = getChatViewModel().actionType()?.value
                    )
                )

                else -> {}
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Removed here and re-added in onResume, so the listener never stacks across pause and
        // resume.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        // Clears the active room so notifications for this room can show while paused.
        FCMService.setActiveRoom(null)
    }

    override fun onResume() {
        super.onResume()
        // A pending scroll target is applied once and then cleared. The pin state and the receiver
        // info are redrawn only after a refresh request.
        if (isRefreshPending) {
            getChatViewModel().pendingScrollTarget()?.let {
                getChatAdapter2().scrollToMessage(it)
                getChatViewModel().setPendingScrollTarget(null)
            }
            updatePinTab()
            when {
                isPinDetailsHidden -> showPinPanel()
                else -> updatePinLayout()
            }

            getChatViewModel().currentRoomInfo()?.let { applyReceiverInfo(it) }
        }
        // Runs on every resume, so notifications that arrived while paused are cleared.
        cancelNotification()
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    // Replaces raw mention tokens with display names and styles the replaced ranges.
    private fun highlightMentions(text: TextView, message: MessagePayload?, colorId: Int) {
        if (message == null || message.type != MessageType.Mention.value) return

        val tokens = findMentionTokens(text.text.toString())
        val builder = text.text.toString()
        val highlights = mutableListOf<Triple<Int, Int, MentionModel?>>()
        // Each token is replaced in turn, with offsets taken from acc, the text with earlier
        // tokens already replaced.
        tokens.fold(builder) { acc, token ->
            val name = message.payload?.accountList?.find {
                // The id must stand alone in the token, not as part of a longer id.
                Regex("(?<![A-Za-z0-9])" + Regex.escape(it.accountId.toString()) + "(?![A-Za-z0-9])")
                    .containsMatchIn(token)
            }?.name
            when {
                name != null -> "@${name}".let { mention ->
                    val start = acc.indexOf(token)
                    // The highlight covers the "@name" that replaces the token.
                    highlights.add(Triple(start, start + mention.length, null))
                    acc.replace(token, mention)
                }

                else -> listOf(
                    MentionModel.All,
                    MentionModel.Instructor,
                    MentionModel.ContentProvider
                ).find { token.contains(it.id.toString()) }?.let { mention ->
                    val string = "@" + getStringProvider().localize(mention.name, 0).toMentionLabel()
                    val start = acc.indexOf(token)
                    highlights.add(Triple(start, start + string.length, mention))
                    acc.replace(token, string)
                } ?: acc
            }
        }.let { text.text = it }

        // Each recorded range gets the medium rounded font and the colour from colorId.
        highlights.forEach { triple ->
            triple.first.let {
                text.applyFont(it, triple.second, R.font.db_heavent_rounded_medium)
                text.applyColor(it, triple.second, ContextCompat.getColor(requireContext(), colorId))
            }
        }
    }
}
