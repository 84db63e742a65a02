/*
 * Runs a chat room screen: a room header, a paged message list with a pin tab and a pin page, and
 * a composer with mentions, a custom emoji, sticker and GIF keyboard, and attachment pickers. On
 * first load observer() subscribes to the view models and asks for room info; handleRoomInfo then
 * sets up the socket, joins the message group and fetches messages, which handleMessage turns into
 * adapter rows and scroll or jump actions. Every send follows the same order: prepareQueueMessage
 * builds payloads into chatMainViewModel.queueSendMessage under a fid, sendLocalMessage shows them
 * in the list, and sendRemoteMessage sends them over the socket and drops the queue entry. For
 * files that last step waits until uploadMultiple reports the fid, and for text with links it
 * waits until metaData delivers the link previews. Plain Boolean fields record which panel is open
 * and guard re-entrant text edits, so the show and hide helpers must keep them in step with view
 * visibility.
 */
package com.talsazo.commo.ui.chat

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
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.content.DisplayHelper
import app.content.PermissionHelper
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.gson.Gson
import com.skydoves.balloon.BalloonAlign
import com.talsazo.commo.R
import com.talsazo.commo.databinding.FragmentChatBinding
import com.talsazo.commo.databinding.ViewChatDeleteMessageBinding
import com.talsazo.commo.databinding.ViewChatReadTimestampBinding
import com.talsazo.commo.databinding.ViewChatUnsentTimestampBinding
import com.talsazo.commo.model.request.MessageRequest
import com.talsazo.commo.model.request.RoomInfoRequest
import com.talsazo.commo.model.request.RoomStatusRequest
import com.talsazo.commo.model.ui.CoordinatorsModel
import com.talsazo.commo.model.ui.EmojiModel
import com.talsazo.commo.model.ui.EnrollmentModel
import com.talsazo.commo.model.ui.FileChatModel
import com.talsazo.commo.model.ui.GIFModel
import com.talsazo.commo.model.ui.GroupModel
import com.talsazo.commo.model.ui.LinkChatModel
import com.talsazo.commo.model.ui.MentionForSendMessageModel
import com.talsazo.commo.model.ui.MentionModel
import com.talsazo.commo.model.ui.MentionPeopleModel
import com.talsazo.commo.model.ui.MessageModel
import com.talsazo.commo.model.ui.PersonModel
import com.talsazo.commo.model.ui.RoomInfoModel
import com.talsazo.commo.model.ui.SelectorModel
import com.talsazo.commo.model.ui.StickerModel
import com.talsazo.commo.socket.SocketViewModel
import com.talsazo.commo.ui.chat.adapter.ChatAdapter
import com.talsazo.commo.ui.chat.adapter.ChatLoadingAdapter
import com.talsazo.commo.ui.chat.viewmodel.ChatMainViewModel
import com.talsazo.commo.ui.chat.viewmodel.ChatMemberViewModel
import com.talsazo.commo.ui.chat.viewmodel.ChatViewModel
import com.talsazo.commo.ui.dialog.AlertCreateGroupChatBottomSheetDialog
import com.talsazo.commo.ui.dialog.FileConfirmDialog
import com.talsazo.commo.ui.dialog.ListSelectorBottomSheetDialog
import com.talsazo.commo.ui.dialog.Popup
import com.talsazo.commo.ui.dialog.PopupMessageActionDialog
import com.talsazo.commo.ui.enroll.EnrollActivity
import com.talsazo.commo.ui.forward.ForwardActivity
import com.talsazo.commo.ui.keyboard.SpacialKeyboard
import com.talsazo.commo.ui.mention.MentionDetailDialog
import com.talsazo.commo.ui.mention.MentionListDetailDialog
import com.talsazo.commo.ui.mention.adapter.MentionMenuAdapter
import com.talsazo.commo.ui.mention.adapter.MentionPeopleAdapter
import com.talsazo.commo.ui.preview.PreviewActivity
import com.talsazo.commo.ui.reaction.custom.CustomReactionActivity
import com.talsazo.commo.ui.reaction.dialog.ReactionDetailDialog
import com.talsazo.commo.ui.reaction.dialog.ReactionMoreDialog
import com.talsazo.commo.ui.read.ReadDetailDialog
import com.talsazo.commo.ui.utils.EmojiUtils
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.camera.CameraActivity
import com.talsazo.core.dialog.ConfirmDialog
import com.talsazo.core.model.ContentType
import com.talsazo.core.model.ui.EnrollChatModel
import com.talsazo.core.model.ui.PeopleModel
import com.talsazo.core.utils.StorageHelper
import com.talsazo.core.utils.content.ContentTypeHelper
import com.talsazo.core.utils.extension.containedIn
import com.talsazo.core.utils.extension.display
import com.talsazo.core.utils.extension.generateProfileImage
import com.talsazo.core.utils.extension.getChatReadStampRelativeTimeSpan
import com.talsazo.core.utils.extension.getDurationFromVideo
import com.talsazo.core.utils.extension.getFile
import com.talsazo.core.utils.extension.getFileSize
import com.talsazo.core.utils.extension.getFilename
import com.talsazo.core.utils.extension.getMention
import com.talsazo.core.utils.extension.getMimeType
import com.talsazo.core.utils.extension.getUriFromUrl
import com.talsazo.core.utils.extension.getUrl
import com.talsazo.core.utils.extension.hideKeyboard
import com.talsazo.core.utils.extension.launchInScope
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.openFilePicker
import com.talsazo.core.utils.extension.openSetting
import com.talsazo.core.utils.extension.openUrl
import com.talsazo.core.utils.extension.requestPermissions
import com.talsazo.core.utils.extension.saveClipboard
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setImageWithUrl
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setPartialFont
import com.talsazo.core.utils.extension.setPartialTextColor
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.utils.extension.setVideoUrl
import com.talsazo.core.utils.extension.showSnackBar
import com.talsazo.core.utils.extension.smoothSnapToPosition
import com.talsazo.core.utils.extension.toDate
import com.talsazo.core.utils.extension.uppercaseFirst
import com.talsazo.core.utils.extension.verifyType
import com.talsazo.core.view.TextViewCustom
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
import com.talsazo.storage.utils.FileDownloader
import dictionary.Dictionary
import facade.AppFacade
import java.io.File
import java.util.ArrayList
import java.util.Date
import java.util.UUID
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Booleans on the fragment track which panels are open and guard text edits. The lists, send
 * queue, room identity and jump flags that other code also reads live in chatMainViewModel.
 */
class ChatFragment : BaseBindingFragment<FragmentChatBinding>() {

    //region State variables
    private var lastText: String? = null
    /**
     * The message that holds a reply. jumpToReply stores it so the go-back-to-reply button in
     * setupLayoutMove can jump back to it after the list has moved to the quoted message.
     */
    private var replyMessage: MessagePayload? = null
    /**
     * The quoted message, taken from the reply's ref. jumpToReply jumps to it only when hasHistory
     * accepts its creation time, and the go-back button clears it.
     */
    private var originalReplyMessage: MessagePayload? = null
    /**
     * Reply reference built by updateReplySection. prepareMessagePayload attaches it only to text
     * and mention payloads and then calls clearReply, which sets it back to null, so one reply
     * reference goes with one send.
     */
    private var messageRefPayload: MessagePayload.MessageRefPayload? = null
    /**
     * Set by the plus and sticker buttons before they change the footer. While it is true,
     * keyboardListener skips its close-panels branch on the next layout pass and resets the flag
     * instead, so the layout change that the click itself causes is not taken for the system
     * keyboard opening.
     */
    private var isClickButton: Boolean = false
    /**
     * Raised when a sticker, a GIF or text containing an emoji is queued. The next handleMessage
     * calls updateRecent() on the custom keyboard once and then lowers the flag.
     */
    private var isUpdateRecently: Boolean = false
    /**
     * True while the custom keyboard fills the screen. onTabSwipe reads it to choose between
     * showFullSize and showMinSize.
     */
    private var isFullKeyboard: Boolean = false
    /**
     * Mirrors whether the custom keyboard view is shown. showSpacialKeyboard and
     * hideSpacialKeyboard set it and updateSpacialKeyboard flips it, so the flag and the view's
     * visibility must always change together.
     */
    private var isOpenSpacialKeyboard: Boolean = false
    /**
     * Sticker waiting in the preview strip. With sticker preview turned on, the first tap on a
     * sticker stores it here and a second tap on an equal model sends it.
     * hideKeyboardPreview(true) clears it.
     */
    private var stickerPreview: StickerModel? = null
    /**
     * GIF waiting in the preview strip, handled the same way as stickerPreview. Both are passed
     * along when the footer text is sent, so a preview and the text can go out in one queue entry.
     */
    private var gifPreview: GIFModel? = null
    /**
     * While true, back press closes the pin page, message popups open in PIN_PAGE mode, and file
     * downloads and share activities started from list items are ignored.
     */
    private var isOpenPinPage: Boolean = false
    /**
     * Set before navigating to room detail. Every onResume while it is true reapplies the
     * clear-history date, the pin tab, the pin page state and the header from the shared view
     * model.
     */
    private var isOpenDetail: Boolean = false

    /**
     * Read from the IS_UNREAD intent extra in initView. When true, the first fetch loads messages
     * around the last read time in middle mode, and handleMessage jumps to the message after the
     * last read one instead of scrolling to the end.
     */
    var isUnread: Boolean = false

    /**
     * Passed to prepareDateMessage to decide whether the unread divider is built.
     * updateMoveSection turns it off the first time the list reaches the bottom and rebuilds the
     * list without the divider.
     */
    private var showUnreadLine: Boolean = true
    /**
     * Set when a sticky new-message banner arrives while the list is not at the bottom.
     * updateMoveSection then shows the banner instead of the go-to-bottom button until the bottom
     * is reached.
     */
    private var showSticky: Boolean = false
    /**
     * While true, scrollToLastPosition skips its delayed scroll to the end.
     */
    internal var isScroll: Boolean = false
    private var isOpenExtended: Boolean = false
    /**
     * Whether the last visible row is the last chat item, recomputed in updateMoveSection. It
     * decides banner and button visibility, whether a read update scrolls to the end, and whether
     * a shrinking list keeps the last message in view.
     */
    private var isBottom: Boolean = false

    /**
     * Cleared in handleMessage after each list update; while it is true scrollToLastPosition does
     * not scroll.
     */
    var isLoadMore: Boolean = false

    /**
     * Target of the pending jump. handleMessage looks up its id in the freshly built rows when the
     * jump had to wait for a fetch.
     */
    var jumpMessage: MessagePayload? = null
    /**
     * Adapter index of the jump target, or null when the target is not in the current list.
     */
    var jumpPosition: Int? = null

    /**
     * Guard set while mentionHandler rewrites the editor text, so the text watcher and the
     * selection listener ignore the edits it makes.
     */
    private var isSelectMention: Boolean = false
    /**
     * Mirrors rvMentions visibility; updateMentionLayout is the only place that sets it.
     */
    private var isOpenMention: Boolean = false
    /**
     * Index of the '@' that starts the mention being typed, or -1 when none is in progress.
     * hideMentionList resets it.
     */
    private var mentionStart: Int = -1
    private var maxMention: Int = 0
    private var mentionCount: Int = 0
    /**
     * Set by the people adapter's load-state listener when paging has ended with no people and no
     * menu rows. The list is hidden then, but the watcher still treats edits at the query end as
     * part of the mention, so a further letter can reopen it.
     */
    private var isEmptyMention: Boolean = false
    /**
     * Guard set while the watcher deletes a whole mention with setText, so the nested
     * onTextChanged call neither removes nor shifts mentions again and the selection listener
     * ignores the change.
     */
    private var isRemoveMention: Boolean = false
    /**
     * Guard set while the watcher reapplies mention fonts and the caret, so those span and
     * selection changes do not re-enter mention detection.
     */
    private var isHighlightMention: Boolean = false
    /**
     * Set by forwardMessage while link previews for a forwarded text are fetched. handleMetaData
     * checks it to add the previews to forwards and open ForwardActivity instead of sending them
     * to this room.
     */
    private var isForward: Boolean = false
    /**
     * True when the picker was opened from the camera button's photo library entry and false for
     * the attach-file entry, so fileLauncherGallery can apply the count limit to one and the size
     * limit to the other.
     */
    private var isGallery: Boolean = false
    /**
     * Mentions placed in the editor, each with start and end offsets in the current text.
     * mentionHandler adds to it, the text watcher shifts or removes entries as the text changes,
     * and it is passed with the text on send and cleared afterwards or when the editor empties.
     */
    private val mention: MutableList<MentionForSendMessageModel> = arrayListOf()
    /**
     * Group-mention menu rows built by setupMenuMentionList. handleMention submits them and uses
     * their count to size the mention list.
     */
    private var menuMention: List<MentionModel> = arrayListOf()
    /**
     * Messages collected for ForwardActivity. forwardMessage clears it and adds the copy, and
     * handleMetaData may append link previews before the list is serialised with Gson.
     */
    private val forwards = ArrayList<MessagePayload>()
    //endregion

    internal val chatMainViewModel: ChatMainViewModel by sharedViewModel()

    /**
     * Scoped to this fragment, unlike chatMainViewModel, which sharedViewModel() takes from the
     * host activity so its room state outlives this fragment. This one builds payloads, uploads
     * files and fetches link metadata.
     */
    internal val chatViewModel: ChatViewModel by viewModel()

    /**
     * Runs the people search that fills the mention list.
     */
    private val chatMemberViewModel: ChatMemberViewModel by viewModel()

    /**
     * Owns the socket used to join the room and to send messages, pins, reads and transactions.
     */
    internal val socketViewModel: SocketViewModel by viewModel()

    private val appFacade: AppFacade by inject()
    private val pref: ConfigStore by inject()
    internal val dict: Dictionary by inject()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentChatBinding {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        return FragmentChatBinding.inflate(inflater, container, false)
    }

