/*
 * Implements the socket view model by delegating to two helpers. Room, trigger, mention, pin, hide
 * and mute data come from SessionSocketHelper. Messages, status, transactions and read signals
 * come from MessageGroupSocketHelper. Every Input command forwards to one of these helpers. The
 * only state the class keeps itself is isJoinSocket, which only joinMessageGroup and
 * leaveMessageGroup change.
 */
package com.talsazo.commo.socket

import com.talsazo.socket.MessageGroupSocketHelper
import com.talsazo.socket.SessionSocketHelper
import com.talsazo.socket.model.SocketInboundPayload
import com.talsazo.socket.model.message.JoinMessagePayload
import com.talsazo.socket.model.message.MessageTransactionSocketPayload
import com.talsazo.socket.model.message.ReadMessagePayload
import com.talsazo.socket.model.room.HideRoomPayload
import com.talsazo.socket.model.room.MentionPayload
import com.talsazo.socket.model.room.MultiplePinRoomPayload
import com.talsazo.socket.model.room.MuteRoomPayload
import com.talsazo.socket.model.room.PinMessagePayload
import com.talsazo.socket.model.room.SinglePinRoomPayload

class SocketViewModelImpl(
    private val sessionSocketHelper: SessionSocketHelper,
    private val messageGroupSocketHelper: MessageGroupSocketHelper
) : SocketViewModel(), SocketViewModel.Input {

    /**
     * Each flow is read from its helper once, at construction, so these properties keep returning
     * the same flow objects.
     */
    override val roomPayloads = sessionSocketHelper.getRoom()

    override val messagePayloads = messageGroupSocketHelper.getMessage()

    override val socketStatus = messageGroupSocketHelper.socketStatus

    override val transaction = messageGroupSocketHelper.getTransaction()

    override val read = messageGroupSocketHelper.getRead()

    override val trigger = sessionSocketHelper.getTrigger()

    override val mention = sessionSocketHelper.getMention()

    override val pin = sessionSocketHelper.getPinRoom()

    override val hide = sessionSocketHelper.getHideRoom()

    override val mute = sessionSocketHelper.getMuteRoom()

    /**
     * Resets every session-side payload, the trigger included, when an instance is created.
     * Message-group payloads are not cleared here.
     */
    init {
        sessionSocketHelper.clearRoomPayload()
        sessionSocketHelper.clearTrigger()
        sessionSocketHelper.clearPinRoomPayload()
        sessionSocketHelper.clearMuteRoomPayload()
        sessionSocketHelper.clearHideRoomPayload()
        sessionSocketHelper.clearMentionPayload()
    }

    /**
     * Clears the session payloads and the message-group payloads, transaction and read signal.
     * Unlike init, it leaves the trigger alone, and it neither disconnects a socket nor changes
     * isJoinSocket.
     */
    override fun clearLocalData() {
        sessionSocketHelper.clearRoomPayload()
        sessionSocketHelper.clearPinRoomPayload()
        sessionSocketHelper.clearMuteRoomPayload()
        sessionSocketHelper.clearHideRoomPayload()
        sessionSocketHelper.clearMentionPayload()
        messageGroupSocketHelper.clearMessageGroupPayload()
        messageGroupSocketHelper.clearTransaction()
        messageGroupSocketHelper.clearReadSignal()
    }

    override fun closeMessageGroupSocket() {
        // Disconnects only the message-group socket. The session socket is not touched here, and
        // isJoinSocket is not reset.
        messageGroupSocketHelper.disconnect()
    }

    override val input: Input
        get() = this

    override fun initSession(id: Int) {
        // Runs init, connect and then joinSession, all with the same id.
        sessionSocketHelper.init(id)
        sessionSocketHelper.connect()
        sessionSocketHelper.joinSession(id)
    }

    override fun initSocket(
        messageGroupId: Int?,
        omId: Int
    ) {
        // Before the leave below, the helper is initialised and connected, and the room, message
        // and transaction payloads are cleared. Read signals are not cleared in either round.
        messageGroupSocketHelper.init(
            messageGroupId = messageGroupId,
            omId = omId
        )
        messageGroupSocketHelper.connect()
        sessionSocketHelper.clearRoomPayload()
        messageGroupSocketHelper.clearMessageGroupPayload()
        messageGroupSocketHelper.clearTransaction()
        // Leave the group, then initialise and connect again
        leaveMessageGroup(
            messageGroupId ?: -1
        )
        // After the leave, isJoinSocket is false. A null messageGroupId reaches leave as -1, while
        // init here receives the null unchanged.
        messageGroupSocketHelper.init(
            messageGroupId = messageGroupId,
            omId = omId
        )
        messageGroupSocketHelper.connect()
        sessionSocketHelper.clearRoomPayload()
        messageGroupSocketHelper.clearMessageGroupPayload()
        messageGroupSocketHelper.clearTransaction()
    }

    override fun joinMessageGroup(joinMessagePayload: JoinMessagePayload) {
        messageGroupSocketHelper.joinMessageGroup(
            joinMessagePayload = joinMessagePayload
        )
        // The flag is set only after the helper call returns, so an exception thrown by the helper
        // leaves it unchanged.
        isJoinSocket = true
    }

    override fun leaveMessageGroup(messageGroupId: Int) {
        messageGroupSocketHelper.leaveMessageGroup(messageGroupId)
        isJoinSocket = false
    }

    override fun pinMessage(message: PinMessagePayload) {
        // pinMessage goes to the message-group helper, whereas sendPinRoom and the other room
        // commands below go to the session helper.
        messageGroupSocketHelper.pinMessage(message)
    }

    override fun sendPinRoom(singlePinRoomPayload: SinglePinRoomPayload) {
        sessionSocketHelper.sendPinRoom(singlePinRoomPayload)
    }

    override fun sendHideRoom(hideRoomPayload: HideRoomPayload) {
        sessionSocketHelper.sendHideRoom(hideRoomPayload)
    }

    override fun sendMuteRoom(muteRoomPayload: MuteRoomPayload) {
        sessionSocketHelper.sendMuteRoom(muteRoomPayload)
    }

    override fun sendMention(mentionPayload: MentionPayload) {
        sessionSocketHelper.sendMention(mentionPayload)
    }

    override fun sendEditPinRoom(multiplePinRoomPayload: MultiplePinRoomPayload) {
        sessionSocketHelper.sendEditPinRoom(multiplePinRoomPayload)
    }

    override fun sendMessage(message: SocketInboundPayload) {
        messageGroupSocketHelper.sendMessage(message)
    }

    override fun sendReadSignal(readMessagePayload: ReadMessagePayload) {
        messageGroupSocketHelper.sendReadSignal(readMessagePayload)
    }

    override fun sendTransaction(messageTransactionSocketPayload: MessageTransactionSocketPayload) {
        messageGroupSocketHelper.sendMessageTransaction(messageTransactionSocketPayload)
    }

    /**
     * Goes to the session helper, the same helper that supplies the trigger flow.
     */
    override fun sendTrigger() {
        sessionSocketHelper.sendTrigger()
    }

}
