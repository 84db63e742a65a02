/*
 * Hosts a chat room screen. Callers launch it through the companion's startActivity overloads,
 * which pack the room type, an optional group id and one target model into Intent extras, and
 * initView copies those extras into ChatMainViewModel before opening the socket for the group.
 * observer sends three socket streams to handleRoom, handleSocketStatus and handleMessageGroup.
 * These handlers resolve a room id when none was given, refetch messages after a reconnect, and
 * turn incoming message batches into view model updates. ChatMainViewModel's messageGroupId is
 * state these handlers share: updateRoom writes it and the others read it. A back press can warn
 * about queued uploads or links, and onDestroy leaves a group id that was supplied at launch.
 */
package com.talsazo.commo.ui.chat

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.config.ConfigStore
import com.talsazo.commo.R
import com.talsazo.commo.databinding.ActivityChatBinding
import com.talsazo.commo.model.request.MessageRequest
import com.talsazo.commo.model.request.RoomInfoRequest
import com.talsazo.commo.model.request.RoomPinRequest
import com.talsazo.commo.model.ui.CoordinatorsModel
import com.talsazo.commo.model.ui.EnrollmentModel
import com.talsazo.commo.model.ui.GroupModel
import com.talsazo.commo.model.ui.PersonModel
import com.talsazo.commo.socket.SocketViewModel
import com.talsazo.commo.ui.chat.viewmodel.ChatMainViewModel
import com.talsazo.core.base.BaseActivity2
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.dialog.ConfirmDialog
import com.talsazo.core.utils.extension.getUrl
import com.talsazo.core.utils.extension.launchInScope
import com.talsazo.core.utils.extension.setStatusBarColor
import com.talsazo.socket.model.SocketStatus
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.message.MessageStatus
import com.talsazo.socket.model.message.MessageType
import com.talsazo.socket.model.receiver.ActionType
import com.talsazo.socket.model.room.MessageGroupPayload
import com.talsazo.socket.model.room.RoomPayload
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import dictionary.Dictionary
import facade.AppFacade

class ChatActivity : BaseActivity2() {

