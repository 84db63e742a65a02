/*
 * Hosts one chat room screen: it copies the room's identity and profile from intent extras into
 * ChatViewModel, joins the socket room, and then reacts to three flows from RoomEventViewModel.
 * Incoming message groups are sorted by type into closing the screen, reloading room info, or
 * updating, pinning and adding messages through the view model's delegate, after which the socket
 * is told the messages were read. Room events supply a missing message group id by matching the
 * event against the profile the screen was opened with. Back navigation inspects pending messages
 * for media or links before leaving, and the companion builders write the extras that
 * initFromIntent reads back.
 */
package com.talsazo.hrd.ui.commo.chat

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.talsazo.commo.R
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.ViewModelHolder
import com.talsazo.core.utils.extension.collectUIStateFlow
import com.talsazo.core.utils.extension.extractLinks
import com.talsazo.core.utils.extension.setStatusBar
import com.talsazo.hrd.data.model.request.commo.MessageRequest
import com.talsazo.hrd.data.model.request.commo.RoomInfoRequest
import com.talsazo.hrd.data.model.request.commo.RoomPinRequest
import com.talsazo.hrd.data.model.ui.CoordinatorsModel
import com.talsazo.hrd.data.model.ui.EnrollmentModel
import com.talsazo.hrd.data.model.ui.GroupModel
import com.talsazo.hrd.data.model.ui.PersonModel
import com.talsazo.hrd.ui.commo.dialog.ConfirmDialog
import com.talsazo.hrd.ui.main.MainActivity
import com.talsazo.hrd.util.MainScreenType
import com.talsazo.hrd.ui.commo.chat.viewmodel.ChatViewModel
import com.talsazo.socket.model.SocketStatus
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.message.MessageStatus
import com.talsazo.socket.model.message.MessageType
import com.talsazo.socket.model.receiver.ActionType
import com.talsazo.socket.model.room.MessageGroupPayload
import com.talsazo.socket.model.room.RoomPayload
import viewmodel.RoomEventViewModel
import app.config.ConfigStore as AppConfig
import dictionary.Dictionary as StringResources
import databinding.ChatBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChatActivity : BaseActivity<ChatBinding>() {

    private val chatViewModel: ChatViewModel by viewModel()
    private val roomViewModel: RoomEventViewModel by viewModel()
    private val authSession: AppConfig by inject()
    private val stringProvider: StringResources by inject()

    /**
     * True only while the most recent socket status was RECONNECTING; handleSocketStatus checks it
     * on the next status to decide whether to reload messages.
     */
    private var wasReconnecting = false

    /**
     * Maps the -1 default to null, so a launch without this extra, such as one from
     * startWithPerson, leaves the room id unknown until handleRoomUpdate finds it.
     */
    private val messageGroupId: Int?
        get() = intent.getIntExtra(EXTRA_MESSAGE_GROUP_ID, DEFAULT_MESSAGE_GROUP_ID).takeIf {
            it != DEFAULT_MESSAGE_GROUP_ID
        }


    /**
     * Only chatViewModel is listed here; roomViewModel is used directly through its flows and
     * socket.
     */
    override val viewModels: List<ViewModelHolder>
        get() = listOf(chatViewModel)

    override fun createBinding(): ChatBinding = ChatBinding.inflate(layoutInflater)

    override fun initFromIntent() {
        super.initFromIntent()
        with(chatViewModel) {
            // A missing room type falls back to Person, and missing sender or receiver types fall
            // back to value 0 before lookup.
            roomType = MessageGroupType.getByValue(
                intent.getIntExtra(EXTRA_ROOM_TYPE, MessageGroupType.Person.value)
            )
            messageGroupId = this@ChatActivity.messageGroupId
            personProfile = intent.getParcelableExtra(EXTRA_PERSON)
            groupProfile = intent.getParcelableExtra(EXTRA_GROUP)
            enrollmentProfile = intent.getParcelableExtra(EXTRA_ENROLLMENT)
            coordinatorsProfile = intent.getParcelableExtra(EXTRA_COORDINATORS)
            senderType = ActionType.getByValue(
                intent.getIntExtra(
                    EXTRA_SENDER_TYPE, DEFAULT_SENDER_TYPE
                )
            )
            receiverType = ActionType.getByValue(
                intent.getIntExtra(
                    EXTRA_RECEIVER_TYPE, DEFAULT_RECEIVER_TYPE
                )
            )
        }
        // This runs after the view model is filled because joinRoom reads
        // chatViewModel.messageGroupId, which was set just above and may be null.
        with(roomViewModel.socket) {
            joinRoom(chatViewModel.messageGroupId, authSession.getUserId())
        }
        setStatusBar(color = R.color.white)
    }

    override fun bindObservers() {
        super.bindObservers()
        with(roomViewModel) {
            // Each flow is collected on lifecycleScope, so the handlers below run for as long as
            // that scope is active.
            collectUIStateFlow(roomFlow, lifecycleScope) { event -> handleRoomUpdate(event) }
            collectUIStateFlow(socketStatusFlow, lifecycleScope) { status -> handleSocketStatus(status) }
            collectUIStateFlow(messageGroupFlow, lifecycleScope) { events -> handleMessageGroup(events) }
        }
    }

    override fun onBackPressed() {
        if (chatViewModel.pendingMessages.isNotEmpty()) {
            // pendingMessages values may be null lists; flatMap with orEmpty merges them into one
            // list and treats a null entry as empty. A single pending Video, Files, Image,
            // ImageList or Audio message is enough to show the upload warning.
            val hasMedia = chatViewModel.pendingMessages.values.flatMap { it.orEmpty() }.any { MessageType.getByValue(it.type) in listOf(
                    MessageType.Video,
                    MessageType.Files,
                    MessageType.Image,
                    MessageType.ImageList,
                    MessageType.Audio
                ) }
            if (hasMedia) {
                // No callback is passed here, unlike the link dialog below, so this dialog does
                // not itself call leaveScreen.
                ConfirmDialog(
                    title = stringProvider.getDict("chat_warning"),
                    message = stringProvider.getDict("chat_room_upload_warning_msg"),
                    button = stringProvider.getDict("chat_close"),
                    iconVisibility = 8,
                    cancelButtonVisibility = 8,
                    widthType = ConfirmDialog.WidthType.WRAP
                ).show(supportFragmentManager, ConfirmDialog::class.java.name)

            }
            // This check runs separately, so both dialogs can show when media and links are
            // pending together. This dialog's confirm button leaves the screen. Pending
            // messages that match neither check are handled as if none were pending.
            val hasLinks = chatViewModel.pendingMessages.values.flatMap { it.orEmpty() }.any {
                    // Because && binds tighter than ||, this is true for a Text message whose
                    // value yields at least one extracted link, or for any Link message. A Text
                    // message with no links and no Link message gives false.
                    MessageType.getByValue(it.type) == MessageType.Text && it.value?.extractLinks()
                        ?.isNotEmpty() == true || MessageType.getByValue(it.type) == MessageType.Link
                }
            if (hasLinks) {
                ConfirmDialog(
                    title = stringProvider.getDict("chat_warning"),
                    message = stringProvider.getDict("chat_room_link_warning_msg"),
                    cancelButton = stringProvider.getDict("chat_close"),
                    button = stringProvider.getDict("chat_confirm"),
                    iconVisibility = 8,
                    widthType = ConfirmDialog.WidthType.WRAP,
                    callback = { leaveScreen() }
                ).show(supportFragmentManager, ConfirmDialog::class.java.name)
            }
            if (!hasMedia && !hasLinks) leaveScreen()
        } else {
            leaveScreen()
        }
    }

    private fun leaveScreen() {
        // EXTRA_CAN_BACK defaults to true, so only a launch that passed canBack = false replaces
        // normal back navigation. In that case the main screen opens on the CHAT tab in a new task
        // and this activity finishes.
        if (intent.getBooleanExtra(EXTRA_CAN_BACK, DEFAULT_CAN_BACK)) {
            super.onBackPressed()
        } else {
            MainActivity
                .start(
                    context = this@ChatActivity,
                    newTask = true,
                    screenType = MainScreenType.CHAT
                )
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The id is read from the intent extra, not from chatViewModel, and leaveRoom is called
        // only when that extra holds something other than -1.
        val messageGroupId =
            intent.getIntExtra(EXTRA_MESSAGE_GROUP_ID, DEFAULT_MESSAGE_GROUP_ID)
        if (messageGroupId != DEFAULT_MESSAGE_GROUP_ID) {
            roomViewModel.socket.leaveRoom(messageGroupId)
        }
    }

    /**
     * Each branch tests the whole batch with any, and the first matching branch wins. For example,
     * a batch holding both a RoomJoin and a Pin is handled only as a room change. Where
     * updateMessage is called, it receives the last mapped message, or null when the mapped list
     * is null or empty.
     */
    private fun handleMessageGroup(messageGroup: MessageGroupPayload?) {
        messageGroup?.let { message ->
            val messages = message.messagePayloads
            messages?.let {
                val messageGroupPayload =
                    chatViewModel.delegate.mapMessages(whoami = authSession.getUserId(), messages = messages)
                val unreadCount =
                    chatViewModel.delegate.mapPinMessages(
                        whoami = authSession.getUserId(),
                        messages = messages
                    )
                // The screen closes when the current user owns a RoomLeave message or is listed in
                // the senderIdList of a RoomLeaveMultiple message.
                if (messages.any {
                        it.type == MessageType.RoomLeave.value && it.owner?.omId == authSession.getUserId()
                    }) {
                    finish()
                } else if (messages.any {
                        it.type == MessageType.RoomLeaveMultiple.value && it.payload?.senderIdList?.any { id ->
                            id == authSession.getUserId()
                        } == true
                    }) {
                    finish()
                } else if (messages.any { it.type == MessageType.RoomLeave.value || it.type == MessageType.RoomJoin.value }) {
                    chatViewModel.delegate
                        .getRoomInfo(
                            request = RoomInfoRequest(
                                authSession.getUserId(),
                                roomId = chatViewModel.messageGroupId
                            )
                        )
                } else if (messages.any {
                        (it.type == MessageType.Pin.value || it.type == MessageType.Unpin.value) &&
                                it.owner?.omId != authSession.getUserId() && it.payload?.pinType == 2
                    }) {// ignore pin changes of type 2 made by other members
                    // This return exits the whole method, so unlike every other path, readMessages
                    // at the end is not called for this batch.
                    return
                } else if (messages.any { it.type == MessageType.Pin.value }) {//pin this message
                    chatViewModel.messageUpdated = true
                    // change message pin
                    chatViewModel.delegate.updateMessage(updated = messageGroupPayload?.takeIf { it.isNotEmpty() }
                        ?.last())
                    //change message pin current pin at the top
                    chatViewModel.delegate.pinMessages(pinMessage = unreadCount)
                    chatViewModel.delegate.addMessages(messages = messageGroupPayload)
                } else if (messages.any { it.type == MessageType.Unpin.value }) {//unpin this message
                    chatViewModel.messageUpdated = true
                    // change message unpin
                    chatViewModel.delegate.updateMessage(updated = messageGroupPayload?.takeIf { it.isNotEmpty() }
                        ?.last())
                    //change message unpin current pin at the top
                    chatViewModel.delegate.unpinMessages(pinMessage = unreadCount)
                    chatViewModel.delegate.addMessages(messages = messageGroupPayload)
                } else if (messages.any { it.type == MessageType.Unsend.value }) {//unsend this message
                    // If any message in the batch has Failed status, only an error dialog is shown
                    // and the message list is left unchanged.
                    if (messages.any { messageMsg -> messageMsg.status == MessageStatus.Failed.value }) {
                        ConfirmDialog(
                            title = stringProvider.getDict("chat_room_warning_unsend_title"),
                            message = stringProvider.getDict("chat_room_warning_unsend_detail_error"),
                            button = stringProvider.getDict("chat_ok"),
                            cancelButtonVisibility = 8,
                            widthType = ConfirmDialog.WidthType.WRAP
                        ).show(supportFragmentManager, ConfirmDialog::class.java.name)
                    } else {
                        // change message unsend
                        chatViewModel.messageUpdated = true
                        // With a current message set, the update is applied only when its payload
                        // id equals the last mapped message's payload id. Without a current
                        // message, the update is always applied.
                        if (chatViewModel.currentMessage != null) {
                            if (chatViewModel.currentMessage?.payload?.id == messageGroupPayload?.takeIf { it.isNotEmpty() }
                                    ?.last()?.payload?.id) {
                                chatViewModel.delegate
                                    .updateMessage(updated = messageGroupPayload?.takeIf { it.isNotEmpty() }
                                        ?.last())
                            }
                        } else {
                            chatViewModel.delegate
                                .updateMessage(updated = messageGroupPayload?.takeIf { it.isNotEmpty() }
                                    ?.last())
                        }
                        chatViewModel.delegate.addMessages(messages = messageGroupPayload)
                        // After an unsend, pins are requested again through getRoomPin rather than
                        // changed locally as in the Pin and Unpin branches.
                        chatViewModel.delegate
                            .getRoomPin(
                                request = RoomPinRequest(
                                    roomId = chatViewModel.messageGroupId
                                )
                            )
                    }
                } else {
                    // change message
                    chatViewModel.messageUpdated = true
                    chatViewModel.delegate.updateMessage(updated = messageGroupPayload?.takeIf { it.isNotEmpty() }
                        ?.last())
                    chatViewModel.delegate.addMessages(messages = messageGroupPayload)
                }
            }
        }
        // This also runs when the payload or its message list is null.
        roomViewModel.socket.readMessages()
    }

    private fun handleRoomUpdate(event: RoomPayload?) {
        event?.let {
            // Room events are used only to discover the room id. Once messageGroupId is known,
            // every room event is ignored.
            if (chatViewModel.messageGroupId != null) return
            when (event.target?.type) {
                MessageGroupType.Person.value -> {
                    val authId = chatViewModel.personProfile?.id
                    // A Person event matches when either its target or its owner has the opened
                    // profile's id.
                    if (authId == event.target?.omId || authId == event.owner?.omId) {
                        refreshRoom(event)
                    }
                }
                MessageGroupType.Group.value -> {
                    // Group events are matched by comparing groupFid with the fid of the event's
                    // last message.
                    if (chatViewModel.groupFid == event.lastMessage?.fid)
                        refreshRoom(event)
                }
                // Room types with no branch here, such as Enrollment, never trigger refreshRoom.
                MessageGroupType.Coordinators.value -> {
                    if (event.target?.id == chatViewModel.coordinatorsProfile?.coordinatorId)
                        refreshRoom(event)
                }
            }
        }
    }

    private fun handleSocketStatus(status: SocketStatus) {
        // reload the messages once the socket has reconnected
        if (wasReconnecting) {
            // The reload runs on the status that follows a RECONNECTING status. For example,
            // RECONNECTING then CONNECTED triggers one reload and leaves the flag false, while
            // RECONNECTING twice reloads once and sets the flag true again.
            chatViewModel.delegate
                .getMessages(connect = false, request = MessageRequest(roomId = chatViewModel.messageGroupId))
            wasReconnecting = false
        }
        wasReconnecting = status == SocketStatus.RECONNECTING

    }

    private fun refreshRoom(event: RoomPayload?) {
        with(chatViewModel) {
            // The event's id, which may be null, replaces the view model's id, and room info is
            // then requested for that new value.
            messageGroupId = event?.messageGroupId
            delegate.getRoomInfo(
                RoomInfoRequest(
                    authSession.getUserId(),
                    roomId = messageGroupId
                )
            )
        }
    }

    companion object {
        /**
         * These keys are shared between the builders below and initFromIntent, so a renamed key
         * must change in both places.
         */
        private const val EXTRA_ROOM_TYPE = "ROOM_TYPE"

        private const val EXTRA_CAN_BACK = "CAN_BACK"
        private const val DEFAULT_CAN_BACK = true

        /**
         * Only startWithMessageGroup writes this key.
         */
        private const val EXTRA_IS_UNREAD = "IS_UNREAD"

        private const val EXTRA_MESSAGE_GROUP_ID = "MESSAGE_GROUP_ID"
        /**
         * -1 means no room id was supplied; both the messageGroupId getter and onDestroy test for
         * it.
         */
        private const val DEFAULT_MESSAGE_GROUP_ID = -1
        private const val EXTRA_SENDER_TYPE = "SENDER_TYPE"
        private const val DEFAULT_SENDER_TYPE = 0
        private const val EXTRA_RECEIVER_TYPE = "RECEIVER_TYPE"
        private const val DEFAULT_RECEIVER_TYPE = 0

        private const val EXTRA_PERSON = "PERSON"
        private const val EXTRA_GROUP = "GROUP"
        private const val EXTRA_ENROLLMENT = "ENROLLMENT"
        private const val EXTRA_COORDINATORS = "COORDINATORS"

        /**
         * This builder and the three after it each write one profile extra, the back flag and the
         * room type. Sender and receiver types are written only when non-null, so initFromIntent
         * falls back to 0 otherwise. Each of these builders adds FLAG_ACTIVITY_NEW_TASK before
         * starting the activity.
         */
        fun startWithPerson(
            activity: Activity,
            roomType: Int,
            canBack: Boolean = true,
            model: PersonModel? = null,
            senderType: ActionType? = null,
            receiverType: ActionType? = null
        ) {
            val intent = Intent(activity, ChatActivity::class.java)
            intent.putExtra(EXTRA_PERSON, model)
            intent.putExtra(EXTRA_CAN_BACK, canBack)
            intent.putExtra(EXTRA_ROOM_TYPE, roomType)
            senderType?.let {
                intent.putExtra(EXTRA_SENDER_TYPE, senderType.value)
            }
            receiverType?.let {
                intent.putExtra(EXTRA_RECEIVER_TYPE, receiverType.value)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }

        fun startWithGroup(
            activity: Activity,
            roomType: Int,
            canBack: Boolean = true,
            model: GroupModel? = null,
            senderType: ActionType? = null,
            receiverType: ActionType? = null
        ) {
            val intent = Intent(activity, ChatActivity::class.java)
            intent.putExtra(EXTRA_GROUP, model)
            intent.putExtra(EXTRA_CAN_BACK, canBack)
            intent.putExtra(EXTRA_ROOM_TYPE, roomType)
            senderType?.let {
                intent.putExtra(EXTRA_SENDER_TYPE, senderType.value)
            }
            receiverType?.let {
                intent.putExtra(EXTRA_RECEIVER_TYPE, receiverType.value)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }

        fun startWithEnrollment(
            activity: Activity,
            roomType: Int,
            canBack: Boolean = true,
            model: EnrollmentModel? = null,
            senderType: ActionType? = null,
            receiverType: ActionType? = null
        ) {
            val intent = Intent(activity, ChatActivity::class.java)
            intent.putExtra(EXTRA_ENROLLMENT, model)
            intent.putExtra(EXTRA_CAN_BACK, canBack)
            intent.putExtra(EXTRA_ROOM_TYPE, roomType)
            senderType?.let {
                intent.putExtra(EXTRA_SENDER_TYPE, senderType.value)
            }
            receiverType?.let {
                intent.putExtra(EXTRA_RECEIVER_TYPE, receiverType.value)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }

        /**
         * Unlike the other profile builders, this one has no default arguments, so callers must
         * pass every parameter, including nulls.
         */
        fun startWithCoordinators(
            activity: Activity,
            roomType: Int,
            canBack: Boolean,
            model: CoordinatorsModel?,
            senderType: ActionType?,
            receiverType: ActionType?
        ) {
            val intent = Intent(activity, ChatActivity::class.java)
            intent.putExtra(EXTRA_COORDINATORS, model)
            intent.putExtra(EXTRA_CAN_BACK, canBack)
            intent.putExtra(EXTRA_ROOM_TYPE, roomType)
            senderType?.let {
                intent.putExtra(EXTRA_SENDER_TYPE, senderType.value)
            }
            receiverType?.let {
                intent.putExtra(EXTRA_RECEIVER_TYPE, receiverType.value)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }

        /**
         * No profile extra is written here. The room is identified by messageGroupId instead, so
         * when that id is present, handleRoomUpdate ignores room events for this screen.
         */
        fun startWithMessageGroup(
            activity: Activity,
            roomType: Int?,
            messageGroupId: Int? = null,
            canBack: Boolean = true,
            isUnread: Boolean = false,
        ) {
            val intent = Intent(activity, ChatActivity::class.java).apply {
                this.putExtra(EXTRA_ROOM_TYPE, roomType)
                this.putExtra(EXTRA_MESSAGE_GROUP_ID, messageGroupId)
                this.putExtra(EXTRA_CAN_BACK, canBack)
                this.putExtra(EXTRA_IS_UNREAD, isUnread)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }
    }
}
