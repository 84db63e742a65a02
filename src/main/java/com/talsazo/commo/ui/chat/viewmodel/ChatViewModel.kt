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
import kotlinx.coroutines.flow.i_2
import dictionary.Dictionary

/**
 * Base for chat view models. Subclasses supply the Input operations and the two observable results
 * below.
 */
abstract class ChatViewModel: BaseViewModel2(){
    interface Input {
        fun getMetaData(fid: String, text: String,urls: MutableList<String>)
        fun uploadMultipleFile(fid: String, files: MutableList<FileChatModel>)
        /**
         * Optional arguments default to null, so a plain text message needs only messageGroupId,
         * type and text.
         */
        fun createMessagePayload(messageGroupId: Int?, type: MessageType, text: String? = null, externalPayload: ExternalPayload? = null, messageRefPayload: MessageRefPayload? = null): MessagePayload
        fun createSocketInboundPayload(userId: Int, messagePayload: MutableList<MessagePayload>, initialRoom: InitialRoom? = null): SocketInboundPayload
        fun createExternalPayload(type: MessageType,
                                          file: FileChatModel? = null,
                                          og: OpenGraphResult? = null,
                                          enrollChat: EnrollChatModel? = null,
                                          sticker: StickerModel? = null,
                                          gif: GIFModel? = null,
                                          enrollment: EnrollmentModel? = null,
                                          actionType: ActionType? = null,
                                          secondActionType: ActionType? = null,
                                          accounts: MutableList<MentionForSendMessageModel>? = null): ExternalPayload
        fun createMentionValue(text: String, mentions: MutableList<MentionForSendMessageModel>): String
        fun createMentionMessage(dictionary: Dictionary, message: String, accounts: MutableList<Account>? = null): String
        /**
         * The return type is nullable, so callers must handle getting no reference payload back.
         */
        fun createMessageRefPayload(type: MessageRefType, messagePayload: MessagePayload? = null): MessageRefPayload?
        fun prepareDateMessage(userId: Int, list: MutableList<MessageModel>, showUnreadLine: Boolean = false) : MutableList<MessageModel>
    }

    abstract val input: Input

    /**
     * Stays null until a caller assigns it.
     */
    var readDateTime: String? = null

    abstract val metaData: i_2<OpenGraphResult>
    abstract val uploadMultiple: i_2<MutableList<FileChatModel>>

}