    /**
     * These extra keys are shared between the launch helpers and initView; PERSON, GROUP,
     * ENROLLMENT and COORDINATORS stay private because only this class reads them.
     */
    companion object {
        private const val PERSON = "PERSON"
        private const val GROUP = "GROUP"
        private const val ENROLLMENT = "ENROLLMENT"
        private const val COORDINATORS = "COORDINATORS"
        const val ROOM_TYPE = "ROOM_TYPE"
        const val MESSAGE_GROUP_ID = "MESSAGE_GROUP_ID"
        const val CAN_BACK = "CAN_BACK"
        const val IS_UNREAD = "IS_UNREAD"
        const val SENDER_TYPE = "SENDER_TYPE"
        const val RECEIVER_TYPE = "RECEIVER_TYPE"
        const val MEDIA_LIMIT = 10
        const val FILE_LIMIT = 4
        const val LINK_LIMIT = 4
        const val SEND_MESSAGE = 1
        const val REMOVE_FROM_GROUP = 2
        const val LEAVE_GROUP = 3
        /**
         * Opens a room by its group id. A null messageGroupId reaches initView as the -1 default
         * and becomes null there, which makes handleRoom try to match incoming rooms.
         */
        fun startActivity(
            activity: Activity,
            roomType: Int?,
            messageGroupId: Int? = null,
            canBack: Boolean = true,
            isUnread: Boolean = false,
        ) {
            val i = Intent(activity, ChatActivity::class.java)
            i.putExtra(ROOM_TYPE, roomType)
            i.putExtra(MESSAGE_GROUP_ID, messageGroupId)
            i.putExtra(CAN_BACK, canBack)
            i.putExtra(IS_UNREAD, isUnread)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(i)
        }

        /**
         * Opens a person room with no group id yet. senderType and receiverType are stored as
         * their value only when given, so an absent one is read back as 0 in initView. The group,
         * enrollment and coordinators overloads below follow the same pattern with a different
         * parcelable extra.
         */
        fun startActivity(
            activity: Activity,
            roomType: Int,
            canBack: Boolean = true,
            person: PersonModel? = null,
            senderType: ActionType? = null,
            receiverType: ActionType? = null
        ) {
            val i = Intent(activity, ChatActivity::class.java)
            i.putExtra(PERSON, person)
            i.putExtra(CAN_BACK, canBack)
            i.putExtra(ROOM_TYPE, roomType)
            senderType?.let {
                i.putExtra(SENDER_TYPE, it.value)
            }
            receiverType?.let {
                i.putExtra(RECEIVER_TYPE, it.value)
            }
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(i)
        }

        fun startActivity(
            activity: Activity,
            roomType: Int,
            canBack: Boolean = true,
            group: GroupModel? = null,
            senderType: ActionType? = null,
            receiverType: ActionType? = null
        ) {
            val i = Intent(activity, ChatActivity::class.java)
            i.putExtra(GROUP, group)
            i.putExtra(CAN_BACK, canBack)
            i.putExtra(ROOM_TYPE, roomType)
            senderType?.let {
                i.putExtra(SENDER_TYPE, it.value)
            }
            receiverType?.let {
                i.putExtra(RECEIVER_TYPE, it.value)
            }
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(i)
        }

        fun startActivity(
            activity: Activity,
            roomType: Int,
            canBack: Boolean = true,
            enrollment: EnrollmentModel? = null,
            senderType: ActionType? = null,
            receiverType: ActionType? = null
        ) {
            val i = Intent(activity, ChatActivity::class.java)
            i.putExtra(ENROLLMENT, enrollment)
            i.putExtra(CAN_BACK, canBack)
            i.putExtra(ROOM_TYPE, roomType)
            senderType?.let {
                i.putExtra(SENDER_TYPE, it.value)
            }
            receiverType?.let {
                i.putExtra(RECEIVER_TYPE, it.value)
            }
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(i)
        }

        fun startActivity(
            activity: Activity,
            roomType: Int,
            canBack: Boolean = true,
            coordinators: CoordinatorsModel? = null,
            senderType: ActionType? = null,
            receiverType: ActionType? = null
        ) {
            val i = Intent(activity, ChatActivity::class.java)
            i.putExtra(COORDINATORS, coordinators)
            i.putExtra(CAN_BACK, canBack)
            i.putExtra(ROOM_TYPE, roomType)
            senderType?.let {
                i.putExtra(SENDER_TYPE, it.value)
            }
            receiverType?.let {
                i.putExtra(RECEIVER_TYPE, it.value)
            }
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(i)
        }
    }

    private val chatMainViewModel: ChatMainViewModel by viewModel()
    private val socketViewModel: SocketViewModel by viewModel()
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    private val appFacade: AppFacade by inject()
    /**
     * Set while the socket reports RECONNECTING, so the next status after that triggers one
     * message refetch.
     */
    private var isRefresh = false

    override fun getViewBinding(): ActivityChatBinding {
        return ActivityChatBinding.inflate(layoutInflater)
    }

    override fun getViewModels(): List<BaseViewModel2> {
        return listOf(
            chatMainViewModel
        )
    }

    override fun initView() {
        super.initView()
        chatMainViewModel.apply {
            // A missing ROOM_TYPE extra falls back to the Person value before the lookup.
            chatMainViewModel.roomType =
                MessageGroupType.getByValue(intent.getIntExtra(ROOM_TYPE, MessageGroupType.Person.value))
            val messageGroupId = intent.getIntExtra(MESSAGE_GROUP_ID, -1)
            // -1 means no group id was given at launch; handleRoom checks for the resulting null
            // to decide whether incoming rooms must be matched.
            chatMainViewModel.messageGroupId = messageGroupId.let { if (it != -1) it else null }
            chatMainViewModel.person = intent.getParcelableExtra(PERSON)
            chatMainViewModel.group = intent.getParcelableExtra(GROUP)
            chatMainViewModel.enrollment = intent.getParcelableExtra(ENROLLMENT)
            chatMainViewModel.coordinators = intent.getParcelableExtra(COORDINATORS)
            chatMainViewModel.senderType = ActionType.getByValue(intent.getIntExtra(SENDER_TYPE, 0))
            chatMainViewModel.receiverType = ActionType.getByValue(intent.getIntExtra(RECEIVER_TYPE, 0))
            // Runs after messageGroupId is resolved, so the socket gets null when no id was given
            // at launch.
            socketViewModel.input.initSocket(chatMainViewModel.messageGroupId, pref.userId)
            this@ChatActivity.setStatusBarColor(
                resColor = R.color.white,
            )
        }
    }

