/*
 * Declares the contract for the main chat screen. Screens observe the LiveData outputs for room
 * info, messages, the sticky message, pins and the account, and drive loading and updates through
 * Input; a concrete subclass supplies both. The class also carries mutable fields describing the
 * open room and its paging state, which any holder of the view model can read or write directly.
 */
package com.talsazo.commo.ui.chat.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.commo.model.request.MessageRequest
import com.talsazo.commo.model.request.RoomInfoRequest
import com.talsazo.commo.model.request.RoomPinRequest
import com.talsazo.commo.model.request.RoomStatusRequest
import com.talsazo.commo.model.response.RoomMentionExists
import com.talsazo.commo.model.ui.CoordinatorsModel
import com.talsazo.commo.model.ui.EnrollmentModel
import com.talsazo.commo.model.ui.GroupModel
import com.talsazo.commo.model.ui.MessageModel
import com.talsazo.commo.model.ui.PersonModel
import com.talsazo.commo.model.ui.RoomInfoModel
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.ui.AccountModel
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageTransaction
import com.talsazo.socket.model.message.ReadPayload
import com.talsazo.socket.model.receiver.ActionType
import com.talsazo.socket.model.receiver.ReceiverPayload

abstract class ChatMainViewModel : BaseViewModel2() {
    abstract val roomInfo: LiveData<RoomInfoModel?>
    abstract val messageList: LiveData<List<MessageModel>>
    abstract val stickyMessage: LiveData<MessageModel?>
    abstract val pinList: LiveData<List<MessageModel>>
    abstract val account: LiveData<AccountModel>
    abstract val input: Input
    abstract interface Input {
        val pinMessage: List<MessageModel>
        val firstMessage: MessageModel?
        val lastMessage: MessageModel?
        fun fetchAccount(id: Int)
        fun fetchMessage(isJump: Boolean, messageRequest: MessageRequest)
        fun fetchRoomInfo(roomInfoRequest: RoomInfoRequest)
        fun updateRoomStatus(request: RoomStatusRequest)
        fun updateRead(readPayload: ReadPayload)
        fun addMessage(messageModels: List<MessageModel>?, isSend: Boolean = false)
        fun removeMessage(id: String?)
        fun clearLocalData()
        fun setStickyMessage(messageModel: MessageModel?)
        fun addPinMessage(messageModels: List<MessageModel>?)
        fun removePinMessage(messageModels: List<MessageModel>?)
        fun unpinMessageAll()
        fun fetchRoomPinMessage(roomPinRequest: RoomPinRequest)
        /**
         * The return type is nullable, so callers must handle a lookup that yields no message.
         */
        fun getPinMessage(id: String?): MessageModel?
        fun addReactionOnMessage(receiverPayload: ReceiverPayload?, transaction: MessageTransaction)
        fun removeReactionOnMessage(receiverPayload: ReceiverPayload?, transaction: MessageTransaction)
        fun fetchMentionExists(messageGroupId: Int?)
        fun fetchLatestMessage()
        /**
         * Both factory methods take an Int id and a nullable payload list and may return null, so
         * callers must handle a null result.
         */
        fun createMessageModel(id: Int, message: List<MessagePayload>?): List<MessageModel>?
        fun createPinMessageModel(id: Int, message: List<MessagePayload>?): List<MessageModel>?
        fun hasHistory(messageTime: String?): Boolean
    }
    /**
     * Maps a String key to a mutable list of pending payloads. The map is created empty with the
     * view model and, being a val, is never replaced, though its entries and lists can change.
     */
    val queueSendMessage: MutableMap<String, MutableList<MessagePayload>> = mutableMapOf()
    /**
     * These are ordinary vars rather than LiveData, so assigning them notifies no observer, and
     * readers must fetch the current value themselves.
     */
    var roomId: String? = null
    var messageGroupId: Int? = null
    var roomType: MessageGroupType? = null
    var person: PersonModel? = null
    var info: RoomInfoModel? = null
    var readMessageId: String? = null
    var senderType: ActionType? = null
    var receiverType: ActionType? = null
    var content: EnrollmentModel? = null
    var group: GroupModel? = null
    var coordinators: CoordinatorsModel? = null
    var enrollment: EnrollmentModel? = null
    var lastFid: String? = null
    /**
     * Only isFirstLoad and isNewChat start true; every other Boolean flag here starts false, and
     * every nullable field in this class starts null.
     */
    var isFirstLoad: Boolean = true
    var isNewChat: Boolean = true
    var isUpdate: Boolean = false
    var endOfPageUp: Boolean = false
    var endOfPageDown: Boolean = false
    var isJumpMode: Boolean = false
    var isJumping: Boolean = false
    var isSend: Boolean = false
    var latestMessage: MessageModel? = null
    var clearHistoryDatetime: String? = null
    var mentionExists: RoomMentionExists? = null
    var pinPayload: MessagePayload? = null
}
