/*
 * Defines the abstract contract for a chat screen's view model. Callers run operations through the
 * input object, and the class exposes metaData and uploadMultiple as flows for observers. The
 * builder methods of Input return their values at once and can be nested: an external payload and
 * a message-reference payload can go into a message payload, and a list of message payloads goes
 * into a socket inbound payload.
 */
package com.talsazo.commo.ui.chat.viewmodel

import com.talsazo.commo.model.ui.EnrollmentModel
import com.talsazo.commo.model.ui.FileChatModel
import com.talsazo.commo.model.ui.GIFModel
import com.talsazo.commo.model.ui.MentionForSendMessageModel
import com.talsazo.commo.model.ui.MessageModel
import com.talsazo.commo.model.ui.StickerModel
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.ui.EnrollChatModel
import com.talsazo.og.OpenGraphResult
import com.talsazo.socket.model.SocketInboundPayload
import com.talsazo.socket.model.message.ExternalPayload
import com.talsazo.socket.model.message.ExternalPayload.Account
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessagePayload.MessageRefPayload
import com.talsazo.socket.model.message.MessageRefType
import com.talsazo.socket.model.message.MessageType
import com.talsazo.socket.model.receiver.ActionType
import com.talsazo.socket.model.room.InitialRoom
import kotlinx.coroutines.flow.Flow
import com.talsazo.commo.model.ui.LinkChatModel
import dictionary.Dictionary

abstract class ChatViewModel: BaseViewModel2(){
    /**
     * Only the create and prepare methods return a value. getMetaData and uploadMultipleFile
     * return nothing, so their callers get no direct result from the call.
     */
    interface Input {
        fun getMetaData(id: String, value: String, url: List<String>)
        fun uploadMultipleFile(fid: String, files: List<FileChatModel>)
        fun createMessagePayload(messageGroupId: Int?, type: MessageType, text: String? = null, externalPayload: ExternalPayload? = null, msgRefPayload: MessageRefPayload? = null): MessagePayload
        /**
         * The list parameter lets several message payloads travel in one inbound payload.
         * initialRoom may be left null.
         */
        fun createSocketInboundPayload(userId: Int, messagePayload: List<MessagePayload>, initialRoom: InitialRoom? = null): SocketInboundPayload
        /**
         * Every argument except type defaults to null, so a caller passes only the parts that suit
         * the message type. The result itself may also be null.
         */
        fun createExternalPayload(type: MessageType,
                                          file: FileChatModel? = null,
                                          openGraph: OpenGraphResult? = null,
                                          enroll: EnrollChatModel? = null,
                                          sticker: StickerModel? = null,
                                          gif: GIFModel? = null,
                                          initialObj: EnrollmentModel? = null,
                                          senderType: ActionType? = null,
                                          receiverType: ActionType? = null,
                                          mentions: List<MentionForSendMessageModel>? = null): ExternalPayload?
        fun createMentionValue(text: String, mentions: List<MentionForSendMessageModel>): String
        fun createMentionMessage(dictionary: Dictionary, message: String?, accounts: List<Account>? = null): String?
        /**
         * Every MessageRefType builds a reference, so the result is never null.
         */
        fun createMessageRefPayload(type: MessageRefType, refMessage: MessagePayload? = null): MessageRefPayload
        fun prepareDateMessage(userId: Int, list: List<MessageModel>, showUnreadLine: Boolean = false) : List<MessageModel>
    }

    abstract val input: Input

    /**
     * This is the only concrete state in the class. It starts as null, and any caller may
     * overwrite it.
     */
    var readDateTime: String? = null

    abstract val metaData: Flow<LinkChatModel>
    abstract val uploadMultiple: Flow<String>

}