    override fun observer() {
        super.observer()
        socketViewModel.roomPayloads.launchInScope(lifecycleScope) {
            handleRoom(it)
        }
        socketViewModel.socketStatus.launchInScope(lifecycleScope) {
            handleSocketStatus(it)
        }
        socketViewModel.messagePayloads.launchInScope(lifecycleScope) {
            handleMessageGroup(it)
        }
    }

    override fun onBackPressed() {
        // With an empty queue, the back press goes straight to the CAN_BACK branch at the end.
        if (chatMainViewModel.queueSendMessage.isNotEmpty()) {
            val queueSendMessage = chatMainViewModel.queueSendMessage
            // Any queued media, file or audio message triggers an upload warning whose only button
            // closes the dialog, so the screen stays open.
            val limitType = listOf(
                MessageType.Video,
                MessageType.Files,
                MessageType.Image,
                MessageType.ImageList,
                MessageType.Audio
            )
            // Each queue entry holds a nullable message list; a null list counts as no match
            // because of the == true comparison.
            val isWarningUpload = queueSendMessage.any { entry ->
                entry.value?.any {
                    val type = MessageType.getByValue(it.type)
                    type in limitType
                } == true
            }
            if (isWarningUpload) {
                ConfirmDialog(
                    titleText = dict.getDict("chat_warning"),
                    detail = dict.getDict("chat_room_upload_warning_msg"),
                    confirmText = dict.getDict("chat_close"),
                    rightIconVisibility = View.GONE,
                    cancelVisibility = View.GONE,
                    buttonLayoutStyle = ConfirmDialog.ButtonLayoutStyle.WRAP,
                ).show(supportFragmentManager, ConfirmDialog::class.java.name)
            }
            // Queued links show a warning dialog through which the screen can be left
            val isWarningLink = queueSendMessage.any { entry ->
                entry.value?.any {
                    // A Text message counts as a link when getUrl returns a non-empty result for
                    // its value.
                    MessageType.getByValue(it.type) == MessageType.Text && it.value?.getUrl()
                        .isNullOrEmpty().not()
                } == true || entry.value?.any {
                    MessageType.getByValue(it.type) == MessageType.Link
                } == true
            }
            if (isWarningLink) {
                ConfirmDialog(
                    titleText = dict.getDict("chat_warning"),
                    detail = dict.getDict("chat_room_link_warning_msg"),
                    confirmText = dict.getDict("chat_confirm"),
                    cancelText = dict.getDict("chat_close"),
                    rightIconVisibility = View.GONE,
                    buttonLayoutStyle = ConfirmDialog.ButtonLayoutStyle.WRAP,
                    onConfirmClick = {
                    // Leaving with queued links happens when the link warning is
                    // confirmed.
                    if (intent.getBooleanExtra(CAN_BACK, true)) {
                        super.onBackPressed()
                    } else {
                        appFacade.startActivityWithMenuChat(this)
                        finish()
                    }
                }
                ).show(supportFragmentManager, ConfirmDialog::class.java.name)
            }
            // When neither warning applies, the user leaves directly. When both apply, both
            // dialogs are shown and only the link dialog's confirm leaves.
            if (!isWarningUpload && !isWarningLink) {
                // When CAN_BACK is false (it defaults to true), the normal back navigation is
                // replaced by opening the chat menu screen and finishing this one.
                if (intent.getBooleanExtra(CAN_BACK, true)) {
                    super.onBackPressed()
                } else {
                    appFacade.startActivityWithMenuChat(this)
                    finish()
                }
            }
        } else {
            if (intent.getBooleanExtra(CAN_BACK, true)) {
                super.onBackPressed()
            } else {
                appFacade.startActivityWithMenuChat(this)
                finish()
            }
        }
    }

