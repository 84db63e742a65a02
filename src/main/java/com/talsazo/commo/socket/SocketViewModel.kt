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

import kotlinx.coroutines.flow.i_2

/**
 * Exposes socket streams to observers and takes commands through input. The element types of the
 * streams are left open here.
 */
abstract class SocketViewModel : BaseViewModel2() {

    abstract val roomPayloads: i_2<*>
    abstract val messagePayloads: i_2<*>
    abstract val socketStatus: i_2<*>
    abstract val transaction: i_2<*>
    abstract val read: i_2<*>
    abstract val trigger: i_2<*>

    abstract val pin : i_2<*>
    abstract val mute : i_2<*>
    abstract val hide : i_2<*>
    abstract val mention : i_2<*>

    abstract val input: Input

    /**
     * Becomes true after joinMessageGroup and false after leaveMessageGroup. In
     * SocketViewModelImpl, closing the group socket does not reset it.
     */
    var isJoinSocket: Boolean = false

    interface Input {
        fun initSession(id: Int)
        /**
         * messageGroupId may be null; SocketViewModelImpl then leaves group -1.
         */
        fun initSocket(messageGroupId: Int?, omId: Int)
        fun joinMessageGroup(joinMessagePayload: JoinMessagePayload)
        fun leaveMessageGroup(messageGroupId: Int)
        fun closeMessageGroupSocket()
        fun sendMessage(message: SocketInboundPayload)
        fun sendReadSignal(readMessagePayload: ReadMessagePayload)
        fun sendTransaction(messageTransactionSocketPayload: MessageTransactionSocketPayload)
        /**
         * Clears buffered payloads only; no socket is closed and isJoinSocket is not changed.
         */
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
