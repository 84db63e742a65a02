/*
 * Declares the contract a socket-backed view model offers its screens: read-only flows of room,
 * message-group, status, transaction, read, trigger, pin, mute, hide and mention data, plus an
 * Input interface through which callers issue socket commands. Consumers collect the flows and
 * call commands through input. Every flow except socketStatus carries nullable values, so
 * collectors must handle null as well as payloads.
 */
package com.talsazo.commo.socket

import com.talsazo.core.base.BaseViewModel2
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

import com.talsazo.socket.model.SocketStatus
import com.talsazo.socket.model.message.MessageTransaction
import com.talsazo.socket.model.message.ReadOutboundPayload
import com.talsazo.socket.model.room.AccountRoomPayload
import com.talsazo.socket.model.room.MessageGroupPayload
import com.talsazo.socket.model.room.OutBoundMuteRoomPayload
import com.talsazo.socket.model.room.RoomPayload
import kotlinx.coroutines.flow.Flow

abstract class SocketViewModel : BaseViewModel2() {

    abstract val roomPayloads: Flow<RoomPayload?>
    abstract val messagePayloads: Flow<MessageGroupPayload?>
    abstract val socketStatus: Flow<SocketStatus>
    abstract val transaction: Flow<MessageTransaction?>
    abstract val read: Flow<ReadOutboundPayload?>
    /**
     * Emits a nullable Long rather than a payload type, so collectors must expect null as well as
     * numbers.
     */
    abstract val trigger: Flow<Long?>

    /**
     * Pin delivers a whole list of account-room entries per emission, while mute, hide and mention
     * deliver one payload each.
     */
    abstract val pin : Flow<List<AccountRoomPayload>?>
    abstract val mute : Flow<OutBoundMuteRoomPayload?>
    abstract val hide : Flow<HideRoomPayload?>
    abstract val mention : Flow<MentionPayload?>

    abstract val input: Input

    /**
     * Starts false, and nothing in this class changes it, so implementations decide when it flips.
     */
    var isJoinSocket: Boolean = false

    /**
     * Commands callers issue through input. Both setup calls take integer ids, and initSocket also
     * accepts a null message-group id.
     */
    interface Input {
        fun initSession(id: Int)
        fun initSocket(messageGroupId: Int?, omId: Int)
        fun joinMessageGroup(joinMessagePayload: JoinMessagePayload)
        fun leaveMessageGroup(messageGroupId: Int)
        fun closeMessageGroupSocket()
        fun sendMessage(message: SocketInboundPayload)
        fun sendReadSignal(readMessagePayload: ReadMessagePayload)
        fun sendTransaction(messageTransactionSocketPayload: MessageTransactionSocketPayload)
        fun clearLocalData()
        fun pinMessage(message: PinMessagePayload)
        fun sendPinRoom(singlePinRoomPayload: SinglePinRoomPayload)
        fun sendHideRoom(hideRoomPayload: HideRoomPayload)
        fun sendMuteRoom(muteRoomPayload: MuteRoomPayload)
        fun sendMention(mentionPayload: MentionPayload)
        fun sendEditPinRoom(multiplePinRoomPayload: MultiplePinRoomPayload)
        fun sendTrigger()
    }
}