    private fun handleRoom(roomPayload: RoomPayload?) {
        roomPayload?.let {
            // Room matching runs only while no group id is known. Once updateRoom sets the id,
            // later room payloads are skipped.
            if (chatMainViewModel.messageGroupId == null) {
                when (roomPayload.target?.type) {
                    MessageGroupType.Person.value -> {
                        // The person may be either the target or the owner of the room, so both
                        // are compared.
                        if (chatMainViewModel.person?.id == roomPayload.target?.omId || chatMainViewModel.person?.id == roomPayload.owner?.omId) {
                            updateRoom(roomPayload)
                        }
                    }

                    MessageGroupType.Group.value -> {
                        // Group rooms are matched by comparing the view model's lastFid with the
                        // fid of the room's last message.
                        if (chatMainViewModel.lastFid == roomPayload.lastMessage?.fid) {
                            updateRoom(roomPayload)
                        }
                    }

                    // Coordinator rooms match when the target id equals coordinatorId. Other
                    // types, enrollment included, have no branch and are ignored.
                    MessageGroupType.Coordinators.value -> {
                        if (roomPayload.target?.id == chatMainViewModel.coordinators?.coordinatorId) {
                            updateRoom(roomPayload)
                        }
                    }
                }
            }
        }
    }

    private fun handleSocketStatus(socketStatus: SocketStatus) {
        // Example: a RECONNECTING status sets isRefresh. The next status, such as CONNECTED,
        // refetches messages for the current group and clears the flag, and the assignment below
        // keeps it false. Two RECONNECTING statuses in a row refetch on the second and set the
        // flag again.
        if (isRefresh) {
            chatMainViewModel.input.fetchMessage(
                false, MessageRequest(
                    chatMainViewModel.messageGroupId
                )
            )
            isRefresh = false
        }
        isRefresh = socketStatus == SocketStatus.RECONNECTING
    }

    private fun updateRoom(roomPayload: RoomPayload?) {
        // The resolved id is stored first, so the room info request and later handlers use it.
        chatMainViewModel.messageGroupId = roomPayload?.messageGroupId
        chatMainViewModel.input.fetchRoomInfo(
            RoomInfoRequest(
                senderId = pref.userId,
                messageGroupId = chatMainViewModel.messageGroupId
            )
        )
    }