    /**
     * The listener is held in a field because a ViewTreeObserver only removes the exact instance
     * that was added.
     */
    // The soft keyboard counts as open once the visible frame shrinks by more than 400px
    private val keyboardListener: ViewTreeObserver.OnGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        binding.root.getWindowVisibleDisplayFrame(rect)
        // Root height minus visible frame height is the space the keyboard covers. With a 2400px
        // root and a visible frame from 0 to 1500 the difference is 900, so the system keyboard
        // counts as open and the extended section is closed, and so is the custom keyboard when
        // its view reports isCloseKeyboard().
        if (binding.root.rootView.height - (rect.bottom - rect.top) > 400 && !isClickButton) {
            if (isOpenSpacialKeyboard && binding.viewSpacialKeyboard.isCloseKeyboard()) {
                updateSpacialKeyboard()
            }
            if (isOpenExtended) updateExtendSection()
        } else if (isClickButton) {
            isClickButton = false
        }

    }

    /**
     * The launchers are registered while the fragment is being constructed, since
     * registerForActivityResult must be called before the fragment is created. Their callbacks
     * pass this fragment and the result to the handlers further down.
     */
    private val fileLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { handleFileResult(this, it) }
    /**
     * Receives the CameraActivity result; handleCameraResult turns the captured file into an
     * upload.
     */
    private val cameraLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { handleCameraResult(this, it) }

    /**
     * Callbacks from the long-press action dialog. Each one hands off to the fragment's own pin,
     * reply, forward, download, reaction, unsend or copy step.
     */
    private val messageActionListener = object : PopupMessageActionDialog.MessageActionListener {

        override fun onSelectText() {
        }

        override fun onForward(message: MessagePayload) {
            forward(message)
        }

        override fun onPin(message: MessagePayload) {
            // Pin type 2 pins for the current user only, pin type 1 pins for everyone
            val dialog = ConfirmDialog(
                titleText = dict.getDict("chat_room_pin_warning_title"),
                detail = dict.getDict("chat_room_pin_warning_messge"),
                cancelText = dict.getDict("chat_room_pin_warning_pin_onlyme"),
                confirmText = dict.getDict("chat_room_pin_warning_pin_everyone"),
                buttonLayoutStyle = ConfirmDialog.ButtonLayoutStyle.WRAP,
                leftButtonStyle = ConfirmDialog.ButtonStyle.OUTLINE,
                rightButtonStyle = ConfirmDialog.ButtonStyle.OUTLINE,
                onCancelClick = { pin(message, 2, 1) },
                onConfirmClick = { pin(message, 1, 1) }
            )

            // Both buttons send pin action 1; only the pin type differs between the cancel and
            // confirm choices.
            dialog.show(parentFragmentManager, ConfirmDialog::class.java.name)
        }

        override fun onReply(message: MessagePayload) {
            updateReplySection(message)
        }

        // Unpinning looks up the stored pin so the request repeats its original pin type with
        // action -1. When the message is no longer in the pin list, nothing is sent.
        override fun onUnPin(message: MessagePayload) {
            val dialog = ConfirmDialog(
                titleText = dict.getDict("chat_room_unpin_warning_title"),
                detail = dict.getDict("chat_room_unpin_warning_messge"),
                cancelText = dict.getDict("chat_cancel"),
                confirmText = dict.getDict("chat_confirm"),
                buttonLayoutStyle = ConfirmDialog.ButtonLayoutStyle.WRAP,
                onConfirmClick = {
                    val pinMessage =
                        chatMainViewModel.input.getPinMessage(message.id)

                    if (pinMessage != null) {
                        pin(pinMessage.payload, pinMessage.pinType, -1)
                    }
                }
            )

            dialog.show(parentFragmentManager, ConfirmDialog::class.java.name)
        }

        // position is passed on unchanged: -1 downloads the message's own url, and any other value
        // picks that entry of the image list.
        override fun onSave(message: MessagePayload, position: Int) {
            downloadFile(message, position)
        }

        override fun onUpdateReaction(message: MessagePayload?, emoji: String) {
            reaction(message, emoji)
        }

        // The more-reactions dialog reports back through reactionMoreListener, which uses the same
        // toggle as quick reactions.
        override fun onMoreReaction(message: MessagePayload?) {
            val dialog = ReactionMoreDialog(message,reactionMoreListener)
            dialog.show(parentFragmentManager, ReactionMoreDialog::class.java.name)

        }

        // The warning text differs for pinned messages. Confirming calls unsend, which still
        // refuses messages older than its time limit.
        override fun onUnSend(message: MessagePayload?) {
            val dialog = ConfirmDialog(
                titleText = dict.getDict("chat_room_warning_unsend_title"),
                detail = if (message?.isPinned == true) dict.getDict("chat_room_warning_unsend_detail_with_pin") else dict.getDict(
                    "chat_room_warning_unsend_detail"
                ),
                subtitle = dict.getDict("chat_room_warning_unsend_remark"),
                cancelText = dict.getDict("chat_cancel"),
                confirmText = dict.getDict("chat_confirm"),
                buttonLayoutStyle = ConfirmDialog.ButtonLayoutStyle.WRAP,
                onConfirmClick = { unsend(message) }
            )

            dialog.show(parentFragmentManager, ConfirmDialog::class.java.name)
        }

        override fun onCopy(text: String) {
            // Copies the text handed over by the dialog to the clipboard.
            requireActivity().saveClipboard(text)
        }

    }

    /**
     * Receives the EnrollActivity result; handleActivityResult sends the chosen items as activity
     * messages.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { handleActivityResult(this, it) }

    /**
     * Item callbacks shared by chatAdapter and pinAdapter. Most first close the mention list, and
     * many also clear the sticker or GIF preview, so a tap on the list ends any half-finished
     * composer state.
     */
    private val chatListener: ChatAdapter.Listener = object : ChatAdapter.Listener() {

        // Tapping your own mention does nothing. For anyone else the detail dialog can open a
        // person chat in a new ChatActivity, carrying over the CAN_BACK extra and the room's
        // action type, and it then finishes this activity so the new chat replaces it.
        override fun openMentionDetail(person: ExternalPayload.Account) {
            hideMentionList()
            if (person.accountId != pref.userId) {
                MentionDetailDialog(person) {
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

        // Opens the viewer at the first media entry; the overload below opens it at a given index,
        // which image lists use.
        override fun openPreview(message: MessageModel) {
            hideMentionList()
            hideKeyboardPreview()
            message.payload?.let {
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
                requireActivity().finish()
            }.show(parentFragmentManager, MentionListDetailDialog::class.java.name)
        }

        // Passes -1 so downloadFile uses the message's single url rather than an image-list entry.
        // The call is ignored while the pin page is open.
        override fun downloadFile(message: MessagePayload?) {
            hideMentionList()
            hideKeyboardPreview()
            message?.let { self ->
                if (!isOpenPinPage)
                    this@ChatFragment.downloadFile(self, -1)
            }
        }

        // A message inside the loaded history, as hasHistory judges by its creation time, is
        // jumped to. Otherwise a notice dialog with no confirm action is shown.
        override fun jumpToMessage(message: MessagePayload?) {
            hideMentionList()
            if (chatMainViewModel.input.hasHistory(message?.datetimeCreate)) {
                setupJump(message)
            } else {
                val dialog = ConfirmDialog(
                    titleText = dict.getDict("chat_room_warning_unable_find_title"),
                    detail = dict.getDict("chat_room_warning_unable_find_detail"),
                    cancelText = dict.getDict("chat_close"),
                    confirmText = dict.getDict("chat_confirm"),
                    buttonLayoutStyle = ConfirmDialog.ButtonLayoutStyle.WRAP,
                )

                dialog.show(parentFragmentManager, ConfirmDialog::class.java.name)
            }
        }

        // Both messages are stored first so the go-back button can return to the reply. The jump
        // has no delay, and the button appears only when the quoted message can be reached.
        override fun jumpToReply(message: MessagePayload?) {
            hideMentionList()
            originalReplyMessage = message?.ref?.messagePayload
            replyMessage = message

            if (chatMainViewModel.input.hasHistory(originalReplyMessage?.datetimeCreate)) {
                setupJump(originalReplyMessage, 0L)
                binding.btnGoBackToReply.isVisible = true
            }
        }

        // A plain tap on a message closes the mention list and the preview, and toggles the custom
        // keyboard shut if it is open.
        override fun onItemClick() {
            hideMentionList()
            hideKeyboardPreview()
            if (isOpenSpacialKeyboard)
                updateSpacialKeyboard()
        }

        // Shows a one-action remove popup next to the tapped view. Confirming sends a Remove
        // transaction for the message over the socket; the local list changes in
        // handleMessageTransaction, which removes a message only when the transaction's omId is
        // this user.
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
                balloon.dismiss()
                ConfirmDialog(
                    titleText = dict.getDict("chat_room_warning_remove_title"),
                    detail = dict.getDict("chat_room_warning_remove_detail"),
                    cancelText = dict.getDict("chat_cancel"),
                    confirmText = dict.getDict("chat_confirm"),
                    buttonLayoutStyle = ConfirmDialog.ButtonLayoutStyle.WRAP,
                    onConfirmClick = {
                        val payload = MessageTransactionSocketPayload(
                            messageGroupId = chatMainViewModel.messageGroupId,
                            messageId = message.payload?.id,
                            type = MessageTransaction.TransactionType.Remove.value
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
            // Links are turned into a Uri with getUriFromUrl before openUrl is called.
            requireActivity().openUrl(url.getUriFromUrl())
        }


        // Nothing opens for messages outside the loaded history. The popup mode follows the pin
        // page first and then the message type: text-like messages get TEXT, stickers and GIFs
        // REPLY_FORWARD, media MEDIA, activity and file messages REPLY, and any other type gets no
        // popup.
        override fun openPopup(message: MessageModel?, position: Int) {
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

        // Picking an emoji in the reaction detail dialog goes through the same react or remove
        // toggle as quick reactions.
        override fun openReactionDetail(message: MessageModel?) {
            hideMentionList()
            ReactionDetailDialog(message = message, listener = { payload ->
                val emoji = payload.emoji
                if (emoji != null)
                    reaction(message?.payload, emoji)
            }).show(
                parentFragmentManager,
                ReactionDetailDialog::class.java.name
            )
        }

        // Person rooms get a small popup with the other person's read time, taken from the
        // read-list entry whose accountId matches chatMainViewModel.person. Group and coordinator
        // rooms open the full read list, and other room types show nothing.
        override fun openReadDetail(view: View, message: MessageModel) {
            hideMentionList()
            when {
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

        // Opens the shared content only when both the content type code and the content id are
        // present, and never from the pin page.
        override fun openShareActivity(externalPayload: ExternalPayload?) {
            hideMentionList()
            hideKeyboardPreview()
            if (!isOpenPinPage && externalPayload != null) {
                externalPayload.contentType?.let { self ->
                    externalPayload.contentId?.let { id ->
                        ContentTypeHelper.instance.startStandAloneActivityFormContentTypeExternalCode(
                            appFacade = appFacade,
                            activity = requireActivity(),
                            isFinish = false,
                            externalContentTypeCode = self,
                            contentId = id
                        )
                    }
                }

            }
        }

        // Shows sent and unsent times as HH:mm in a popup whose arrow sits at START for the user's
        // own messages and at END for others.
        override fun showTimeStamp(view: View, message: MessageModel) {
            hideMentionList()
            val bindingPopup =
                ViewChatUnsentTimestampBinding.inflate(requireActivity().layoutInflater)

            val arrow = when {
                message.isSelf -> BalloonAlign.START
                else -> BalloonAlign.END
            }

            Popup.showPopup(
                requireActivity(),
                viewLifecycleOwner,
                view,
                bindingPopup,
                arrow,
                marginHorizontal = R.dimen.margin_4
            )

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
     * Switches the custom keyboard between a fixed height and full screen. Two constraint sets are
     * needed because the keyboard's height is constrained inside layoutFooter and layoutFooter's
     * height inside the root, and both must change for the keyboard to fill the screen or shrink
     * back.
     */
    private val spacialKeyboardListener = object : SpacialKeyboard.KeyboardListener() {
        override fun showFullSize() {
            isFullKeyboard = true
            // The message input row is hidden at full size so the keyboard can take its space.
            binding.layoutMessage.isVisible = false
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
            // A pending sticker or GIF preview is dropped when going full size.
            hideKeyboardPreview()
        }

        override fun showMinSize() {
            isFullKeyboard = false
            binding.layoutMessage.isVisible = true
            ConstraintSet().apply {
                clone(binding.layoutFooter)
                // Returns the keyboard to the spacial_keyboard_height dimension, and the footer to
                // wrapping its content.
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

        // Swiping the tab bar hides the system keyboard and toggles between the two sizes, using
        // isFullKeyboard to know the current one.
        override fun onTabSwipe() {
            this@ChatFragment.hideKeyboard()
            when {
                isFullKeyboard -> {
                    showMinSize()
                }
                else -> {
                    showFullSize()
                }
            }
        }

        // Mode 0 focuses the text field but keeps the system keyboard hidden; every mode clears
        // the preview.
        override fun onTabChange(mode: Int) {
            hideKeyboardPreview()
            when (mode) {
                0 -> {
                    binding.edtMessage.requestFocus()
                    this@ChatFragment.hideKeyboard()
                }
            }
        }
    }

    /**
     * Emoji edits run on Dispatchers.Default through insertEmoji and sendDeleteKey. The delete
     * path adds an empty exception handler, so an exception from it is dropped instead of reaching
     * the default handler.
     */
    private val emojiListener = object : SpacialKeyboard.EmojiListener() {
        override fun onDeleteEmoji() {
            (CoroutineScope(Dispatchers.Default) + CoroutineExceptionHandler { _, _ -> }).launch {
                sendDeleteKey()
            }
        }

        override fun onSelectEmoji(emojiModel: EmojiModel) {
            CoroutineScope(Dispatchers.Default).launch {
                insertEmoji(this@ChatFragment, emojiModel)
            }
        }
    }

    private val stickerListener = object : SpacialKeyboard.StickerListener() {
        override fun onChangeCollection() {
            this@ChatFragment.hideKeyboard()
            hideKeyboardPreview()
        }

        // Selecting a sticker hides the system keyboard and shrinks the custom keyboard. With
        // sticker preview on, the first tap shows it in the preview strip and a second tap on an
        // equal model sends it; with preview off it is sent at once.
        override fun onSelectSticker(stickerModel: StickerModel) {
            this@ChatFragment.hideKeyboard()
            spacialKeyboardListener.showMinSize()
            if (pref.isPreviewSticker) {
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

    private val gifListener = object : SpacialKeyboard.GIFListener() {
        override fun onChangeView() {
            this@ChatFragment.hideKeyboard()
            hideKeyboardPreview()
        }

        // GIFs follow the same preview rule as stickers, governed by the GIF preview setting.
        override fun onSelectGIF(gifModel: GIFModel) {
            this@ChatFragment.hideKeyboard()
            spacialKeyboardListener.showMinSize()
            if (pref.isPreviewGIF) {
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

    /**
     * Results of the more-reactions dialog: a chosen emoji is applied as a reaction, and the
     * settings entry opens the custom reaction screen.
     */
    private val reactionMoreListener = object : ReactionMoreDialog.Listener() {
        override fun onSelectEmoji(messagePayload: MessagePayload?, emoji: String?) {
            if (emoji != null)
                reaction(messagePayload, emoji)
        }

        override fun onSetting() {
            CustomReactionActivity.startActivity(requireActivity())
        }
    }

    /**
     * Function-typed fields let listeners and dialogs call companion or member helpers with a
     * plain invocation.
     */
    private val forward: ((MessagePayload) -> Unit) = { forwardMessage(this, it) }

    /**
     * Sends a pin request over the socket. In this fragment action 1 pins and -1 unpins, and
     * pinType comes from the dialog choice or from the stored pin.
     */
    private val pin: ((MessagePayload?, Int?, Int) -> Unit) = { payload, pinType, action ->
        socketViewModel.input.pinMessage(
            PinMessagePayload(chatMainViewModel.messageGroupId, payload?.id, pref.userId, pinType, action)
        )
    }

    /**
     * Runs jumpToPosition with the given delay and position in lifecycleScope, so the scroll is
     * cancelled with the fragment's lifecycle. Callers keep the returned Job.
     */
    private val jump: ((Int, Long) -> Job) = { position, delay -> lifecycleScope.launch { jumpToPosition(delay, position) } }

    /**
     * Every reaction goes through onReaction, which decides between adding and removing.
     */
    private val reaction: ((MessagePayload?, String) -> Unit) = { payload, emoji -> onReaction(this, payload, emoji) }

  /**
   * Built on first use with the room type known at that moment, so roomType must be set before the
   * list adapter is first touched. LazyThreadSafetyMode.NONE relies on that first use happening on
   * the main thread.
   */
  val chatAdapter: ChatAdapter by lazy(LazyThreadSafetyMode.NONE) {
    ChatAdapter(chatMainViewModel.roomType, pref, dict, chatListener)
  }
  /**
   * Loading row shown after the messages; handleMessage clears it with submitList(null) after each
   * update.
   */
  val bottomLoadingAdapter: ChatLoadingAdapter by lazy { ChatLoadingAdapter() }

  /**
   * Enroll items arrive as a parcelable list under the key data. Each becomes an activity message
   * that is shown locally and sent at once, because nothing needs uploading, and then the extended
   * section is toggled, which closes it when the picker was opened from there.
   */
  private fun handleActivityResult(fragment: ChatFragment, result: ActivityResult) {
    if (result.resultCode == Activity.RESULT_OK) {
      // There are no request codes
      result.data?.let {
        val dataPayload = it.getParcelableArrayListExtra<EnrollChatModel>("data")

        val queueId = fragment.prepareQueueMessage(enrolls = dataPayload)
        sendLocalMessage(queueId)
        sendRemoteMessage(queueId)
        updateExtendSection()
      }
    }
  }

  /**
   * Rows are ordered top loading row, messages, bottom loading row, so positions in rvChat include
   * the top loader's items before the messages.
   */
  private val adapter: ConcatAdapter by lazy {
    ConcatAdapter(
      topLoadingAdapter,
      chatAdapter,
      bottomLoadingAdapter
    )
  }

  /**
   * Rotates the plus icon through its image matrix about the drawable's centre: 45 degrees while
   * the extended section is open and 0 when it is closed. For a 48 by 48 drawable the pivot is 24,
   * 24.
   */
  private fun animateExtendSection() {
    binding.apply {
      val matrix = Matrix()
      btnPlus.scaleType = ImageView.ScaleType.MATRIX
      val degree = if (isOpenExtended) 45F else 0F
      val xPiv = btnPlus.drawable.bounds.width() / 2F
      val yPiv = btnPlus.drawable.bounds.height() / 2F
      matrix.postRotate(degree, xPiv, yPiv)
      btnPlus.imageMatrix = matrix
    }
  }

  /**
   * The camera returns a file uri under RESULT_FILE. JPEG or PNG becomes one Image message and MP4
   * or MOV one Video message with its duration; other types add no attachment. The message is
   * shown locally and uploaded, and the socket send happens later in handleUploadMultiple when the
   * upload reports this fid.
   */
  private fun handleCameraResult(fragment: ChatFragment, result: ActivityResult) {
    if (result.resultCode == Activity.RESULT_OK) {
      result.data?.let { data ->
        val dataFileUri = data.getParcelableExtra<Uri>("RESULT_FILE")

        // toFile throws for any uri without the file scheme, so the camera result must point to a
        // local file.
        dataFileUri?.let { fileUri ->
          val file = fileUri.toFile()
          file?.let { okFile ->
            val uri = Uri.fromFile(okFile)
            var attachMessageModels = arrayListOf<FileChatModel>()
            // Each upload key joins a fixed folder prefix, a random UUID and the file's extension,
            // so two uploads of the same file never share a key; photo.jpg ends up as a UUID plus
            // .jpg under that prefix.
            when {
              // Case Image
              uri.verifyType(fragment.requireContext(), ContentType.JPEG.value, ContentType.PNG.value) -> {
                attachMessageModels.add(
                  FileChatModel(
                    MessageType.Image, listOf(
                      FileChatModel.FileDescription(
                        file = okFile,
                        fileName = uri.getFilename(fragment.requireContext()),
                        fileMimeType = uri.getMimeType(fragment.requireContext()),
                        key = "commo/messageGroup/${UUID.randomUUID()}.${okFile.extension}",
                        duration = null
                      )
                    )
                  )
                )
              } // Case Video
              uri.verifyType(fragment.requireContext(), ContentType.MP4.value, ContentType.MOV.value) -> {
                attachMessageModels.add(
                  FileChatModel(
                    MessageType.Video, listOf(
                      FileChatModel.FileDescription(
                        file = okFile,
                        fileName = uri.getFilename(fragment.requireContext()),
                        fileMimeType = uri.getMimeType(fragment.requireContext()),
                        key = "commo/messageGroup/${UUID.randomUUID()}.${okFile.extension}",
                        duration = uri.getDurationFromVideo(fragment.requireContext())
                      )
                    )
                  )
                )
              }
            }
            // The queue entry stays in place until the upload finishes and sendRemoteMessage
            // removes it.
            val queueId = fragment.prepareQueueMessage(files = attachMessageModels)
            // Update local message
            sendLocalMessage(queueId)
            // Stream file
            chatViewModel.input.uploadMultipleFile(queueId, attachMessageModels)
          }
        }
      }
    }
  }

  /**
   * Drops the content card and redraws it, which hides the card because setupContent shows it only
   * for non-null content.
   */
  private fun clearContent() {
    chatMainViewModel.content = null
    setupContent()
  }

  /**
   * Hides the reply bar and forgets the reference, so later payloads are built without it.
   */
  private fun clearReply() {
    binding.viewChatReply.root.apply {
      isVisible = false
      messageRefPayload = null
    }
  }

  /**
   * Saves a file message to the device and returns the activity it used. The name is the payload's
   * file name, or, when that is null or empty, the current time in milliseconds plus everything
   * after the first dot of the upload key: a key a/123.mp4 at 1234567890123 ms gives
   * 1234567890123.mp4.
   */
  private val downloadFile: (MessagePayload, Int) -> FragmentActivity = { message, position ->
    val activity = requireActivity()
    val onPermissionConfirmed = {
      message.payload?.let { payload ->
        val filename = if (payload.fileName.isNullOrEmpty()) {
          // gen file name
          System.currentTimeMillis().toString() +
            (payload.key?.let { "." + it.substringAfter(".") } ?: "")
        } else {
          payload.fileName
        }
        filename?.let { name ->
          val uri: Uri?
          if (position == -1) {
            // position -1 means the message itself is the file, so its url is downloaded; a
            // missing url shows a failure snackbar.
            uri = payload.url?.let { link -> Uri.parse(link) }
            if (uri != null) {
              FileDownloader.downloadFile(requireActivity(), uri, name)
            } else {
              activity.showSnackBar("Download failed.", -1)
            }
          } else {
            // Any other position picks that image-list entry and downloads its thumbnail url.
            uri = payload.imageList?.get(position)?.media?.thumbnail?.url?.let { link -> Uri.parse(link) }
            if (uri != null) {
              FileDownloader.downloadFile(requireActivity(), uri, name)
            } else {
              activity.showSnackBar("Download failed.", -1)
            }
          }
        }
      }
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      // From Android 13 (API 33) the file is saved without asking for storage permission. Older
      // versions ask for write permission first, and on denial show a snackbar whose action opens
      // the app settings.
      onPermissionConfirmed()
    } else {
      activity.requestPermissions(
        PermissionHelper.storageWritePermissions().toList(),
        { onPermissionConfirmed() }
      ) {
        activity.showSnackBar(
          dict.getDict("android_deny_permission_storage_msg"),
          actionText = dict.getDict("android_setting_msg")
        ) {
          activity.openSetting()
        }
      }
    }
    activity
  }

  /**
   * Handles the file picker result for multi-select (clipData) and for single picks (data.data).
   * Each path builds its send step as a lambda and hands it to confirmAction, which asks in a
   * snackbar and then checks free storage against the total size before running it.
   */
  private fun handleFileResult(fragment: ChatFragment, result: ActivityResult) {
    if (result.resultCode == Activity.RESULT_OK) {
      val confirmAction: (Int, Long, () -> Unit, String?) -> Unit = { size, fileSize, action, singleFileName ->
        fragment.requireActivity().showSnackBar(
          message = when {
            // Several files put the count into the text. For one file the same text is fetched
            // with an empty s, and each occurrence of file in it is replaced by the picked file's
            // name, or stays file when no name is given.
            size > 1 -> fragment.dict.getDict(
              "android_confirm_share_files",
              mapOf("number" to size.toString())
            )

            else -> fragment.dict.getDict(
              "android_confirm_share_files", mapOf(
                "number" to size.toString(),
                "s" to ""
              )
            ).replace(
              "file",
              singleFileName ?: "file"
            )
          },
          actionText = fragment.dict.getDict(
            "android_dialog_yes_btn"
          ),
          action = {
            // Check with minimum storage size
            when {
              // The send runs only when StorageHelper reports room for the total byte count;
              // otherwise a storage warning is shown and nothing is queued.
              StorageHelper.isAvailableStorage(fileSize) -> action.invoke()
              else -> fragment.requireActivity().showSnackBar(fragment.dict.getDict("android_reject_more_storage_msg"))
            }
          }
        )
      }
      // The clipData block and the data.data block are independent lets, so each one runs whenever
      // its field is set.
      result.data?.let { data ->
        data.clipData?.let { clipData ->
          val mapUri = mutableMapOf<String, MutableList<FileChatModel.FileDescription>>()
          // Total bytes of every picked item that could be read as a file, used for the storage
          // check.
          var fileSize = 0L
          // Files are grouped by kind: images, videos and audio each share one list, while every
          // other file gets a fresh UUID key, so it forms its own group and its own Files message.
          for (i in 0 until clipData.itemCount) {
            val item = clipData.getItemAt(i)
            val uri = item.uri
            // Items that getFile cannot turn into a File are skipped and add nothing to the size.
            uri.getFile(fragment.requireContext())?.let { file ->
              when {
                // Case Image
                uri.verifyType(fragment.requireContext(), ContentType.JPEG.value, ContentType.PNG.value) -> {
                  val contentType = ContentType.IMAGE
                  if (mapUri[contentType.value].isNullOrEmpty()) {
                    mapUri[contentType.value] = arrayListOf()
                  }
                  mapUri[contentType.value]?.add(
                    FileChatModel.FileDescription(
                      file = file,
                      fileName = uri.getFilename(fragment.requireContext()),
                      fileMimeType = uri.getMimeType(fragment.requireContext()),
                      key = "commo/messageGroup/${UUID.randomUUID()}.${file.extension}",
                      duration = null
                    )
                  )
                } // Case Video
                uri.verifyType(fragment.requireContext(), ContentType.MP4.value, ContentType.MOV.value) -> {
                  val contentType = ContentType.VIDEO
                  if (mapUri[contentType.value].isNullOrEmpty()) {
                    mapUri[contentType.value] = arrayListOf()
                  }
                  mapUri[contentType.value]?.add(
                    FileChatModel.FileDescription(
                      file = file,
                      fileName = uri.getFilename(fragment.requireContext()),
                      fileMimeType = uri.getMimeType(fragment.requireContext()),
                      key = "commo/messageGroup/${UUID.randomUUID()}.${file.extension}",
                      duration = uri.getDurationFromVideo(fragment.requireContext())
                    )
                  )
                } // Case Audio
                uri.verifyType(fragment.requireContext(), ContentType.MP3.value) -> {
                  val contentType = ContentType.AUDIO
                  if (mapUri[contentType.value].isNullOrEmpty()) {
                    mapUri[contentType.value] = arrayListOf()
                  }
                  mapUri[contentType.value]?.add(
                    FileChatModel.FileDescription(
                      file = file,
                      fileName = uri.getFilename(fragment.requireContext()),
                      fileMimeType = uri.getMimeType(fragment.requireContext()),
                      key = "commo/messageGroup/${UUID.randomUUID()}.${file.extension}",
                      duration = uri.getDurationFromVideo(fragment.requireContext())
                    )
                  )
                } // Case Attachment
                else -> {
                  val contentType = UUID.randomUUID().toString()
                  if (mapUri[contentType].isNullOrEmpty()) {
                    mapUri[contentType] = arrayListOf()
                  }
                  mapUri[contentType]?.add(
                    FileChatModel.FileDescription(
                      file = file,
                      fileName = uri.getFilename(fragment.requireContext()),
                      fileMimeType = uri.getMimeType(fragment.requireContext()),
                      key = "commo/messageGroup/${UUID.randomUUID()}.${file.extension}",
                      duration = null
                    )
                  )
                }
              }
              fileSize += file.length()
            }
          }

          // Builds one attachment message per group, picking the type from the first file's name:
          // several images become an ImageList and one image an Image, while video, audio and
          // other groups become Video, Audio and Files messages holding their whole group.
          val sendEvent: () -> Unit = {
            val attachMessageModels = arrayListOf<FileChatModel>()
            mapUri.values.forEach { chatModel ->
              chatModel.firstOrNull()?.fileName?.let { fileName ->
                when {
                  // is Image
                  fileName.verifyType(ContentType.JPEG.value, ContentType.PNG.value) -> {
                    attachMessageModels.add(
                      FileChatModel(
                        if (chatModel.size > 1) MessageType.ImageList else MessageType.Image,
                        chatModel
                      )
                    )
                  } // is Video
                  fileName.verifyType(ContentType.MP4.value, ContentType.MOV.value) -> {
                    attachMessageModels.add(
                      FileChatModel(
                        MessageType.Video,
                        chatModel
                      )
                    )
                  } // is Audio
                  fileName.verifyType(ContentType.MP3.value) -> {
                    attachMessageModels.add(
                      FileChatModel(
                        MessageType.Audio,
                        chatModel
                      )
                    )
                  } // File types
                  else -> {
                    attachMessageModels.add(
                      FileChatModel(
                        MessageType.Files,
                        chatModel
                      )
                    )
                  }
                }
              }
            }
            val queueId = fragment.prepareQueueMessage(files = attachMessageModels)
            // Update local message
            sendLocalMessage(queueId)
            // Stream file
            chatViewModel.input.uploadMultipleFile(queueId, attachMessageModels)
          }
          // The confirmation reports clipData.itemCount as the number of files and has no single
          // file name.
          confirmAction.invoke(clipData.itemCount, fileSize, sendEvent, null)
        }
        // A single pick is classified when the user confirms and always sends one message of type
        // Image, Video, Audio or Files; the duration lookup runs for every type.
        data.data?.let { uri ->
          uri.getFile(fragment.requireContext())?.let { file ->
            val sendEvent: () -> Unit = {
              val contentType = when {
                // Case Image
                uri.verifyType(fragment.requireContext(), ContentType.JPEG.value, ContentType.PNG.value) -> {
                  ContentType.IMAGE
                } // Case Video
                uri.verifyType(fragment.requireContext(), ContentType.MP4.value, ContentType.MOV.value) -> {
                  ContentType.VIDEO
                } // Case Audio
                uri.verifyType(fragment.requireContext(), ContentType.MP3.value) -> {
                  ContentType.AUDIO
                } // Other files
                else -> {
                  ContentType.ALL
                }
              }
              val fileName = uri.getFilename(fragment.requireContext())
              val mediaDescription = listOf(
                FileChatModel.FileDescription(
                  file = file,
                  fileName = fileName,
                  fileMimeType = uri.getMimeType(fragment.requireContext()),
                  key = "commo/messageGroup/${UUID.randomUUID()}.${file.extension}",
                  duration = uri.getDurationFromVideo(fragment.requireContext())
                )
              )
              val attachMessageModels = arrayListOf(
                FileChatModel(
                  when (contentType) {
                    ContentType.IMAGE -> MessageType.Image
                    ContentType.VIDEO -> MessageType.Video
                    ContentType.AUDIO -> MessageType.Audio
                    else -> MessageType.Files
                  },
                  mediaDescription
                )
              )
              val queueId = fragment.prepareQueueMessage(files = attachMessageModels)
              // Update local message
              sendLocalMessage(queueId)
              // Stream file
              chatViewModel.input.uploadMultipleFile(queueId, attachMessageModels)
            }
            // For one file the confirmation shows its name and checks storage against its length.
            confirmAction.invoke(1, file.length(), sendEvent, uri.getFilename(fragment.requireContext()))
          }
        }
        // Closes the extended section if it is still open after the picker returns.
        if (isOpenExtended) updateExtendSection()
      }
    }
  }

    /**
     * Helpers in the companion take the fragment as a parameter and reach its private state
     * through it.
     */
    internal companion object {
        /**
         * Prepares one message for ForwardActivity. The copy goes straight to ForwardActivity as
         * JSON unless it is text containing links; then getMetaData is requested with the copy's
         * new fid, and handleMetaData finishes the forward with the link previews added.
         */
        private fun forwardMessage(fragment: ChatFragment, message: MessagePayload) {
            fragment.forwards.clear()
            fragment.isForward = true

            val id = UUID.randomUUID().toString()
            // Mentions are forwarded as plain text without their payload
            val messagePayload = if (message.type == MessageType.Mention.value) null else message.payload?.copy()
            // A mention is forwarded as type Text, its value rebuilt by createMentionMessage from
            // the original value and the account list.
            val messageType = if (message.type == MessageType.Mention.value) MessageType.Text.value else message.type
            val messageValue = if (message.type == MessageType.Mention.value) {
                fragment.chatViewModel.input.createMentionMessage(fragment.dict, message.value, message.payload?.accountList)
            } else {
                message.value
            }
            // The forwarded copy gets a fresh fid, Pending status and the current time, and drops
            // its reply reference. This keeps it from reusing the identity or state of the source
            // message.
            val payloadMessage = message.copy(ref = null, fid = id, type = messageType, status = MessageStatus.Pending.value, payload = messagePayload, value = messageValue, datetimeCreate = Date().display("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", true))
            fragment.forwards.add(payloadMessage)

            val content = payloadMessage.value ?: ""
            // getUrl returns the links found in the text; an empty list means no link preview is
            // needed.
            val url = content.getUrl()
            if (payloadMessage.type == MessageType.Text.value && url.isNotEmpty()) {
                fragment.chatViewModel.input.getMetaData(id = id, value = content, url = url)
            } else {
                ForwardActivity.startActivity(fragment.requireActivity(), Gson().toJson(fragment.forwards))
                fragment.isForward = false
            }
        }
        /**
         * Builds a single attachment of type Image, Video, Audio or Files for one picked file,
         * queues it, shows it locally and starts the upload. Duration is read only for video and
         * audio.
         */
        private fun fileLauncherSingle(uri: Uri, fragment: ChatFragment, file: File) {
            var duration: Long? = null
            val fileChatModel = mutableListOf<FileChatModel>()
            val messageType: MessageType
            when {
                uri.verifyType(fragment.requireContext(), ContentType.JPEG.value, ContentType.PNG.value) -> {
                    messageType = MessageType.Image
                    val messageFile = FileChatModel.FileDescription(file = file, fileName = uri.getFilename(fragment.requireContext()), fileMimeType = uri.getMimeType(fragment.requireContext()), key = "commo/messageGroup/${UUID.randomUUID()}.${file.extension}", duration = null)
                    val messageFiles = listOf(messageFile)
                    fileChatModel.add(FileChatModel(type = messageType, data = messageFiles))
                }
                uri.verifyType(fragment.requireContext(), ContentType.MP4.value, ContentType.MOV.value) -> {
                    messageType = MessageType.Video
                    duration = uri.getDurationFromVideo(fragment.requireContext())
                    val messageFile = FileChatModel.FileDescription(file = file, fileName = uri.getFilename(fragment.requireContext()), fileMimeType = uri.getMimeType(fragment.requireContext()), key = "commo/messageGroup/${UUID.randomUUID()}.${file.extension}", duration = duration)
                    val messageFiles = listOf(messageFile)
                    fileChatModel.add(FileChatModel(type = messageType, data = messageFiles))
                }
                uri.verifyType(fragment.requireContext(), ContentType.MP3.value) -> {
                    messageType = MessageType.Audio
                    duration = uri.getDurationFromVideo(fragment.requireContext())
                    val messageFile = FileChatModel.FileDescription(file = file, fileName = uri.getFilename(fragment.requireContext()), fileMimeType = uri.getMimeType(fragment.requireContext()), key = "commo/messageGroup/${UUID.randomUUID()}.${file.extension}", duration = duration)
                    val messageFiles = listOf(messageFile)
                    fileChatModel.add(FileChatModel(type = messageType, data = messageFiles))
                }
                else -> {
                    messageType = MessageType.Files
                    val messageFile = FileChatModel.FileDescription(file = file, fileName = uri.getFilename(fragment.requireContext()), fileMimeType = uri.getMimeType(fragment.requireContext()), key = "commo/messageGroup/${UUID.randomUUID()}.${file.extension}", duration = duration)
                    val messageFiles = listOf(messageFile)
                    fileChatModel.add(FileChatModel(type = messageType, data = messageFiles))
                }
            }
            val id = fragment.prepareQueueMessage(files = fileChatModel)
            fragment.sendLocalMessage.invoke(id)
            fragment.chatViewModel.input.uploadMultipleFile(id, fileChatModel)
        }
        /**
         * Turns grouped picks into attachments: all images become one message (ImageList when
         * there are more than one), each video and each audio file becomes its own message, and
         * any other key becomes one Files message with that key's list.
         */
        private fun fileLauncherMultiple(map: MutableMap<String, MutableList<FileChatModel.FileDescription>>, fragment: ChatFragment) {
            val fileChatModel = mutableListOf<FileChatModel>()
            map.forEach {
                when {
                    it.key == ContentType.IMAGE.value -> {
                        val messageType = if (it.value.size > 1) MessageType.ImageList else MessageType.Image
                        fileChatModel.add(FileChatModel(type = messageType, data = it.value))
                    }
                    it.key == ContentType.VIDEO.value -> it.value.map { FileChatModel(type = MessageType.Video, data = listOf(it)) }.apply(fileChatModel::addAll)
                    it.key == ContentType.AUDIO.value -> it.value.map { FileChatModel(type = MessageType.Audio, data = listOf(it)) }.apply(fileChatModel::addAll)
                    else -> fileChatModel.add(FileChatModel(type = MessageType.Files, data = it.value))
                }
            }
            val id = fragment.prepareQueueMessage(files = fileChatModel)
            fragment.sendLocalMessage.invoke(id)
            fragment.chatViewModel.input.uploadMultipleFile(id, fileChatModel)
        }
        // Checks the picked files against the count and size limits and asks for confirmation before sending
        private fun fileLauncherGallery(fragment: ChatFragment, size: Int, totalSize: Long, next: () -> Unit, count: String?) {
            // A gallery pick of more than 20 items, or a file pick whose total passes 100,000,000
            // bytes, is refused with a dialog. Other gallery picks send at once; other file picks
            // show a confirmation with the room title, the count or the single name, and the total
            // size, such as 3 files and 5,000,000 bytes.
            if (fragment.isGallery && size > 20) {
                val dialog = ConfirmDialog(
                    titleText = fragment.dict.getDict("chat_room_warning_failed_title"),
                    detail = fragment.dict.getDict("chat_room_warning_20_files"),
                    confirmText = fragment.dict.getDict("chat_close"),
                    cancelVisibility = View.GONE,
                    buttonLayoutStyle = ConfirmDialog.ButtonLayoutStyle.WRAP,
                )
                dialog.show(fragment.parentFragmentManager, ConfirmDialog::class.java.name)
            } else if (!fragment.isGallery && totalSize > 100_000_000) {
                val dialog = ConfirmDialog(
                    titleText = fragment.dict.getDict("chat_room_warning_failed_title"),
                    detail = fragment.dict.getDict("chat_room_warning_100_mb"),
                    confirmText = fragment.dict.getDict("chat_close"),
                    cancelVisibility = View.GONE,
                    buttonLayoutStyle = ConfirmDialog.ButtonLayoutStyle.WRAP,
                )
                dialog.show(fragment.parentFragmentManager, ConfirmDialog::class.java.name)
            } else if (fragment.isGallery) {
                next.invoke()
            } else {
                val name = String.format(fragment.dict.getDict("chat_room_confirm_send_file"), fragment.binding.tvTitle.text)
                // Several files show the formatted count; one file shows the name text passed in
                // as count.
                val files = if (size > 1) String.format(fragment.dict.getDict("chat_room_confirm_files"), size.toString()) else count.toString()
                val total = String.format(fragment.dict.getDict("chat_room_confirm_total"), totalSize.getFileSize())
                FileConfirmDialog(title = name, fileName = files, fileSize = total, actionAccept = { next.invoke() }).show(fragment.parentFragmentManager, FileConfirmDialog::class.java.name)
            }
        }
    }

    /**
     * Builds the preview list as triples of message type value, file name, and an inner triple of
     * local uri, url and cache key. Image, video and audio messages give one entry from the
     * thumbnail, an image list gives one Image-typed entry per image, and other types give an
     * empty list.
     */
    private fun getMedia(message: MessageModel) : List<Triple<Int?, String?, Triple<Uri?, String?, String?>>> {
        val media = mutableListOf<Triple<Int?, String?, Triple<Uri?, String?, String?>>>()
        when(message.type) {
            MessageType.Image, MessageType.Video, MessageType.Audio -> media.add(Triple(message.type.value, message.payload?.payload?.fileName, Triple(message.payload?.payload?.media?.thumbnail?.uri, message.payload?.payload?.media?.thumbnail?.url, message.payload?.payload?.media?.thumbnail?.key)))
            MessageType.ImageList -> message.payload?.payload?.imageList?.forEach { loop -> media.add(Triple(MessageType.Image.value, loop.media?.thumbnail?.fileName, Triple(loop.media?.thumbnail?.uri, loop.media?.thumbnail?.url, loop.media?.thumbnail?.key))) }
            else -> {}
        }
        return media
    }

    // region getMessage from MessagePayload
    private fun getMessage(data: MessagePayload?): String = messagePreview(dict, pref.userId, data)

    /**
     * Sizes and fills the mention list. The height cap is 60dp for each menu row plus 48dp for
     * each of the remaining rows up to four, so one menu row gives 60 + 3 × 48 = 204dp and none
     * gives 192dp. A null page is ignored.
     */
    fun handleMention(data: PagingData<MentionModel.Profile>?) {
        data ?: return
        lifecycleScope.launch {
            val displayHelper = DisplayHelper(requireContext())
            val maxHeight =
                displayHelper.dpToPx(48 * (4 - menuMention.size) + 60 * menuMention.size)

            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.root) // Save the current constraints layout

            constraintSet.constrainMaxHeight(binding.rvMentions.id, maxHeight)

            constraintSet.applyTo(binding.root)

            // Menu rows are submitted before the paged people. submitData on a paging adapter is a
            // suspend call, which is why this block runs in lifecycleScope.
            mentionMenuAdapter.submitList(menuMention)
            mentionPeopleAdapter.submitData(data)
            binding.rvMentions.scrollToPosition(0)
        }
    }

    /**
     * Turns each new message list into adapter rows and decides how the list moves. A new
     * coordinator room is first announced over the socket, and since prepareSocketInboundPayload
     * clears isNewChat that happens once. Then at most one case applies: after a send (unless
     * opened unread) the list refreshes and scrolls to the end, after a read update it refreshes
     * and scrolls only when at the bottom, and during a jump it finds the target row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun handleMessage(data: List<MessageModel>?) {
        if (chatMainViewModel.roomType == MessageGroupType.Coordinators && chatMainViewModel.isNewChat) {
            val messageInbound = prepareSocketInboundPayload(emptyList(), prepareInitialRoom())
            socketViewModel.input.sendMessage(messageInbound)
        }

        // The list shows only with data and with the pin page closed, and the loading view only
        // for an empty new chat. A null list stops here and leaves the loading rows as they were.
        binding.rvChat.isVisible = !data.isNullOrEmpty() && !binding.rvPin.isVisible
        binding.viewLoading.isVisible = data.isNullOrEmpty()
                && chatMainViewModel.isNewChat
                && !binding.rvPin.isVisible
        data ?: return
        binding.viewLoading.isGone = true

        val chatModels = chatViewModel.input.prepareDateMessage(
            pref.userId, data, showUnreadLine
        )
        chatAdapter.submitList(chatModels)

        if (chatMainViewModel.isSend && !isUnread) {
            chatMainViewModel.isSend = false
            chatAdapter.notifyDataSetChanged()
            scrollToLastPosition()
        } else if (chatMainViewModel.isUpdate) {
            chatMainViewModel.isUpdate = false
            chatAdapter.notifyDataSetChanged()

            if (isBottom) scrollToLastPosition()
        } else if (chatMainViewModel.isJumping) {
            // For an unread open the target is the row after the last read message: with the read
            // message at index 9 of 15 rows it is 10, at index 14 it stays 14, and if it is
            // missing jumping ends. Otherwise the target is jumpMessage's row.
            jumpPosition = if (isUnread) {
                val index = chatModels.indexOfFirst {
                    it.payload?.id == chatMainViewModel.readMessageId
                }

                when {
                    index == -1 -> null
                    index + 1 < chatModels.size -> index + 1
                    else -> index
                }
            } else {
                val index = chatModels.indexOfFirst {
                    it.payload?.id == jumpMessage?.id
                }

                if (index != -1) index
                else null
            }

            jumpPosition?.let {
                jump(it, 800L) ?: run { chatMainViewModel.isJumping = false }
            } ?: run { chatMainViewModel.isJumping = false }
        }

        // Both loading rows are removed and isLoadMore is cleared once real data has arrived.
        topLoadingAdapter.submitList(null)
        bottomLoadingAdapter.submitList(null)
        isLoadMore = false

        if (isUpdateRecently) {
            binding.viewSpacialKeyboard.updateRecent()
            isUpdateRecently = false
        }
    }

    /**
     * Applies socket transactions to the local list. Reactions need the sender from room info and
     * are added or removed by their method; removals apply only when the transaction's omId equals
     * this user's id.
     */
    private fun handleMessageTransaction(data: MessageTransaction?) {
        when {
            data?.transactionType == MessageTransaction.TransactionType.Feeling.value -> {
                val member = chatMainViewModel.info?.sender ?: return

                when (data.messageTransaction?.method) {
                    MessageTransactionPayload.Method.React.value -> {
                        chatMainViewModel.input.addReactionOnMessage(member, data)
                    }

                    MessageTransactionPayload.Method.Remove.value -> {
                        chatMainViewModel.input.removeReactionOnMessage(member, data)
                    }
                }
            }


            data?.transactionType == MessageTransaction.TransactionType.Remove.value && data.omId == pref.userId -> {
                chatMainViewModel.input.removeMessage(data.refId)
            }
        }
    }

    /**
     * Receives link previews. While forwarding, each preview becomes an extra message in forwards
     * and ForwardActivity opens. Otherwise prepareQueueMessage is called with data.fid; when that
     * fid is still queued from sendFooterMessage, the previews join the same entry as the text,
     * and the entry is then shown and sent as a whole.
     */
    private fun handleMetaData(data: LinkChatModel?) {
        data ?: return
        if (isForward) {
            forwards.addAll(data.openGraphResult.mapNotNull {
                chatViewModel.input.createExternalPayload(data.type, openGraph = it)?.let { ex ->
                    chatViewModel.input.createMessagePayload(chatMainViewModel.messageGroupId, data.type, externalPayload = ex)
                }
            })
            ForwardActivity.startActivity(requireActivity(), Gson().toJson(forwards))
            isForward = false
        } else {
            val fid =
                prepareQueueMessage(og = data, fid = data.fid, gif = gifPreview, sticker = stickerPreview)
            sendLocalMessage(fid)
            sendRemoteMessage(fid)
        }
    }

    /**
     * Fills the pin page list. If the page is open and the last pin has gone, it waits 400ms and
     * closes the page; otherwise it refreshes the counters. The pin tab is refreshed at once,
     * before the coroutine runs.
     */
    fun handlePinMessage(data: List<MessageModel>?) {
        data ?: return

        lifecycleScope.launch {
            pinAdapter.submitList(
                chatViewModel.input.prepareDateMessage(pref.userId, data)
            )

            if (isOpenPinPage && data.isEmpty()) {
                delay(400)
                hidePinPage()
            } else updatePinCount()
        }
        updatePinTab()
    }

    /**
     * Only read events sent by this user move readMessageId, and only when the server gives a
     * latest id. During first load nothing else happens; later, isUpdate makes the next
     * handleMessage refresh without forcing a scroll, and sendTrigger is called on the socket view
     * model.
     */
    private fun handleRead(data: ReadOutboundPayload?) {
        data ?: return
        val read = data.readPayload ?: return
        if (read.senderId == pref.userId) {
            chatMainViewModel.readMessageId = data.latestReadMessageId ?: chatMainViewModel.readMessageId
        }
        if (chatMainViewModel.isFirstLoad) {
            return
        }
        chatMainViewModel.isUpdate = true
        chatMainViewModel.input.updateRead(read)
        socketViewModel.input.sendTrigger()
    }

    /**
     * Applies room info in a fixed order: ids, socket setup and join, first-load fetches, pinned
     * messages, adapter settings, stored info, notifications, header, and a room status update.
     * initSocket is called only when no message group id was known before, so later updates just
     * replace the id.
     */
    fun handleRoomInfo(data: RoomInfoModel?) {
        data ?: return
        chatMainViewModel.roomId = data.id


        // SOCKET CONFIG
        if (chatMainViewModel.messageGroupId == null) {
            chatMainViewModel.messageGroupId = data.messageGroupId
            socketViewModel.input.initSocket(chatMainViewModel.messageGroupId, pref.userId)
        } else {
            chatMainViewModel.messageGroupId = data.messageGroupId
        }
        // Joins the message group unless the socket view model reports it has already joined.
        if (!socketViewModel.isJoinSocket) {
            socketViewModel.input.joinMessageGroup(
                JoinMessagePayload(chatMainViewModel.messageGroupId)
            )
        }

        // FETCH DATA
        if (chatMainViewModel.isFirstLoad) {
            // MENTION
            chatMainViewModel.input.fetchMentionExists(chatMainViewModel.messageGroupId)

            // MESSAGE
            chatViewModel.readDateTime = data.datetimeRead

            // An unread open requests messages around the read time in middle mode and marks the
            // result as a jump; a normal open requests scroll up with no datetime.
            chatMainViewModel.isJumping = isUnread
            chatMainViewModel.input.fetchMessage(
                isJump = isUnread, messageRequest = MessageRequest(
                    messageGroupId = chatMainViewModel.messageGroupId,
                    scroll = if (isUnread) {
                        "middle"
                    } else {
                        "up"
                    },
                    datetime = if (isUnread) {
                        data.datetimeRead
                    } else null
                )
            )
            chatMainViewModel.input.fetchLatestMessage()

            // Cleared here so a later room info update does not repeat the initial fetches.
            chatMainViewModel.isFirstLoad = false
        }
        // Pinned messages are fetched on every room info update through fetchRoomPinLater in
        // lifecycleScope.
        lifecycleScope.launch {
            chatMainViewModel.fetchRoomPinLater()
        }

        // ADAPTER
        chatAdapter.apply {
            setDatetimeClearHistory(data.datetimeClearHistory)
            // The adapter receives the room's clear-history date and the action type of the room's
            // sender.
            setActionType(ActionType.getByValue(data.sender?.actionType))
        }

        // OTHERS
        chatMainViewModel.info = data

        // Passes the room to the app facade and cancels any notification shown for it.
        updateFCM()
        updateProfile(data)

        // The status update runs only for person rooms that have a receiver type, and only while
        // the new-room preference checked here is off.
        if (!pref.isCommoPackageCreateNewRoom && chatMainViewModel.roomType == MessageGroupType.Person && chatMainViewModel.receiverType != null) {

            chatMainViewModel.input.updateRoomStatus(
                RoomStatusRequest(pref.userId, data.messageGroupId, chatMainViewModel.receiverType?.value)
            )
        }
    }

    /**
     * Shows the newest message in a banner when the list is not at the bottom. The text is the
     * usual message preview, with mention tokens rendered by setupMessageMention.
     */
    fun handleStickyMessage(message: MessageModel?) {
        message ?: return

        showSticky = !isBottom
        binding.tvStickyNewMessage.text = getMessage(message.payload)
        setupMessageMention(binding.tvStickyNewMessage, message.payload)
        updateMoveSection()
    }

    /**
     * An upload has finished for this fid, so its queued payloads can now go over the socket.
     */
    private fun handleUploadMultiple(fid: String?) {
        fid ?: return
        sendRemoteMessage(fid)
    }

    // SECTIONS
    private fun hideExtendSection() {
        isOpenExtended = false
        animateExtendSection()

        binding.btnCamera.isEnabled = true
        binding.btnVoice.isEnabled = true
        binding.btnCamera.setImageTintListExt(pref.globalColorPrimary)
        binding.btnVoice.setImageTintListExt(pref.globalColorPrimary)

        binding.viewExtended.root.isGone = !isOpenExtended
    }

    /**
     * A second ChatAdapter on the same listener, for the pin page list.
     */
    private val pinAdapter by lazy {
        ChatAdapter(
            chatMainViewModel.roomType,
            pref, dict, chatListener, 2
        )
    }

    private val mentionMenuAdapter by lazy {
        MentionMenuAdapter(dict, mentionHandler)
    }
    private val mentionPeopleAdapter by lazy {
        MentionPeopleAdapter(mentionHandler).apply {
            // When paging has reached the end and both the people list and the menu are empty, the
            // mention list is hidden and isEmptyMention records it, so the watcher keeps tracking
            // the query.
            addLoadStateListener { loadState ->
                if (loadState.append.endOfPaginationReached) {
                    if (itemCount < 1 && mentionMenuAdapter.itemCount < 1) {
                        updateMentionLayout(false)
                    }
                    isEmptyMention = itemCount < 1 && mentionMenuAdapter.itemCount < 1
                }
            }
        }
    }

    /**
     * Menu rows come first, then people.
     */
    private val mentionAdapter: ConcatAdapter by lazy {
        ConcatAdapter(
            mentionMenuAdapter,
            mentionPeopleAdapter
        )
    }

    /**
     * Compose layout: attachment buttons hide, the show-icons button appears, the send button
     * shows when there is text or a pending sticker, and the field may grow to five lines. An open
     * extended section is toggled shut.
     */
    fun hideIcon() = binding.run {
        btnPlus.isVisible = false
        btnCamera.isVisible = false
        btnVoice.isVisible = false
        btnShowIcon.isVisible = true
        btnSend.isVisible = edtMessage.text.toString().isNotEmpty() || stickerPreview != null
        edtMessage.setMinLines(1)
        edtMessage.setMaxLines(5)
        if (isOpenExtended) updateExtendSection()
    }

    /**
     * Hides the preview strip. With isClearPreview false the pending sticker and GIF are kept;
     * prepareMessagePayload passes false for text with links, so the preview is still there when
     * handleMetaData queues the final message.
     */
    private fun hideKeyboardPreview(isClearPreview: Boolean = true) = binding.run {
        layoutPreview.isVisible = false
        imgPreview.setImageDrawable(null)
        if (isClearPreview) {
            stickerPreview = null
            gifPreview = null
        }
        showIcon()
    }

    /**
     * Sets the chat list's height share: on screens narrower than 680dp with a background it takes
     * 60%, otherwise 40%, and all of it when isHide is true. The pin background has zero height
     * when rule is null and fills its parent otherwise.
     */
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

    /**
     * Closes the mention list and forgets the query's position and length, so the next '@' starts
     * fresh.
     */
    private fun hideMentionList() {
        updateMentionLayout(false)
        mentionStart = -1
        mentionCount = 0
    }

    // True when every pinned message is already in the loaded history
    private val isShowUnpinAllMessage get() = !chatMainViewModel.input.pinMessage.any { !chatMainViewModel.input.hasHistory(it.payload?.datetimeCreate) }

    /**
     * Hides the custom keyboard without resizing it; updateSpacialKeyboard calls showMinSize first
     * when closing.
     */
    private fun hideSpacialKeyboard() {
        isOpenSpacialKeyboard = false
        binding.viewSpacialKeyboard.isVisible = isOpenSpacialKeyboard
    }

    /**
     * Leaves the pin page: pin page views hide, chat and footer views return, and the pin
     * thumbnail shows only for pinned types that carry an image or icon. The pin tab button and
     * counter are left to updatePinCount, which shows them only for more than one pin.
     */
    private fun hidePinPage() = binding.run {
        isOpenPinPage = false
        listOf(layoutUnpinAll, rvPin, btnPinBack, tvTotalPin).forEach { it.isVisible = false }
        listOf(layoutFooter, rvChat, tvPinHeader, tvPinLatest, btnUnpin).forEach { it.isVisible = true }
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

    // Replaces the typed mention query with the selected mention and shifts the later mentions
    private val mentionHandler = { it: MentionModel ->
        isSelectMention = true
        val input = binding.edtMessage.text.toString()
        val mentionEnd = mentionStart + mentionCount
        val (mentionText, selection) = when (it) {
            is MentionModel.Profile -> {
                // For a person the typed query, from the '@' to its end, is replaced by '@' + name
                // + ' '. Text 'hi @jo' with mentionStart 3 and mentionCount 3 becomes 'hi @John ',
                // the caret goes to 3 + 4 + 2 = 9, and the new mention spans 3 to 8, ending on the
                // space.
                val totalMention = mentionStart + it.name.length + 2
                input.replaceRange(mentionStart, mentionEnd, "@" + it.name + " ").toString() to totalMention
            }
            is MentionModel.All, is MentionModel.ContentProvider, is MentionModel.Instructor -> {
                // Group mentions use the dictionary label with its first letter upper-cased; the
                // caret offset is computed from the label before that change.
                val totalMention = mentionStart + dict.getDictWithChoice(it.name, 1).length + 2
                input.replaceRange(
                    mentionStart,
                    mentionEnd,
                    "@" + dict.getDictWithChoice(it.name, 1).uppercaseFirst() + " "
                ).toString() to totalMention
            }
        }
        val newMention = MentionForSendMessageModel(it, mentionStart, selection - 1)
        mention.forEach { mentionModel ->
            if (newMention.start <= mentionModel.start) {
                // Mentions already recorded that begin at or after the new one are moved by
                // the change in text length caused by the insert.
                mentionModel.start += mentionText.length - input.length
                // The shift runs before the new mention is added, so the new one is not moved; in
                // the example above the length difference is 9 - 6 = 3.
                mentionModel.end += mentionText.length - input.length
            }
        }
        mention.add(
            newMention
        )
        hideMentionList()
        binding.edtMessage.setText(mentionText)
        setHighlightMention()
        binding.edtMessage.setSelection(selection)
        isSelectMention = false
    }

    /**
     * Unpins with pin type 2 and action -1 from a lifecycleScope coroutine.
     */
    private fun unpin(payload: MessagePayload?) = lifecycleScope.launch {
        val unpinPayload = PinMessagePayload(
            chatMainViewModel.messageGroupId,
            payload?.id,
            pref.userId,
            2,
            -1
        )
        socketViewModel.input.pinMessage(unpinPayload)
    }

    /**
     * Builds the room description sent with the first message of a new chat. Receivers are the
     * group members' ids in group rooms or the person's id otherwise, with null ids dropped; the
     * coordinator part is set only for coordinator rooms and the receiver type only for person
     * rooms. Group name and image are null outside group rooms, and the room type falls back to
     * Person.
     */
    private fun prepareInitialRoom(): InitialRoom {
        val receiverIds = if (chatMainViewModel.roomType == MessageGroupType.Group) {
            chatMainViewModel.group?.member?.mapNotNull { it.id } ?: emptyList()
        } else {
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
        val roomType = chatMainViewModel.roomType?.value ?: MessageGroupType.Person.value
        val groupName = chatMainViewModel.group?.name
        val imageKey = chatMainViewModel.group?.imageKey
        val imageUrl = chatMainViewModel.group?.imageUrl
        val file = InitialRoom.File(imageKey, imageUrl)
        val media = InitialRoom.Media(original = file)
        return InitialRoom(roomType, receiverIds, groupName, media, coordinator, receiverType)
    }


    /**
     * Builds every payload for one send in this order: content card, text or mention, file
     * attachments, link previews, enrolled items, sticker, GIF. Afterwards the content card, reply
     * and mention list are cleared and the preview is hidden, so a content card goes only with the
     * first send after it was set and the reply reference only with text.
     */
    private fun prepareMessagePayload(
        text: String? = null,
        files: List<FileChatModel>? = null,
        og: LinkChatModel? = null,
        enrolls: List<EnrollChatModel>? = null,
        isUrl: Boolean = false,
        isEmoji: Boolean = false,
        sticker: StickerModel? = null,
        gif: GIFModel? = null,
        mentions: List<MentionForSendMessageModel>? = null
    ): MutableList<MessagePayload> {
        val initPayload: MutableList<MessagePayload> = mutableListOf()
        chatMainViewModel.content?.let {
            chatViewModel.input
                .createExternalPayload(
                    MessageType.InitialActivity,
                    initialObj = it,
                    senderType = chatMainViewModel.senderType,
                    receiverType = chatMainViewModel.receiverType
                )?.let { ex ->
                    initPayload.add(
                        chatViewModel.input
                            .createMessagePayload(
                                chatMainViewModel.messageGroupId, MessageType.InitialActivity,
                                externalPayload = ex
                            )
                    )
                }
        }
        // With tracked mentions the text becomes a Mention message whose value and external
        // payload are built from them; otherwise it is Emoji or Text. Both carry the reply
        // reference.
        text?.let {
            initPayload.add(
                if (!mentions.isNullOrEmpty()) {
                    chatViewModel.input
                        .createMessagePayload(
                            chatMainViewModel.messageGroupId, MessageType.Mention, chatViewModel.input.createMentionValue(it, mentions),
                            externalPayload = chatViewModel.input
                                .createExternalPayload(
                                    MessageType.Mention, mentions = mentions
                                ),
                            msgRefPayload = messageRefPayload
                        )
                } else {
                    chatViewModel.input
                        .createMessagePayload(
                            chatMainViewModel.messageGroupId,
                            if (isEmoji) MessageType.Emoji else MessageType.Text,
                            it,
                            null,
                            msgRefPayload = messageRefPayload
                        )
                }
            )
        }
        // An attachment whose external payload comes back null is left out of the send.
        files?.let { f ->
            initPayload.addAll(f.mapNotNull { payload ->
                chatViewModel.input.createExternalPayload(payload.type, payload)?.let {
                    chatViewModel.input
                        .createMessagePayload(
                            chatMainViewModel.messageGroupId, payload.type, externalPayload = it
                        )
                }
            })
        }
        og?.let { o ->
            initPayload.addAll(o.openGraphResult.mapNotNull {
                chatViewModel.input.createExternalPayload(o.type, openGraph = it)?.let { ex ->
                    chatViewModel.input
                        .createMessagePayload(chatMainViewModel.messageGroupId, o.type, externalPayload = ex)
                }
            })
        }
        enrolls?.let { e ->
            initPayload.addAll(
                e.mapNotNull {
                    chatViewModel.input.createExternalPayload(MessageType.MyActivity, enroll = it)?.let { ex ->
                        chatViewModel.input.createMessagePayload(
                            chatMainViewModel.messageGroupId,
                            MessageType.MyActivity,
                            externalPayload = ex
                        )
                    }
                }
            )
        }
        // Sending a sticker or GIF marks the recent list for refresh, even when its payload could
        // not be built.
        sticker?.let { s ->
            chatViewModel.input.createExternalPayload(MessageType.Sticker, sticker = s)?.let {
                initPayload.add(
                    chatViewModel.input.createMessagePayload(
                        chatMainViewModel.messageGroupId, MessageType.Sticker, externalPayload = it
                    )
                )
            }
            isUpdateRecently = true
        }
        gif?.let { g ->
            chatViewModel.input.createExternalPayload(MessageType.GIF, gif = g)?.let {
                initPayload.add(
                    chatViewModel.input.createMessagePayload(
                        chatMainViewModel.messageGroupId, MessageType.GIF, externalPayload = it
                    )
                )
            }
            isUpdateRecently = true
        }
        clearContent()
        clearReply()
        hideKeyboardPreview(!isUrl)
        mention.clear()
        return initPayload
    }

    /**
     * Files payloads under a fid in the shared send queue and returns the fid. Without a fid a new
     * UUID is used; with a fid that is already queued the new payloads are appended, which is how
     * handleMetaData adds link previews to text queued earlier.
     */
    private fun prepareQueueMessage(
        text: String? = null,
        files: List<FileChatModel>? = null,
        og: LinkChatModel? = null,
        enrolls: List<EnrollChatModel>? = null,
        isUrl: Boolean = false,
        fid: String? = null,
        isEmoji: Boolean = false,
        sticker: StickerModel? = null,
        gif: GIFModel? = null,
        mentions: List<MentionForSendMessageModel>? = null
    ): String {
        val nFid = fid ?: UUID.randomUUID().toString()
        val queued = chatMainViewModel.queueSendMessage[nFid]
        if (queued != null) {
            queued.addAll(
                prepareMessagePayload(text, files, og, enrolls, isUrl, isEmoji, sticker, gif, mentions)
            )
        } else {
            chatMainViewModel.queueSendMessage[nFid] = mutableListOf<MessagePayload>().apply {
                addAll(prepareMessagePayload(text, files, og, enrolls, isUrl, isEmoji, sticker, gif, mentions))
            }
        }
        return nFid
    }

    /**
     * With an initial room this is the first send of a new chat: isNewChat is cleared so later
     * sends carry no room description, and lastFid records the last payload's fid, or null for an
     * empty list.
     */
    private fun prepareSocketInboundPayload(
        messagePayloads: List<MessagePayload>,
        initialRoom: InitialRoom? = null
    ): SocketInboundPayload {
        initialRoom?.let {
            chatMainViewModel.isNewChat = false
            chatMainViewModel.lastFid = messagePayloads.lastOrNull()?.fid
        }
        return chatViewModel.input.createSocketInboundPayload(pref.userId, messagePayloads, initialRoom)
    }

    /**
     * Toggles a reaction: when the emoji equals the message's current feeling emoji the
     * transaction uses Remove, otherwise React. Tapping the emoji already set removes it, and any
     * other emoji reacts.
     */
    private fun onReaction(fragment: ChatFragment, chatModel: MessagePayload?, emoji: String) {
        fragment.socketViewModel.input.sendTransaction(
            MessageTransactionSocketPayload(
                fragment.chatMainViewModel.messageGroupId,
                chatModel?.id,
                MessageTransaction.TransactionType.Feeling.value,
                emoji,
                if (chatModel?.feeling?.emoji == emoji)
                    MessageTransactionPayload.Method.Remove.value
                else
                    MessageTransactionPayload.Method.React.value
            )
        )
    }

    /**
     * Scrolls after an 800ms delay, and skips the scroll if isScroll or isLoadMore is true by
     * then. The target is chatAdapter.itemCount, counted without the loading rows.
     */
    private fun scrollToLastPosition() {
        lifecycleScope.launch {
            delay(800)
            if (!isScroll && !isLoadMore) {
                binding.rvChat.smoothScrollToPosition(chatAdapter.itemCount)
            }
        }
    }
    /**
     * Stickers and GIFs need no upload, so the local and remote sends follow straight away.
     */
    private fun sendGIF(gif: GIFModel) {
        prepareQueueMessage(gif = gif).let {
            sendLocalMessage(it)
            sendRemoteMessage(it)
        }
    }

    /**
     * Shows a queued entry in the list without removing it from the queue. isSend makes the next
     * handleMessage scroll to the end, and isJumpMode is turned off; an unknown fid adds nothing
     * but still sets both flags.
     */
    private val sendLocalMessage: (String) -> ChatMainViewModel = { fid ->
        chatMainViewModel.run {
            isSend = true
            isJumpMode = false
            if (queueSendMessage.containsKey(fid)) {
                queueSendMessage[fid]?.let {
                    input.addMessage(
                        this@ChatFragment.chatMainViewModel.input
                            .createMessageModel(pref.userId, it),
                        true
                    )
                }
            }
            this
        }
    }

    // Sends the queued payloads to the socket with local file uris cleared
    private val sendRemoteMessage: (String) -> ChatMainViewModel = { fid ->
        chatMainViewModel.run {
            // Sends the queued payloads for the fid; the first send in a new chat also carries the
            // room description. The entry is removed afterwards, and a fid that is not queued just
            // removes nothing.
            if (queueSendMessage.containsKey(fid)) {
                queueSendMessage[fid]?.map { mp ->
                    mp.copy(
                        payload = mp.payload?.copy(
                            imageList = mp.payload?.imageList?.let { mlr ->
                                mlr.map {
                                    it.copy(
                                        media = it.media?.let { media ->
                                            media.copy(
                                                original = media.original?.copy(uri = null),
                                                thumbnail = media.thumbnail?.copy(uri = null)
                                            )
                                        }
                                    )
                                }
                            }
                        ).apply {
                            // The payload's own media uris are set to null as well, so no local
                            // file uri is sent.
                            this?.media?.original?.uri = null
                            this?.media?.thumbnail?.uri = null
                        }
                    )
                }?.also {
                    if (isNewChat) {
                        this@ChatFragment.prepareSocketInboundPayload(it, this@ChatFragment.prepareInitialRoom())
                    } else {
                        this@ChatFragment.prepareSocketInboundPayload(it)
                    }.apply {
                        this@ChatFragment.socketViewModel.input.sendMessage(this)
                    }
                }
            }
            queueSendMessage.remove(fid)
            this
        }
    }

    private fun sendSticker(sticker: StickerModel) {
        prepareQueueMessage(sticker = sticker).let {
            sendLocalMessage(it)
            sendRemoteMessage(it)
        }
    }

    /**
     * Applies the medium font to each tracked mention range in the editor.
     */
    private fun setHighlightMention() {
        mention.forEach { m ->
            binding.edtMessage.setPartialFont(m.start, m.end, R.font.db_heaventrounded_med)
        }
    }

    /**
     * Attaches the concatenated adapter and a scroll listener to the chat list, and the pin and
     * mention adapters to their lists. When the chat list's bottom edge moves up while it was at
     * the bottom, it scrolls to the last message so that message stays in view.
     */
    private fun setupAdapter() {
        binding.run {
            tvEmpty1.text = dict.getDict("chat_room_new_chat_tilte")
            tvEmpty2.text = dict.getDict("chat_room_new_chat_desc")

            rvChat.run {
                adapter = this@ChatFragment.adapter
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                addOnScrollListener(
                    ChatScrollListener(
                        binding,
                        fragment = this@ChatFragment
                    )
                )
                addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
                    if (bottom < oldBottom && isBottom) {
                        lifecycleScope.launch {
                            scrollToLast(binding)
                        }
                    }
                }
            }
            rvPin.adapter = pinAdapter
            rvPin.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            rvMentions.adapter = mentionAdapter
        }


    }

    /**
     * Fills the content card from chatMainViewModel.content and hides it when there is none. The
     * subtitle follows receiverType, and the type label, icon and tint come from the content type
     * code.
     */
    private fun setupContent() = chatMainViewModel.apply {
        val content = content
        binding.viewContent.apply {
            root.isVisible = content != null
            content?.contentName?.let {
                tvEnrollName.text = it
            }
            imgEnroll.setImageWithUrl(
                url = content?.contentImage,
                cacheKey = content?.contentImage
            )

            ContentTypeHelper.setBackgroundDominantColor(
                CoroutineScope(Dispatchers.Default),
                requireContext(),
                imgBackground,
                content?.contentImage
            )

            tvEnrollTeacher.text = when (receiverType) {
                ActionType.Normal -> dict.getDict("chat_room_talk_with_learner")
                ActionType.ContentInstructor -> dict.getDict("chat_room_talk_with_instructors")
                ActionType.ContentProvider -> dict.getDict("chat_room_talk_with_content_providers")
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

    /**
     * Wires the composer. The mention watcher and selection listener are installed only outside
     * person rooms; the clear-on-empty hook and ChatFragmentTextWatcher are installed for every
     * room.
     */
    private fun setupFooter() = binding.run {
        edtMessage.apply {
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

                    // Mention tracking in three steps: follow or start a mention query, delete a
                    // tracked mention that the edit cut into, or shift tracked mentions after the
                    // edit. Repeated calls with identical text return early, and the guard flags
                    // keep the watcher from acting on its own setText and selection changes.
                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                        if (lastText == "$text") return
                        lastText = "$text"

                        var pos = this@apply.selectionStart
                        if (isSelectMention || isHighlightMention) return

                        if (isOpenMention || isEmptyMention) {
                            // While a query is open, edits at its end extend or shorten it. A
                            // backspace on '@joh' at 0 arrives as start 3, before 1, count 0; it
                            // matches mentionStart + mentionCount + count - before = 3, the
                            // character read is text[2] = 'o', mentionCount drops to 3 and the
                            // search word becomes 'jo'.
                            val position = start + if (before > count) -before else before
                            val startValue = position

                            val current = if (start == mentionStart) {
                                " "
                            } else {
                                text?.get(startValue)?.toString() ?: ""
                            }

                            // A space at the query end, an edit at the '@' itself, or an edit
                            // anywhere else closes the list.
                            if (start == (mentionStart + mentionCount) || start == (mentionStart + mentionCount + count - before)) {
                                if (current == " ") {
                                    isEmptyMention = false
                                    hideMentionList()
                                } else {
                                    mentionCount += count - before
                                    updateMentionLayout(show = true)
                                    // When only the '@' remains the word is empty, and the people
                                    // search runs with an empty word.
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

                            if (value == "@" && (previous == " " || previous == null)) {
                                mentionStart = startValue
                                mentionCount++
                                updateMentionLayout(show = true)
                                setupMenuMentionList(value)
                                chatMemberViewModel.input.fetchMention(chatMainViewModel.messageGroupId)
                            }
                        }

                        // Check Previous Mention Position
                        var startPosition = -1
                        if (!isRemoveMention) {
                            var currentText = text?.toString() ?: ""
                            mention.forEachIndexed { index, mentionForSendMessageModel ->
                                if (start < mentionForSendMessageModel.end && mentionForSendMessageModel.start <= start && before > count) {
                                    // A deletion that starts inside a tracked mention removes the
                                    // rest of it. With 'hi @John x' tracked as 3 to 8, a backspace
                                    // at 7 leaves 'hi @Joh x'; removing 3 until 7 gives 'hi  x',
                                    // the caret goes to 3, and mentions after it move back by 5.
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
                                isRemoveMention = true
                                val removeItem = mention[startPosition]
                                mention.removeAt(startPosition)
                                mention.forEachIndexed { _, mentionForSendMessageModel ->
                                    if (removeItem.start <= mentionForSendMessageModel.start) {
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

                        // Otherwise every mention starting at or after the edit moves by count -
                        // before; pasting two characters at index 0 moves a mention at 3 to 8 to 5
                        // to 10.
                        if (!isRemoveMention && startPosition == -1) {
                            mention.forEachIndexed { _, mentionForSendMessageModel ->
                                if (start <= mentionForSendMessageModel.start) {
                                    mentionForSendMessageModel.start += (count - before)
                                    mentionForSendMessageModel.end += (count - before)
                                }
                            }
                        }

                        // Fonts and the caret are reapplied on every change under
                        // isHighlightMention; pos is the caret position, or the start of a mention
                        // just removed.
                        isHighlightMention = true
                        setHighlightMention()
                        setSelection(pos)
                        isHighlightMention = false
                    }
                })
                // Keeps the caret out of a mention's body: a caret between start + 1 and end, or a
                // selection inside that span, is moved to the mention's end. For a mention at 3 to
                // 8, a tap at 5 puts the caret at 8.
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
                            // setSelection is called only with an offset that lies within the
                            // current text.
                            if (mentionForSendMessageModel.end in 0..(binding.edtMessage.text?.length ?: 0)) {
                                setSelection(mentionForSendMessageModel.end)
                            }
                        }
                    }
                }
            }
            // Emptying the editor forgets every tracked mention and the field's tag.
            doAfterTextChanged { editable ->
                if (editable.isNullOrEmpty()) {
                    mention.clear()
                    binding.edtMessage.tag = null
                }
            }
            addTextChangedListener(ChatFragmentTextWatcher(binding, this@ChatFragment))
        }

        btnPlus.apply {
            setImageTintListExt(pref.globalColorPrimary)
            setOnClickListener {
                // isClickButton is set before toggling so keyboardListener skips the layout change
                // this click causes.
                isClickButton = true
                updateExtendSection()
            }
        }

        btnCamera.apply {
            setImageTintListExt(pref.globalColorPrimary)
            // Offers the photo library (value 7) and the camera (value 6). The library picker is
            // multi-select, limited to JPEG, PNG, MOV, MP4 and MP3, and sets isGallery; the camera
            // needs CAMERA and RECORD_AUDIO and on denial offers the settings screen.
            setOnDelayClickable {
                ListSelectorBottomSheetDialog.createDialog(
                    selectorList = listOf(
                        SelectorModel(
                            icon = R.drawable.ic_image_outline,
                            title = dict.getDict("chat_photo_library"),
                            value = 7,
                            iconColor = R.color.global_color_neutral_grey_600
                        ),
                        SelectorModel(
                            icon = R.drawable.ic_camera_outline,
                            title = dict.getDict("chat_camera"),
                            value = 6,
                            iconColor = R.color.global_color_neutral_grey_600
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
                                requestPermissions(
                                    listOf(
                                        "android.permission.CAMERA",
                                        "android.permission.RECORD_AUDIO"
                                    ),
                                    allow = {
                                        CameraActivity.startActivity(
                                            requireActivity(),
                                            cameraLauncher
                                        )
                                    },
                                    deny = {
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
            // Hidden, with an empty click handler.
            visibility = View.GONE
            setImageTintListExt(pref.globalColorPrimary)
            setOnClickListener {
            }
        }

        btnShowIcon.apply {
            setImageTintListExt(pref.globalColorPrimary)
            // Restores the attachment buttons, drops any preview, and hides and unfocuses the
            // keyboard.
            setOnClickListener {
                showIcon()
                hideKeyboardPreview()
                hideKeyboard()
                binding.edtMessage.clearFocus()
            }
        }

        btnSticker.apply {
            setImageTintListExt(pref.globalColorPrimary)
            setOnClickListener {
                // Flags the click so keyboardListener skips the next layout pass, then toggles the
                // custom keyboard.
                isClickButton = true
                updateSpacialKeyboard()
            }
        }

        // The emoji list is loaded once here and used on every send to test whether the text is
        // emoji only.
        val sendIcons = EmojiUtils.getEmojiList(requireContext())

        btnSend.apply {
            setImageTintListExt(pref.globalColorPrimary)
            setOnClickListener {
                // Emoji-only text, text with links and plain text each take their own path in
                // sendFooterMessage, which also carries the tracked mentions.
                hideKeyboard()
                sendFooterMessage(sendIcons, it)
                // The field, its composing text, its tag and the mention list are reset after
                // sendFooterMessage has already queued the text and mentions.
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
            // The attach-file entry opens the all-types picker with isGallery false; the activity
            // entry opens EnrollActivity for a result.
            btnFile.setOnDelayClickable {
                hideKeyboard()
                openFilePickerFromFooter(btnFile)
            }
            btnMyActivity.setOnDelayClickable {
                openEnrollFromFooter(btnMyActivity)
                hideKeyboard()
            }
        }
    }

    /**
     * Back press closes the innermost open panel first: custom keyboard, then extended section,
     * then pin page. With none open, the callback disables itself before calling onBackPressed, so
     * the dispatcher passes the press on instead of calling this callback again.
     */
    private fun setupFragment() {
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
                                this.isEnabled = false
                                requireActivity().onBackPressed()
                            }
                        }
                    }
                }
            })
    }

    /**
     * Jumps to a message, closing the pin page first. If the message's row is in the current list
     * the scroll runs after delay; otherwise messages around its creation time are fetched in
     * middle mode with isJump, and handleMessage later finds jumpMessage in the new rows.
     */
    private fun setupJump(workActivity: MessagePayload?, delay: Long = 800L) {
        workActivity?.also {
            hidePinPage()
            this.jumpPosition = chatAdapter.currentList.firstOrNull { it.payload?.id == workActivity.id }
                ?.let { chatAdapter.currentList.indexOf(it) }

            jumpMessage = workActivity
            chatMainViewModel.isJumping = true

            if (jumpPosition != null && jump(jumpPosition!!, delay) != null) {

            } else {
                chatMainViewModel.input.fetchMessage(
                    isJump = true,
                    messageRequest = MessageRequest(
                        messageGroupId = chatMainViewModel.messageGroupId,
                        scroll = "middle",
                        datetime = workActivity.datetimeCreate
                    )
                )
            }
        }
    }

    /**
     * The go-to-bottom button and the sticky banner share one action: if no newer page remains the
     * list snaps to the last item; otherwise isSend is set and the latest messages are fetched, so
     * handleMessage scrolls to the end.
     */
    private fun setupLayoutMove(): TextViewCustom = with(binding) {
        listOf(btnGoToBottom, tvStickyNewMessage).forEach { btn ->
            btn.setOnDelayClickable {
                if (chatMainViewModel.endOfPageDown) {
                    binding.rvChat.smoothSnapToPosition(chatAdapter.itemCount - 1)
                } else {
                    chatMainViewModel.isSend = true
                    chatMainViewModel.input.fetchMessage(
                        isJump = false, messageRequest = MessageRequest(
                            messageGroupId = chatMainViewModel.messageGroupId
                        )
                    )
                }
            }
        }

        btnGoBackToReply.apply {
            text = dict.getDict("chat_room_go_back_to_reply")
            // Going back jumps, with no delay, to the reply that was left, then forgets both reply
            // messages and hides the button.
            setOnDelayClickable {
                setupJump(workActivity = replyMessage, delay = 0L)
                originalReplyMessage = null
                replyMessage = null
                binding.btnGoBackToReply.isVisible = false
            }
        }
    }

    /**
     * Builds the group-mention menu for a query. With no mention-availability data it returns and
     * leaves the previous menu. A bare '@' or an empty word lists every available entry in the
     * order content provider, instructor, all; a longer word adds each available entry whose
     * localized label starts with it, ignoring case.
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
        if (data?.type != MessageType.Mention.value || data == null)
            return
        val input = textView.text.toString()
        val mentionList = input.getMention()
        var mention = input
        val mentionPairList = mutableListOf<Triple<Int, Int, MentionModel?>>()
        mentionList.forEach { raw ->
            val element = data.payload?.accountList?.firstOrNull { raw == "<:${it.accountId}:>" }
            if (element?.name != null) {
                element.name?.also { name ->
                    val text = "@$name"
                    mentionPairList.add(Triple(mention.indexOf(raw), mention.indexOf(raw) + text.length, null))
                    mention = mention.replace(raw, text)
                }
            } else {
                val mentionModel = listOf(MentionModel.All, MentionModel.Instructor, MentionModel.ContentProvider)
                    .firstOrNull { m -> raw.contains(m.id.toString()) }
                mentionModel?.also {
                    if (it is MentionModel.All || it is MentionModel.Instructor || it is MentionModel.ContentProvider) {
                        val text = "@${dict.getDictWithChoice(it.name, 0).uppercaseFirst()}"
                        mentionPairList.add(Triple(mention.indexOf(raw), mention.indexOf(raw) + text.length, it))
                        mention = mention.replace(raw, text)
                    }
                }
            }
        }
        textView.text = mention
        mentionPairList.forEach {
            textView.setPartialFont(it.first, it.second, R.font.db_heaventrounded_med)
            textView.setPartialTextColor(it.first, it.second, ContextCompat.getColor(requireContext(), color))
        }
    }

    //region pin
    private fun setupPinTab(): ImageView = with(binding) {
        // Tapping the pin tab jumps to the latest pinned message, except on the pin page.
        layoutPinTab.setOnDelayClickable {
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
            // Unpin-all asks for confirmation and then calls unpinMessageAll on the shared view
            // model.
            setOnDelayClickable {
                val title = dict.getDict("chat_room_unpin_warning_title")
                val message = dict.getDict("chat_room_unpin_warning_messge")
                val confirmMessage = dict.getDict("chat_confirm")
                val cancelMessage = dict.getDict("chat_cancel")
                ConfirmDialog(
                    titleText = title,
                    detail = message,
                    confirmText = confirmMessage,
                    cancelText = cancelMessage,
                    buttonLayoutStyle = ConfirmDialog.ButtonLayoutStyle.WRAP,
                    onConfirmClick = { _ ->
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
            // The single unpin button acts only when a pin is shown, through showPinWarning.
            setOnDelayClickable {
                val pin = chatMainViewModel.pinPayload
                if (pin != null) {
                    showPinWarning()
                }
            }
        }
    }

    //endregion

    private fun sendFooterMessage(listEmoji: List<EmojiModel>, view: View) {
        // Sends only when there is text or a pending sticker or GIF. Emoji-only text goes as an
        // Emoji message with any preview and no mentions; text with links is queued without the
        // preview and waits for link metadata, which handleMetaData adds and sends; other text
        // goes with the preview and the tracked mentions.
        if (binding.edtMessage.text?.isNotEmpty() == true || stickerPreview != null || gifPreview != null) {
            val input = binding.edtMessage.text.toString()
            // The recent list is refreshed after sending when the text holds at least one emoji.
            isUpdateRecently = input.isNotEmpty() && EmojiUtils.getEmojiCount(input) > 0

            when {
                with(EmojiUtils) { input.isEmoji(listEmoji) } -> {
                    prepareQueueMessage(input.ifEmpty { null }, isEmoji = true, sticker = stickerPreview, gif = gifPreview)
                        .also { payload ->
                            sendLocalMessage(payload)
                            sendRemoteMessage(payload)
                        }
                }
                else -> {
                    binding.edtMessage.text.toString().getUrl().also { list ->
                        if (list.isNotEmpty()) {
                            prepareQueueMessage(
                                input.ifEmpty { null },
                                isUrl = true,
                                mentions = mention
                            ).also { payload ->
                                chatViewModel.input.getMetaData(payload, input, list)
                            }
                        } else {
                            prepareQueueMessage(input.ifEmpty { null },
                                sticker = stickerPreview,
                                gif = gifPreview,
                                mentions = mention
                            ).also { payload ->
                                sendLocalMessage(payload)
                                sendRemoteMessage(payload)
                            }
                        }
                    }
                }
            }
            binding.edtMessage.setText("")
        }
    }

    private fun openFilePickerFromFooter(view: LinearLayout) {
        requireActivity().also {
            isGallery = false
            fileLauncher.openFilePicker("Select File", ContentType.ALL.value, true)
        }
    }

    private fun openEnrollFromFooter(view: LinearLayout) {
        requireActivity().also {
            EnrollActivity.startActivity(activity = it, resultLauncher = activityLauncher)
        }
    }

    /**
     * If the pinned message lies outside the loaded history, only a notice is shown; otherwise
     * confirming unpins it.
     */
    private fun showPinWarning() =
        (if (!this.chatMainViewModel.input.hasHistory(this.chatMainViewModel.pinPayload?.datetimeCreate)) {
            ConfirmDialog(
                titleText = this.dict.getDict("chat_room_warning_unable_find_title"),
                detail = this.dict.getDict("chat_room_warning_unable_find_detail"),
                cancelText = this.dict.getDict("chat_close"),
                confirmText = this.dict.getDict("chat_confirm"),
                buttonLayoutStyle = ConfirmDialog.ButtonLayoutStyle.WRAP
            )
        } else {
            ConfirmDialog(
                titleText = this.dict.getDict("chat_room_unpin_warning_title"),
                detail = this.dict.getDict("chat_room_unpin_warning_messge"),
                cancelText = this.dict.getDict("chat_cancel"),
                confirmText = this.dict.getDict("chat_confirm"),
                buttonLayoutStyle = ConfirmDialog.ButtonLayoutStyle.WRAP,
                onConfirmClick = {
                    this.confirmUnpin()
                }
            )
        }).show(this.parentFragmentManager, ConfirmDialog::class.java.name)

    /**
     * Unpins using the stored pin's payload and pin type with action -1; nothing happens when the
     * pin is not found.
     */
    private fun confirmUnpin() {
        this.chatMainViewModel.input.getPinMessage(this.chatMainViewModel.pinPayload?.id)?.let {
            this.pin(
                it.payload,
                it.pinType,
                -1
            )
        }
    }

    private fun setupPreview() {
        this.binding.apply {
            // Tapping the preview image sends the pending sticker or GIF; the close button
            // discards it.
            this.imgPreview.setOnDelayClickable {
                this@ChatFragment.sendStickerPreview()
            }
            this.btnClosePreview.setOnClickListener {
                this@ChatFragment.hideKeyboardPreview()
            }
        }
    }

    /**
     * Sends whichever of the two is set, and both when both are.
     */
    private fun sendStickerPreview() {
        this.stickerPreview?.let {
            this.sendSticker(it)
        }
        this.gifPreview?.let {
            this.sendGIF(it)
        }
    }

    /**
     * Fills the header for the room type: person name and position, group name with initials on a
     * fixed colour when there is no image, enrollment content with rounded corners and a type
     * label, or coordinator name with a role label. Person and coordinator rooms also set the
     * content card, which setupContent draws, so initView calls this first. A mute icon shows when
     * room info marks the room muted.
     */
    private fun setupProfile() = this::chatMainViewModel.get().apply {
        when (this.roomType) {
            MessageGroupType.Person -> {
                this@ChatFragment.binding.tvTitle.text = this.person?.name ?: ""
                this@ChatFragment.binding.tvDetail.text = this.person?.position ?: ""
                this@ChatFragment.binding.imgProfile.setImageWithUrl(
                    this.person?.imageUrl,
                    this.person?.imageKey,
                    R.drawable.thumb_user,
                    R.drawable.thumb_user
                )
                this@ChatFragment.binding.tvDefaultPic.visibility = View.GONE
                this.content = this.person?.content ?: null
            }

            MessageGroupType.Group -> {
                if (group?.imageUrl.isNullOrEmpty()) {
                    this@ChatFragment.binding.tvDefaultPic.visibility = View.VISIBLE
                    this@ChatFragment.binding.tvDefaultPic.text =
                        this.group?.name?.generateProfileImage() ?: null
                    this@ChatFragment.binding.imgProfile.setImageDrawable(null)
                    this@ChatFragment.binding.imgProfile.setBackgroundColorExt("#686DFB")
                    this@ChatFragment.binding.tvDefaultPic.setTextColorExt(R.color.white)
                } else {
                    this@ChatFragment.binding.imgProfile.setImageWithUrl(
                        this.group?.imageUrl,
                        this.group?.imageKey,
                        R.drawable.thumb_user,
                        R.drawable.thumb_user
                    )
                    this@ChatFragment.binding.tvDefaultPic.visibility = View.GONE
                }
                this@ChatFragment.binding.tvTitle.text = this.group?.name ?: ""
                this@ChatFragment.binding.tvDetail.text = String.format(
                    this@ChatFragment.dict.getDict("chat_room_group_members"),
                    (this.group?.memberCount ?: 0).toString()
                )
            }

            MessageGroupType.Enrollment -> {
                this@ChatFragment.binding.tvDetail.isVisible = false
                this@ChatFragment.binding.imgProfile.scaleType =
                    ImageView.ScaleType.FIT_CENTER
                this@ChatFragment.binding.imgProfile.shapeAppearanceModel = ShapeAppearanceModel()
                    .toBuilder().setAllCorners(
                        CornerFamily.ROUNDED,
                        resources.getDimension(R.dimen.radius_8)
                    ).build()
                this.enrollment?.contentType?.apply {
                    this@ChatFragment.binding.tvType.isVisible = true
                    this@ChatFragment.binding.tvType.text =
                        ContentTypeHelper.getContentNameFormContentTypeExternalCode(
                            this@ChatFragment.dict,
                            this
                        )
                    this@ChatFragment.binding.tvType.setTextColorExt(
                        ContentTypeHelper.getContentColorFormContentTypeExternalCode(
                            this@ChatFragment.pref,
                            this
                        )
                    )
                }
                this@ChatFragment.binding.imgBackground.isVisible = true
                this@ChatFragment.binding.imgProfile.setImageWithUrl(
                    this.enrollment?.contentImage,
                    this.enrollment?.contentImage
                )
                ContentTypeHelper.setBackgroundDominantColor(
                    CoroutineScope(Dispatchers.Default),
                    requireContext(),
                    this@ChatFragment.binding.imgBackground,
                    this.enrollment?.contentImage
                )
                this@ChatFragment.binding.tvTitle.text = this.enrollment?.contentName ?: ""
            }

            MessageGroupType.Coordinators -> {
                this@ChatFragment.binding.tvDefaultPic.isVisible = false
                this@ChatFragment.binding.tvDetail.isVisible = false
                this@ChatFragment.binding.imgProfile.setImageWithUrl(
                    this.coordinators?.imageUrl,
                    this.coordinators?.imageKey
                )
                this@ChatFragment.binding.tvType.visibility = View.VISIBLE
                this@ChatFragment.binding.tvType.text =
                    when (this.coordinators?.actionType) {
                        ActionType.Normal -> {
                            // For coordinator rooms of Normal action type, the label names the
                            // sender's role and coordinator name.
                            when (this.info?.sender?.actionType) {
                                ActionType.ContentInstructor.value ->
                                    "${this@ChatFragment.dict.getDict("chat_instructors")} : ${this.info?.sender?.coordinatorName}"

                                ActionType.ContentProvider.value ->
                                    "${this@ChatFragment.dict.getDict("chat_content_providers")} : ${this.info?.sender?.coordinatorName}"

                                else -> ""
                            }
                        }

                        ActionType.ContentInstructor -> {
                            this@ChatFragment.dict.getDict("chat_instructors")
                        }

                        ActionType.ContentProvider -> {
                            this@ChatFragment.dict.getDict("chat_content_providers")
                        }

                        else -> ""
                    }
                this@ChatFragment.binding.tvType.setTextColorExt(
                    this@ChatFragment.pref.globalColorPrimary
                )

                this@ChatFragment.binding.tvTitle.text = this.coordinators?.name ?: ""
                // The coordinator image shows only when the receiver's action type is Normal.
                this@ChatFragment.binding.imgCoordinator.visibility =
                    if (this.info?.receiver?.actionType == ActionType.Normal.value) View.VISIBLE else View.INVISIBLE

                if (this@ChatFragment.binding.imgCoordinator.isVisible) {
                    this@ChatFragment.binding.imgCoordinator.setImageWithUrl(
                        this@ChatFragment.chatMainViewModel.info?.sender?.coordinatorImageUrl,
                        this@ChatFragment.chatMainViewModel.info?.sender?.coordinatorImage
                    )
                }

                this.content = this.coordinators?.content ?: null
            }

            else -> {}
        }

        if (this.info?.isMuted == true) {
            this@ChatFragment.binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_chat_mute_fill,
                0
            )
        } else {
            this@ChatFragment.binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
        }
    }

    /**
     * Styles the toolbar. Back clears the open-panel flags first so the back callback goes
     * straight to its pass-through branch; the detail buttons clear them too, set isOpenDetail and
     * navigate to room detail. Search and call buttons stay hidden.
     */
    private fun setupToolBar(): ConstraintLayout = with(binding) {
        layoutToolbar.setBackgroundColorExt(R.color.white)
        tvTitle.setTextColorExt(R.color.global_color_neutral_grey_900)
        tvDetail.setTextColorExt(R.color.global_color_neutral_grey_600)
        btnBack.apply {
            setImageTintListExt(R.color.text_100)
            setOnClickListener {
                isOpenSpacialKeyboard = false
                isOpenExtended = false
                isOpenPinPage = false
                requireActivity().onBackPressed()
            }
        }
        btnSearch.apply {
            visibility = View.GONE
            setImageTintListExt(pref.globalColorPrimary)
            setOnClickListener { }
        }
        btnVideoCall.apply {
            visibility = View.GONE
            setImageTintListExt(pref.globalColorPrimary)
            setOnClickListener { }
        }
        btnVoiceCall.apply {
            visibility = View.GONE
            setImageTintListExt(pref.globalColorPrimary)
            setOnClickListener { }
        }
        btnDetail.apply {
            visibility = View.VISIBLE
            setImageTintListExt(pref.globalColorPrimary)
            setOnDelayClickable {
                isOpenExtended = false
                isOpenSpacialKeyboard = false
                isOpenPinPage = false
                isOpenDetail = true
                navigateWithAction(R.id.action_chatFragment_to_roomDetailFragment2)
            }
        }
        btnRoomDetail.apply {
            setOnDelayClickable {
                isOpenExtended = false
                isOpenSpacialKeyboard = false
                isOpenPinPage = false
                isOpenDetail = true
                navigateWithAction(R.id.action_chatFragment_to_roomDetailFragment2)
            }
        }
    }

    /**
     * Flips the extended section, then rechecks the move buttons and returns that job.
     */
    private fun updateExtendSection(): Job {
        isOpenExtended = !isOpenExtended
        if (isOpenExtended) showExtendSection() else hideExtendSection()
        return updateMoveSection()
    }

    /**
     * Opening the extended section disables and greys the camera and voice buttons, closes the
     * custom keyboard and hides the system keyboard.
     */
    private fun showExtendSection() {
        isOpenExtended = true
        animateExtendSection()

        binding.btnCamera.isEnabled = false
        binding.btnVoice.isEnabled = false

        if (isOpenSpacialKeyboard) {
            hideSpacialKeyboard()
        }

        hideKeyboard()
        binding.btnCamera.setImageTintListExt(R.color.global_color_neutral_grey_400)
        binding.btnVoice.setImageTintListExt(R.color.global_color_neutral_grey_400)
        binding.viewExtended.root.visibility = if (!isOpenExtended) View.GONE else View.VISIBLE
    }

    /**
     * Shows the attachment buttons again, the send button only when there is text, and a
     * single-line field.
     */
    fun showIcon() {
        binding.btnPlus.visibility = View.VISIBLE
        binding.btnCamera.visibility = View.VISIBLE
        binding.btnVoice.visibility = View.GONE
        binding.btnShowIcon.visibility = View.GONE

        binding.btnSend.visibility =
            if (binding.edtMessage.text.toString().isNotEmpty()) View.VISIBLE else View.GONE
        binding.edtMessage.setLines(1)
    }

    /**
     * Shows the pending sticker or GIF in the preview strip. The reply bar is cleared first, since
     * sticker and GIF payloads are built without a reply reference.
     */
    private fun showKeyboardPreview() {
        clearReply()
        binding.layoutPreview.visibility = View.VISIBLE
        stickerPreview?.let {
            binding.imgPreview.setImageWithUrl(it.imageUrl, it.image)
        }
        gifPreview?.let {
            binding.imgPreview.setImageWithUrl(it.imageUrl, it.image)
        }

        hideIcon()
    }

    /**
     * Opens the pin page: keyboards and the extended section close, unpin-all shows only when
     * every pin is in the loaded history, and the chat list, footer, pin tab parts and content
     * card hide.
     */
    private fun showPinPage() {
        isOpenPinPage = true
        hideKeyboard()
        if (isOpenSpacialKeyboard) updateSpacialKeyboard()
        if (isOpenExtended) updateExtendSection()

        binding.layoutUnpinAll.visibility =
            if (isShowUnpinAllMessage) View.VISIBLE else View.GONE

        listOf(binding.rvPin, binding.btnPinBack, binding.tvTotalPin).forEach { view ->
            view.visibility = View.VISIBLE
        }

        listOf(
            binding.layoutFooter,
            binding.rvChat,
            binding.tvPinHeader,
            binding.tvPinLatest,
            binding.btnPinTab,
            binding.tvPinCounter,
            binding.bgPinCounter,
            binding.btnUnpin,
            binding.imgPin,
            binding.viewContent.root,
        ).forEach { view -> view.visibility = View.GONE }
    }

    /**
     * Opens the custom keyboard, closing the extended section and the system keyboard. init runs
     * on every opening with the current listeners.
     */
    private fun showSpacialKeyboard() {
        isOpenSpacialKeyboard = true
        binding.edtMessage.requestFocus()

        if (isOpenExtended) {
            hideExtendSection()
        }

        hideKeyboard()

        binding.viewSpacialKeyboard.apply {
            init(
                dict,
                pref,
                parentFragmentManager,
                lifecycle,
                spacialKeyboardListener,
                emojiListener,
                stickerListener,
                gifListener
            )
            visibility = if (isOpenSpacialKeyboard) View.VISIBLE else View.GONE
        }
    }

    internal val topLoadingAdapter by lazy { ChatLoadingAdapter() }

    /**
     * Sends an UnSend transaction only inside the time window: a message created at 10:00:00 can
     * be unsent until 10:03:00. Later, or with no creation time (taken as 0), an error dialog is
     * shown instead.
     */
    private val unsend: (MessagePayload?) -> Unit = { message ->
        val time = message?.datetimeCreate?.toDate(true)?.time ?: 0L
        // A message can only be unsent within three minutes of being sent
        val threeMinutesInMillis = 3 * 60 * 1000
        if (time + threeMinutesInMillis < Date().time) {
            ConfirmDialog(
                titleText = dict.getDict("chat_room_warning_unsend_title"),
                detail = dict.getDict("chat_room_warning_unsend_detail_error"),
                confirmText = dict.getDict("chat_ok"),
                cancelVisibility = View.GONE,
                buttonLayoutStyle = ConfirmDialog.ButtonLayoutStyle.WRAP,
            ).show(parentFragmentManager, ConfirmDialog::class.java.name)
        } else {
            socketViewModel.input.sendTransaction(
                MessageTransactionSocketPayload(
                    chatMainViewModel.messageGroupId,
                    message?.id,
                    MessageTransaction.TransactionType.UnSend.value
                )
            )
        }
    }

    /**
     * Passes the message group id to the app facade and cancels the notification tagged with that
     * id and numbered 0, so the open room's notification goes away.
     */
    private fun updateFCM() {
        chatMainViewModel.messageGroupId?.run {
            appFacade.setMessageGroupId(this)
            val notificationManager =
                requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(this.toString(), 0)
        }
    }

    /**
     * Shows or hides the mention list and records the state in isOpenMention.
     */
    private fun updateMentionLayout(show: Boolean) {
        isOpenMention = show
        maxMention = 0
        binding.rvMentions.visibility =
            if (isOpenMention) View.VISIBLE else View.GONE
    }

    /**
     * After 200ms, recomputes isBottom from the last visible row. A pending sticky banner shows
     * instead of the go-to-bottom button until the bottom is reached, the go-back-to-reply button
     * hides at the bottom when shown, and the first time the bottom is reached with the unread
     * line on, the line is turned off and the list rebuilt.
     */
    fun updateMoveSection() = lifecycleScope.launch {
        delay(200)
        (binding.rvChat.layoutManager as LinearLayoutManager).run {
            isBottom = findLastVisibleItemPosition() == chatAdapter.currentList.lastIndex
            if (showSticky) {
                binding.tvStickyNewMessage.visibility =
                    if (!isBottom) View.VISIBLE else View.GONE
                if (isBottom) showSticky = false
                binding.btnGoToBottom.visibility = View.GONE
            } else {
                binding.tvStickyNewMessage.visibility = View.GONE
                binding.btnGoToBottom.visibility = if (!isBottom) View.VISIBLE else View.GONE
            }

            if (binding.btnGoBackToReply.visibility == View.VISIBLE) binding.btnGoBackToReply.visibility =
                if (isBottom) View.GONE else View.VISIBLE

            if (showUnreadLine && isBottom) {
                showUnreadLine = false
                handleMessage(chatMainViewModel.messageList.value)
            }
        }
    }

    /**
     * Writes the pin count into the counters and titles. Outside the pin page the pin tab button
     * and counter show only for more than one pin, so a single pin shows just the tab.
     */
    private fun updatePinCount() {
        val size = chatMainViewModel.input.pinMessage.size
        binding.tvPinCounter.text = "$size"
        binding.tvTotalPin.text =
            dict.getDict("chat_room_pin_page_title").format(size.toString())
        binding.btnUnpinAll.text =
            dict.getDict("chat_room_unpin_all_xx_messages").format(size.toString())
        if (!isOpenPinPage) {
            listOf(binding.btnPinTab, binding.bgPinCounter, binding.tvPinCounter).forEach { view ->
                view.visibility = if (size > 1) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Shows the latest pin in the tab: text-like pins show their text with mention rendering,
     * media pins a label and thumbnail, activity pins the name and image, files the name and an
     * icon chosen by extension, and audio only a label. Thumbnails stay hidden while the pin page
     * is open.
     */
    private fun updatePinTab() {
        binding.apply {
            layoutPinTab.visibility = if (chatMainViewModel.pinPayload != null) View.VISIBLE else View.GONE
            val data = chatMainViewModel.pinPayload

            if (data != null) {
                imgPin.apply {
                    visibility = View.GONE
                    setImageTintList(null)
                }

                when (MessageType.getByValue(data.type)) {
                    MessageType.Text,
                    MessageType.Emoji,
                    MessageType.Mention -> {
                        tvPinLatest.text = data.value ?: ""
                        val padding = resources.getDimensionPixelSize(R.dimen.margin_4)
                        if (data.type == MessageType.Emoji.value) {
                            tvPinLatest.apply { setPadding(paddingLeft, padding, paddingRight, padding) }
                        } else if (data.type == MessageType.Text.value) {
                            tvPinLatest.apply { setPadding(paddingLeft, padding, paddingRight, padding) }
                        } else {
                            tvPinLatest.apply { setPadding(paddingLeft, 0, paddingRight, 0) }
                        }

                        setupMessageMention(tvPinLatest, data)
                    }
                    MessageType.Image -> {
                        tvPinLatest.text = dict.getDict("chat_room_msg_pin_image")
                        imgPin.visibility = if (!isOpenPinPage) View.VISIBLE else View.GONE
                        imgPin.setImageWithUrl(
                            url = data.payload?.url,
                            cacheKey = data.payload?.key
                        )
                    }
                    MessageType.Video -> {
                        tvPinLatest.text = dict.getDict("chat_room_msg_pin_video")
                        imgPin.visibility = if (!isOpenPinPage) View.VISIBLE else View.GONE
                        imgPin.setVideoUrl(
                            data.payload?.url,
                            data.payload?.key,
                        )
                    }
                    MessageType.Sticker -> {
                        tvPinLatest.text = dict.getDict("chat_room_msg_pin_sticker")
                        imgPin.visibility = if (!isOpenPinPage) View.VISIBLE else View.GONE
                        imgPin.setImageWithUrl(
                            url = data.payload?.url,
                            cacheKey = data.payload?.key
                        )
                    }
                    MessageType.GIF -> {
                        tvPinLatest.text = dict.getDict("chat_room_msg_pin_gif")
                        imgPin.visibility = if (!isOpenPinPage) View.VISIBLE else View.GONE
                        imgPin.setImageWithUrl(
                            url = data.payload?.url,
                            cacheKey = data.payload?.key
                        )
                    }
                    MessageType.ImageList -> {
                        val firstImageMessage = data.payload?.imageList?.firstOrNull()
                        tvPinLatest.text = dict.getDict("chat_room_msg_pin_images")
                        imgPin.visibility = if (!isOpenPinPage) View.VISIBLE else View.GONE

                        imgPin.setImageWithUrl(
                            url = firstImageMessage?.media?.thumbnail?.url,
                            cacheKey = firstImageMessage?.media?.thumbnail?.key
                        )
                    }
                    MessageType.MyActivity,
                    MessageType.InitialActivity -> {
                        tvPinLatest.text = data.payload?.name
                        imgPin.visibility = if (!isOpenPinPage) View.VISIBLE else View.GONE
                        imgPin.setImageWithUrl(
                            url = data.payload?.media?.thumbnail?.url,
                            cacheKey = data.payload?.media?.thumbnail?.key
                        )
                    }
                    MessageType.Files -> {
                        tvPinLatest.text = data.payload?.fileName
                        // This takes everything after the last dot, lower-cased, so "report.final.pdf"
                        // and "REPORT.PDF" give "pdf". A name with no dot comes back
                        // whole, so fileType is null only when fileName is null.
                        val fileType = data.payload?.fileName?.substringAfterLast(".")?.lowercase()
                        if (fileType != null) {
                            when (fileType) {
                                "ai" -> binding.imgPin.setImageResource(R.drawable.ic_ai_file)
                                "doc" -> binding.imgPin.setImageResource(R.drawable.ic_doc_file)
                                "docx" -> binding.imgPin.setImageResource(R.drawable.ic_doc_file)
                                "pdf" -> binding.imgPin.setImageResource(R.drawable.ic_pdf_file)
                                "ppt" -> binding.imgPin.setImageResource(R.drawable.ic_ppt_file)
                                "pptx" -> binding.imgPin.setImageResource(R.drawable.ic_ppt_file)
                                "psd" -> binding.imgPin.setImageResource(R.drawable.ic_psd_file)
                                "zip" -> binding.imgPin.setImageResource(R.drawable.ic_zip_file)
                                else -> binding.imgPin.setImageResource(R.drawable.ic_other_file)
                            }
                        } else {
                            binding.imgPin.setImageResource(R.drawable.ic_other_file)
                        }
                        imgPin.setImageTintListExt(R.color.global_color_neutral_grey_500)
                        imgPin.visibility = if (!isOpenPinPage) View.VISIBLE else View.GONE
                    }
                    MessageType.Audio -> {
                        tvPinLatest.text = dict.getDict("chat_room_msg_pin_voice")
                    }
                    else -> {}
                }
            }

            // Unpin all messages
            layoutUnpinAll.visibility =
                if (isShowUnpinAllMessage && isOpenPinPage) View.VISIBLE else View.GONE
        }
    }

    /**
     * Merges the receiver from room info into the room's model: person and coordinator models are
     * copied with the new fields or created, while group and enrollment models are replaced, with
     * the group member list emptied. The header is redrawn only when a receiver is present.
     */
    private fun updateProfile(data: RoomInfoModel) {
        data.receiver?.let { receiver ->
            when (chatMainViewModel.roomType) {
                MessageGroupType.Person -> {
                    chatMainViewModel.person = chatMainViewModel.person?.copy(
                        id = receiver.omId,
                        name = receiver.name,
                        imageUrl = receiver.url,
                        imageKey = receiver.key,
                        position = receiver.positionName,
                        email = receiver.email,
                        phone = receiver.phoneNumber,
                        department = receiver.organizationName,
                    ) ?: PersonModel(
                        id = receiver.omId,
                        name = receiver.name,
                        imageUrl = receiver.url,
                        imageKey = receiver.key,
                        position = receiver.positionName,
                        email = receiver.email,
                        phone = receiver.phoneNumber,
                        department = receiver.organizationName,
                    )
                }
                MessageGroupType.Group -> {
                    chatMainViewModel.group = GroupModel(
                        name = receiver.name,
                        imageUrl = receiver.media?.thumbnail?.url,
                        imageKey = receiver.media?.thumbnail?.key,
                        member = emptyList<PeopleModel>(),
                        memberCount = data.memberCount ?: 0
                    )
                }
                MessageGroupType.Enrollment -> {
                    chatMainViewModel.enrollment = EnrollmentModel(
                        contentId = receiver.contentId,
                        contentType = receiver.contentType,
                        contentName = receiver.name,
                        contentImage = receiver.url,
                        contentProvider = receiver.contentProviderName
                    )
                }
                MessageGroupType.Coordinators -> {
                    chatMainViewModel.coordinators = chatMainViewModel.coordinators?.copy(
                        coordinatorId = receiver.id,
                        actionType = ActionType.getByValue(receiver.actionType),
                        name = receiver.name,
                        imageUrl = receiver.url,
                        imageKey = receiver.key,
                    ) ?: CoordinatorsModel(
                        coordinatorId = receiver.id,
                        actionType = ActionType.getByValue(receiver.actionType),
                        name = receiver.name,
                        imageUrl = receiver.url,
                        imageKey = receiver.key,
                    )
                }
                else -> {}
            }
            setupProfile()
        }
    }

    /**
     * Shows the reply bar for a message. The title names yourself or the owner, and the body shows
     * text, a thumbnail with a label, or a file name by type; any other type closes the bar again.
     */
    private fun updateReplySection(messagePayload: MessagePayload?) {
        messagePayload?.let {
            binding.viewChatReply.root.visibility = View.VISIBLE
            binding.viewChatReply.tvTitle.text =
                if (messagePayload.owner?.omId == pref.userId) {
                    dict.getDict("chat_room_reply_to_youself")
                } else {
                    String.format(
                        dict.getDict("chat_room_reply_to_xx"),
                        messagePayload.owner?.name,
                    )
                }
            messageRefPayload = chatViewModel.input.createMessageRefPayload(
                type = MessageRefType.Reply,
                refMessage = messagePayload,
            )
            binding.viewChatReply.btnClose.apply {
                setOnDelayClickable {
                    clearReply()
                }
                setImageTintListExt(pref.globalColorPrimary)
            }

            when (MessageType.getByValue(messagePayload.type)) {
                MessageType.Text,
                MessageType.Emoji,
                MessageType.Mention,
                -> {
                    val margin = resources.getDimensionPixelSize(R.dimen.margin_4)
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
                    setupMessageMention(binding.viewChatReply.tvDesc, messagePayload)
                }
                MessageType.Sticker -> {
                    binding.viewChatReply.imgDetail.run {
                        visibility = View.VISIBLE
                        setImageWithUrl(messagePayload.payload?.url, messagePayload.payload?.key)
                    }
                    binding.viewChatReply.tvDesc.text =
                        dict.getDict("chat_room_reply_sticker")
                }
                MessageType.GIF -> {
                    binding.viewChatReply.imgDetail.run {
                        visibility = View.VISIBLE
                        setImageWithUrl(messagePayload.payload?.url, messagePayload.payload?.key)
                    }
                    binding.viewChatReply.tvDesc.text =
                        dict.getDict("chat_room_reply_gif")
                }
                MessageType.Image -> {
                    binding.viewChatReply.imgDetail.run {
                        visibility = View.VISIBLE
                        setImageWithUrl(messagePayload.payload?.url, messagePayload.payload?.key)
                    }
                    binding.viewChatReply.tvDesc.text =
                        dict.getDict("chat_room_reply_image")
                }
                MessageType.ImageList -> {
                    val item = messagePayload.payload?.imageList?.firstOrNull()
                    binding.viewChatReply.imgDetail.run {
                        visibility = View.VISIBLE
                        setImageWithUrl(item?.media?.thumbnail?.url, item?.media?.thumbnail?.key)
                    }
                    binding.viewChatReply.tvDesc.text =
                        dict.getDict("chat_room_reply_image")
                }
                MessageType.Video -> {
                    binding.viewChatReply.imgDetail.run {
                        visibility = View.VISIBLE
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

    /**
     * Toggles the custom keyboard. Closing also returns it to normal size and drops any preview;
     * either way the move buttons are rechecked.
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

    /**
     * Only chatViewModel is reported to the base class.
     */
    override fun getViewModels(): List<BaseViewModel2> = listOf(chatViewModel)

    /**
     * Runs the setup steps; setupProfile comes before setupContent so the content card it sets is
     * drawn.
     */
    override fun initView() {
        super.initView()
        isUnread = requireActivity().intent.getBooleanExtra("IS_UNREAD", false)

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

    /**
     * Subscribes only on first load. isSend starts as the opposite of isUnread, so the first list
     * scrolls to the end unless the room was opened at the unread point. A known message group id
     * fetches the account and room info directly; otherwise the room is looked up by person,
     * enrollment content or coordinator, and a new group first asks the user to create it.
     */
    override fun observer() {
        super.observer()
        if (chatMainViewModel.isFirstLoad) {
            chatMainViewModel.isSend = !isUnread

            val chatViewModel = chatViewModel
            chatViewModel.uploadMultiple.launchInScope(lifecycleScope) { handleUploadMultiple(it) }
            chatViewModel.metaData.launchInScope(lifecycleScope) { handleMetaData(it) }

            val chatMainViewModel = chatMainViewModel
            observe(chatMainViewModel.roomInfo, RoomInfoHandler(this))
            observe(chatMainViewModel.messageList, MessageListHandler(this))
            observe(chatMainViewModel.pinList, PinMessageListHandler(this))
            observe(chatMainViewModel.stickyMessage, StickyMessageHandler(this))
            observe(chatMemberViewModel.mention, MentionHandler(this))

            val socketViewModel = socketViewModel
            socketViewModel.transaction.launchInScope(lifecycleScope) { handleMessageTransaction(it) }
            socketViewModel.read.launchInScope(lifecycleScope) { handleRead(it) }

            if (chatMainViewModel.messageGroupId != null) {
                chatMainViewModel.isNewChat = false
                chatMainViewModel.input.fetchAccount(pref.userId)
                chatMainViewModel.input.fetchRoomInfo(
                    roomInfoRequest = RoomInfoRequest(pref.userId, messageGroupId = chatMainViewModel.messageGroupId),
                )
                return
            }

            when (chatMainViewModel.roomType) {
                MessageGroupType.Person -> {
                    val item =
                        chatMainViewModel.person

                    chatMainViewModel.input.fetchRoomInfo(
                        roomInfoRequest = RoomInfoRequest(pref.userId, receiverId = item?.id),
                    )
                }
                MessageGroupType.Group -> {
                    // Confirming creation announces the group over the socket through
                    // observerCreateGroup.
                    AlertCreateGroupChatBottomSheetDialog.createDialog(
                        groupModel = chatMainViewModel.group,
                    ) { observerCreateGroup() }
                        .show(childFragmentManager, AlertCreateGroupChatBottomSheetDialog::class.java.name)
                }
                MessageGroupType.Enrollment -> {
                    val item = chatMainViewModel.enrollment
                    chatMainViewModel.input.fetchRoomInfo(
                        roomInfoRequest = RoomInfoRequest(
                            pref.userId,
                            contentId = item?.contentId,
                            contentType = item?.contentType,
                        ),
                    )
                }
                MessageGroupType.Coordinators -> {
                    val item = chatMainViewModel.coordinators
                    val receiverType = chatMainViewModel.receiverType
                    chatMainViewModel.input.fetchRoomInfo(
                        roomInfoRequest = RoomInfoRequest(
                            pref.userId,
                            coordinatorId = item?.coordinatorId,
                            actionType = receiverType?.value,
                        ),
                    )
                }
                else -> {

                }
            }
        }
    }

    // Announces the new group room over the socket with no messages, as handleMessage does for a
    // new coordinator room; ChatActivity then fetches the room the server reports.
    private fun observerCreateGroup() {
        socketViewModel.input.sendMessage(prepareSocketInboundPayload(emptyList(), prepareInitialRoom()))
    }

    override fun onPause() {
        super.onPause()
        // The layout listener is removed here and added again in onResume, so it is registered
        // once while the fragment is resumed.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)
    }

    override fun onResume() {
        super.onResume()
        // After returning from room detail, reapplies any clear-history date set there, the pin
        // tab and page, and the header. Notifications for the room are cleared on every resume.
        if (isOpenDetail) {
            chatMainViewModel.clearHistoryDatetime?.let { date ->
                chatAdapter.setDatetimeClearHistory(date)
                chatMainViewModel.clearHistoryDatetime = null
            }
            updatePinTab()
            if (isOpenPinPage) {
                showPinPage()
            } else {
                hidePinPage()
            }
            chatMainViewModel.info?.let { updateProfile(it) }
        }
        updateFCM()
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
    }
}