    private fun handleMessageGroup(
        messageGroupPayload: MessageGroupPayload?
    ) {
        // The checks run in order and the first match wins. Every return@let path, including the
        // finish cases, still reaches sendTrigger below.
        messageGroupPayload?.let { payload ->
            payload.messagePayloads?.let { messagePayloads ->
                val newMessages = chatMainViewModel.input.createMessageModel(
                    pref.userId, messagePayloads
                )
                val pinMessages = chatMainViewModel.input.createPinMessageModel(
                    pref.userId, messagePayloads
                )
                //check me remove from group
                val removedFromGroupMe = messagePayloads.firstOrNull {
                    it.type == MessageType.RoomLeave.value && it.owner?.omId == pref.userId
                }
                // The user's own leave message closes the screen without applying any of the
                // batch.
                if (removedFromGroupMe != null) {
                    finish()
                    return@let
                }
                //check remove from group
                val removedFromGroup = messagePayloads.firstOrNull {
                    it.type == MessageType.RoomLeaveMultiple.value && it.payload?.senderIdList?.any { senderId ->
                        senderId == pref.userId
                    } == true
                }
                if (removedFromGroup != null) {
                    finish()
                    return@let
                }
                // Any other join or leave only refreshes room info; the messages in that batch are
                // not added.
                val fetchMessageByFid = messagePayloads.firstOrNull {
                    it.type == MessageType.RoomLeave.value || it.type == MessageType.RoomJoin.value
                }
                if (fetchMessageByFid != null) {
                    chatMainViewModel.input.fetchRoomInfo(
                        RoomInfoRequest(
                            senderId = pref.userId,
                            messageGroupId = chatMainViewModel.messageGroupId
                        )
                    )
                    return@let
                }
                //check pin or unpin by someone else with pin type 2, which is ignored here
                val groupPinUnpin = messagePayloads.firstOrNull {
                    (it.type == MessageType.Pin.value || it.type == MessageType.Unpin.value) && it.owner?.omId != pref.userId && it.payload?.pinType == 2
                }
                // A plain return leaves handleMessageGroup itself, so sendTrigger is not called
                // for this batch.
                if (groupPinUnpin != null) {
                    return
                }
                //find Pin
                val findPin = messagePayloads.firstOrNull { it.type == MessageType.Pin.value }
                // Pin marks the batch's last message as sticky, adds the pin models and then
                // appends the messages.
                if (findPin != null) {
                    chatMainViewModel.isUpdate = true
                    chatMainViewModel.input.setStickyMessage(newMessages?.lastOrNull())
                    chatMainViewModel.input.addPinMessage(pinMessages)
                    chatMainViewModel.input.addMessage(newMessages)
                    return@let
                }
                //find Unpin
                val findUnpin =
                    messagePayloads.firstOrNull { it.type == MessageType.Unpin.value }
                // Unpin follows the pin path but removes the pin models instead of adding them.
                if (findUnpin != null) {
                    chatMainViewModel.isUpdate = true
                    chatMainViewModel.input.setStickyMessage(newMessages?.lastOrNull())
                    chatMainViewModel.input.removePinMessage(pinMessages)
                    chatMainViewModel.input.addMessage(newMessages)
                    return@let
                }
                //unsend
                val unsend = messagePayloads.firstOrNull {
                    it.type == MessageType.Unsend.value
                }
                if (unsend != null) {
                    //check error
                    val error = messagePayloads.firstOrNull {
                        it.status == MessageStatus.Failed.value
                    }
                    if (error != null) {
                        ConfirmDialog(
                            titleText = dict.getDict("chat_room_warning_unsend_title"),
                            detail = dict.getDict("chat_room_warning_unsend_detail_error"),
                            confirmText = dict.getDict("chat_ok"),
                            cancelVisibility = View.GONE,
                            buttonLayoutStyle = ConfirmDialog.ButtonLayoutStyle.WRAP,
                        ).show(supportFragmentManager, ConfirmDialog::class.java.name)
                    } else {
                        chatMainViewModel.isUpdate = true
                        // The sticky message is replaced only when latestMessage is null or has
                        // the same payload id as the batch's last message. Example: latestMessage
                        // with id 7 and a last new message with id 7 updates it; a last new
                        // message with id 5 leaves it unchanged.
                        if (chatMainViewModel.latestMessage != null) {
                            if (chatMainViewModel.latestMessage?.payload?.id == newMessages?.lastOrNull()?.payload?.id) {
                                chatMainViewModel.input.setStickyMessage(newMessages?.lastOrNull())
                            }
                        } else {
                            chatMainViewModel.input.setStickyMessage(newMessages?.lastOrNull())
                        }
                        chatMainViewModel.input.addMessage(newMessages)
                        // Pin messages are refetched after every unsend batch that has no failure.
                        chatMainViewModel.input.fetchRoomPinMessage(
                            RoomPinRequest(chatMainViewModel.messageGroupId)
                        )
                    }
                    return@let
                }
                // This is the default path for ordinary messages: the batch's last message becomes
                // sticky and all of them are appended.
                chatMainViewModel.isUpdate = true
                chatMainViewModel.input.setStickyMessage(newMessages?.lastOrNull())
                chatMainViewModel.input.addMessage(newMessages)
            }
        }
        // Runs after every batch, null payloads included, except after the early return in the pin
        // check above.
        socketViewModel.input.sendTrigger()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reads the launch extra, so a group id that updateRoom resolves later is not passed to
        // leaveMessageGroup.
        val messageGroupId = intent.getIntExtra(MESSAGE_GROUP_ID, -1)
        if (messageGroupId != -1) {
            socketViewModel.input.leaveMessageGroup(messageGroupId)
        }
    }
}
