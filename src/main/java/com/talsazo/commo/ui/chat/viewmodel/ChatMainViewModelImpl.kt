/*
 * Holds the chat screen's message state: it merges socket and server messages into in-memory
 * lists, applies pin, unsend, reaction and read-receipt events to them, and publishes the result
 * through LiveData. Three message lists coexist: _collectData is shown normally, _jumpData is
 * shown while isJumpMode is set, and _latestData follows the newest messages, updated by
 * addMessage while endOfPageDown is set. Pinned messages are kept apart from those lists in
 * _pinData, and the newest pin is copied to pinPayload after each pin change. Network calls run in
 * viewModelScope and hand successful results to the base class's post methods. Methods that assign
 * LiveData.value must run on the main thread, while coroutine callbacks use postValue.
 */
package com.talsazo.commo.ui.chat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsazo.commo.model.request.DeletePinMessageRequest
import com.talsazo.commo.model.request.MessageRequest
import com.talsazo.commo.model.request.RoomInfoRequest
import com.talsazo.commo.model.request.RoomPinRequest
import com.talsazo.commo.model.request.RoomStatusRequest
import com.talsazo.commo.model.ui.MessageModel
import com.talsazo.commo.model.ui.RoomInfoModel
import com.talsazo.commo.repository.CommoRepository
import com.talsazo.commo.repository.OMRepository
import com.talsazo.core.model.ui.AccountModel
import com.talsazo.core.utils.extension.toDate
import com.talsazo.socket.model.message.MessageAccountsRead
import com.talsazo.socket.model.message.MessageFeelingCount
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageTransaction
import com.talsazo.socket.model.message.MessageType
import com.talsazo.socket.model.message.ReadPayload
import com.talsazo.socket.model.receiver.ReceiverPayload
import kotlinx.coroutines.launch
import retrofit2.HttpException

class ChatMainViewModelImpl(
    internal val commoRepository: CommoRepository,
    private val omRepository: OMRepository
) : ChatMainViewModel(), ChatMainViewModel.Input {

    /**
     * Backing list shown when isJumpMode is off; firstMessage, lastMessage and messageList read it
     * in that mode.
     */
    internal val _collectData = ArrayList<MessageModel>()
    /**
     * Newest-message list; addMessage updates it while endOfPageDown is set, and copies it into
     * _collectData when a send arrives while the shown list does not end at the same fid.
     */
    internal val _latestData = ArrayList<MessageModel>()
    /**
     * List shown while isJumpMode is on; addMessage adds to it only when endOfPageDown is also
     * set.
     */
    internal val _jumpData = ArrayList<MessageModel>()
    /**
     * Pinned messages, re-sorted by PinMessageDateComparator in addPinMessage and not touched by
     * clearLocalData.
     */
    internal val _pinData = ArrayList<MessageModel>()

    private val _roomInfo = MutableLiveData<RoomInfoModel?>()
    override val roomInfo: LiveData<RoomInfoModel?> get() = _roomInfo

    internal val _pinList = MutableLiveData<List<MessageModel>>()
    override val pinList: LiveData<List<MessageModel>> get() = _pinList

    internal val _messageList = MutableLiveData<List<MessageModel>>()
    override val messageList: LiveData<List<MessageModel>> get() = _messageList

    internal val _account = MutableLiveData<AccountModel>()
    override val account: LiveData<AccountModel> get() = _account

    private val _stickyMessage = MutableLiveData<MessageModel?>()
    override val stickyMessage: LiveData<MessageModel?> get() = _stickyMessage

    /**
     * Both ends read the list for the current mode and are null when that list is empty.
     */
    override val firstMessage: MessageModel?
        get() = if (isJumpMode) {
            _jumpData.firstOrNull()
        } else _collectData.firstOrNull()

    override val lastMessage: MessageModel?
        get() = if (isJumpMode) {
            _jumpData.lastOrNull()
        } else _collectData.lastOrNull()

    override val pinMessage: List<MessageModel>
        get() = _pinData

    /**
     * A message counts as history when it is no older than the room's clear-history time. A
     * missing or unparsable time becomes 0, so with no clear time every message passes, a message
     * with no time fails once a clear time is set, and equal times pass.
     */
    override fun hasHistory(messageTime: String?): Boolean {
        val clearHistoryTime = roomInfo.value?.datetimeClearHistory?.toDate(true)?.time ?: 0L
        val currentMessageTime = messageTime?.toDate(true)?.time ?: 0L
        return clearHistoryTime <= currentMessageTime
    }

    override fun getPinMessage(id: String?) = _pinData.firstOrNull { it.payload?.id == id }

    override val input: ChatMainViewModel.Input get() = this

    override fun addMessage(messageModels: List<MessageModel>?, isSend: Boolean) {
        // Merges one message into the receiver list: an entry with the same fid is updated in
        // place, otherwise the message is appended unless its inner pinType is 2.
        fun MutableList<MessageModel>.processMessageUpdate(messageModel: MessageModel) {
            val item = find { it.payload?.fid == messageModel.payload?.fid }
            if (item != null) {
                // Checked before the payload is replaced, so it looks at the old entry's id.
                if (item.payload?.id == null) item.isSelf = true
                item.type = messageModel.type
                item.payload = messageModel.payload
            } else if (messageModel.payload?.payload?.pinType != 2) {
                add(messageModel)
            }

            // Pin and Unpin events also flip isPinned on the message they reference by id, if that
            // message is in this list.
            when (messageModel.payload?.type) {
                MessageType.Pin.value -> {
                    val item = find {
                        it.payload?.id == messageModel.payload?.payload?.messagePayload?.id
                    }
                    item?.payload?.isPinned = true
                }
                MessageType.Unpin.value -> {
                    val item = find {
                        it.payload?.id == messageModel.payload?.payload?.messagePayload?.id
                    }
                    item?.payload?.isPinned = false
                }
                MessageType.Unsend.value -> {
                    // Every entry quoting the unsent message, either as ref or as inner payload,
                    // gets its copy replaced with the new payload.
                    filter {
                        it.payload?.ref?.messagePayload?.id == messageModel.payload?.id
                    }.forEach { filter ->
                        filter.payload?.ref?.messagePayload = messageModel.payload
                    }
                    filter {
                        it.payload?.payload?.messagePayload?.id == messageModel.payload?.id
                    }.forEach { filter ->
                        filter.payload?.payload?.messagePayload = messageModel.payload
                    }
                    // filter returns a new list, so removing from the receiver inside forEach does
                    // not modify the collection being iterated. This removes every entry whose
                    // inner type is Link, whatever message was unsent.
                    filter {
                        it.payload?.payload?.type == MessageType.Link.value
                    }.forEach {
                        remove(it)
                    }
                }
            }
        }

        // Sending while the shown list does not end at the same fid as _latestData leaves jump
        // mode, marks the bottom as reached, applies the message to _latestData and replaces
        // _collectData with a copy of it. With both lists empty the fids are both null, so this
        // branch is skipped.
        if (isSend && _collectData.lastOrNull()?.payload?.fid != _latestData.lastOrNull()?.payload?.fid) {
            messageModels?.forEach { messageModel ->
                isJumpMode = false
                endOfPageDown = true
                endOfPageUp = false
                _latestData.processMessageUpdate(messageModel)
                // clear plus addAll keeps the same _collectData instance, which messageList may
                // already hold.
                _collectData.clear()
                _collectData.addAll(_latestData)
            }
        } else {
            // Otherwise the message always goes into _collectData, into _latestData while the
            // bottom is reached, and into _jumpData only when jump mode is also at the bottom.
            messageModels?.forEach { messageModel ->
                _collectData.processMessageUpdate(messageModel)
                if (endOfPageDown) _latestData.processMessageUpdate(messageModel)
                if (isJumpMode && endOfPageDown) {
                    _jumpData.processMessageUpdate(messageModel)
                }
            }
        }
        // messageList receives the backing ArrayList itself rather than a copy, so later edits
        // show through the LiveData value. A null messageModels still republishes the list.
        if (isJumpMode) {
            _messageList.value = _jumpData
        } else _messageList.value = _collectData
    }

    /**
     * Re-adding a message with an existing id replaces the old entry, so _pinData holds one entry
     * per id; the list is re-sorted after each insert and pinPayload is recomputed once at the
     * end.
     */
    override fun addPinMessage(messageModels: List<MessageModel>?) {
        messageModels?.forEach { messageModel ->
            messageModel.payload?.isPinned = true
            _pinData.removeIf { it.payload?.id == messageModel.payload?.id }
            _pinData.add(messageModel)
            if (_pinData.size > 1) _pinData.sortWith(PinMessageDateComparator())
        }
        findPinLatestMessage()
        _pinList.value = _pinData
    }

    override fun addReactionOnMessage(
        receiverPayload: ReceiverPayload?,
        transaction: MessageTransaction
    ) {
        isUpdate = true
        // Only the list for the current mode is changed; the other two keep their previous counts.
        fun MutableList<MessageModel>.processMessageUpdate() {
            find { it.payload?.id == transaction.refId }?.apply {
                // Stamps the reacting account onto the transaction before it may be stored as this
                // message's own feeling below.
                transaction.messageTransaction?.account = receiverPayload
                val addFeeling = MessageFeelingCount.MessageFeeling(
                    emoji = transaction.messageTransaction?.emoji,
                    count = 1
                )
                // total counts distinct emojis, not reactions: a repeated emoji bumps its count, a
                // new one adds an entry and raises total. Example: results A×2, total 1; adding A
                // gives A×3, total 1; adding B then gives total 2.
                payload?.feelingCount?.let { feelingCount ->
                    feelingCount.results.find {
                        it.emoji == transaction.messageTransaction?.emoji
                    }?.apply {
                        count += 1
                    } ?:run {
                        feelingCount.total += 1
                        feelingCount.results.add(addFeeling)
                    }
                    if (feelingCount.results.size > 1) {
                        feelingCount.results.sortWith(AddReactionComparator())
                    }
                } ?:run {
                    // With no counts yet, the message starts at total 1 with this single emoji.
                    payload?.feelingCount = MessageFeelingCount(
                        1, mutableListOf(addFeeling)
                    )
                }
                if (transaction.omId == receiverPayload?.omId) {
                    payload?.feeling = transaction.messageTransaction
                }
            }
        }
        if (isJumpMode) {
            _jumpData.processMessageUpdate()
            _messageList.value = _jumpData
        } else {
            _collectData.processMessageUpdate()
            _messageList.value = _collectData
        }
    }

    /**
     * Pinned messages and pinPayload are left untouched; messageList is reset to the now empty
     * _collectData even in jump mode.
     */
    override fun clearLocalData() {
        _collectData.clear()
        _jumpData.clear()
        _latestData.clear()
        _messageList.value = _collectData
    }

    /**
     * isSelf is true when the owner's omId equals id, and also when the owner or its omId is
     * missing.
     */
    override fun createMessageModel(
        id: Int,
        message: List<MessagePayload>?
    ) = message?.map {
        MessageModel(
            isSelf = it.owner?.omId?.let { ownerId -> ownerId == id } ?: true,
            type = MessageType.getByValue(it.type),
            payload = it
        )
    }

    /**
     * Pin records wrap the pinned message: the model takes type and payload from the inner
     * messagePayload and pinType and datetimePin from the record, and records without an inner
     * payload are dropped.
     */
    override fun createPinMessageModel(
        id: Int,
        message: List<MessagePayload>?
    ) = message?.mapNotNull {
        it.payload?.run {
            MessageModel(
                isSelf = messagePayload?.owner?.omId?.let { ownerId -> ownerId == id } ?: true,
                type = MessageType.getByValue(messagePayload?.type),
                pinType = pinType,
                datetimePin = datetimePin,
                payload = messagePayload
            )
        }
    }

    /**
     * Each fetch runs in viewModelScope, so it is cancelled with the view model; only a success
     * callback is given here.
     */
    override fun fetchAccount(id: Int) {
        viewModelScope.launch {
            omRepository.fetchAccountDetail(id).onSuccess { postAccount(it) }
        }
    }

    override fun fetchLatestMessage() {
        viewModelScope.launch {
            // Requests 24 messages in the "up" direction for the current messageGroupId, with null
            // as the fourth argument.
            commoRepository.fetchMessageList(MessageRequest(messageGroupId, 24, "up", null)).onSuccess { postLatestMessages(it) }
        }
    }

    override fun fetchMentionExists(messageGroupId: Int?) {
        viewModelScope.launch {
            commoRepository.fetchMentionExists(messageGroupId).onSuccess { postMentionExists(it) }
        }
    }

    override fun fetchMessage(
        isJump: Boolean,
        messageRequest: MessageRequest
    ) {
        viewModelScope.launch { fetchMessageInto(messageRequest, isJump) }
    }

    override fun fetchRoomInfo(roomInfoRequest: RoomInfoRequest) {
        viewModelScope.launch {
            // A successful but null room info marks a new chat. An HTTP 400 is also read as a new
            // chat and posts an empty message list instead of an error; other HTTP codes and
            // non-HTTP failures go to _error.
            onSuccess(commoRepository.fetchRoomInfo(roomInfoRequest),
                {
                    isNewChat = it == null
                    _roomInfo.postValue(it)
                },
                {
                    (it as? HttpException)?.also { httpThrowable ->
                        if (httpThrowable.code() == 400) {
                            isNewChat = true
                            _messageList.postValue(listOf())
                        } else _error.postValue(it)
                    } ?: _error.postValue(it)
                }
            )
        }
    }

    override fun fetchRoomPinMessage(roomPinRequest: RoomPinRequest){
        viewModelScope.launch {
            commoRepository.fetchPinMessage(roomPinRequest).onSuccess { postRoomPinMessages(it) }
        }
    }

    /**
     * A null id removes and publishes nothing; otherwise the id is removed from all three message
     * lists but not from _pinData.
     */
    override fun removeMessage(id: String?)  {
        id?.let {
            _collectData.removeIf { it.payload?.id == id }
            _jumpData.removeIf { it.payload?.id == id }
            _latestData.removeIf { it.payload?.id == id }
            _messageList.value = if (isJumpMode) {
                _jumpData
            } else _collectData
        }
    }

    /**
     * isPinned is cleared on the passed models, and stored entries are removed by matching id, so
     * the stored instances are dropped rather than edited.
     */
    override fun removePinMessage(messageModels: List<MessageModel>?) {
        messageModels?.forEach { messageModel ->
            messageModel.payload?.isPinned = false
            _pinData.removeIf { it.payload?.id == messageModel.payload?.id }
        }
        findPinLatestMessage()
        _pinList.value = _pinData
    }

    override fun removeReactionOnMessage(
        receiverPayload: ReceiverPayload?,
        transaction: MessageTransaction
    ) {
        isUpdate = true
        // The emoji's count drops by one and, at zero, its entry is removed and total falls by
        // one. Example: A×1, B×2, total 2; removing A leaves B×2, total 1. An emoji that is not
        // present changes nothing, and an emptied results list still leaves feelingCount in place.
        fun MutableList<MessageModel>.processMessageUpdate() {
            find { it.payload?.id == transaction.refId }?.apply {
                payload?.feelingCount?.apply {
                    results.find {
                        it.emoji == transaction.messageTransaction?.emoji
                    }?.apply {
                        count -= 1
                        if (count == 0) {
                            total -= 1
                            results.remove(this)
                        }
                    }
                    if (results.size > 1) {
                        results.sortWith(RemoveReactionComparator())
                    }
                }
                // The user's own feeling is cleared whenever the omIds match, even if no count
                // changed.
                if (transaction.omId == receiverPayload?.omId) {
                    payload?.feeling = null
                }
            }
        }
        if (isJumpMode) {
            _jumpData.processMessageUpdate()
            _messageList.value = _jumpData
        } else {
            _collectData.processMessageUpdate()
            _messageList.value = _collectData
        }
    }

    /**
     * latestMessage changes at once, while postValue delivers the sticky value to observers later
     * on the main thread.
     */
    override fun setStickyMessage(messageModel: MessageModel?) {
        latestMessage = messageModel
        _stickyMessage.postValue(messageModel)
    }

    override fun unpinMessageAll() {
        viewModelScope.launch {
            // Asks the server to unpin every id currently in _pinData, skipping entries without an
            // id; local pins are cleared only on success.
            commoRepository.unpinMessage(
                DeletePinMessageRequest(
                    messageGroupId = messageGroupId,
                    ids = _pinData.mapNotNull {
                        it.payload?.id
                    }
                )
            ).onSuccess { clearPinMessages() }
        }
    }

    override fun updateRead(readPayload: ReadPayload) {
        // The scan and the marker move run on the list for the current mode only.
        fun MutableList<MessageModel>.processMessageUpdate() {
            var oldPosition = -1
            var newPosition = -1
            var removeTarget: MessageAccountsRead.MessageAccount? = null
            // `newPosition` ends on the last message created no later than the read time, and
            // `oldPosition` on the last entry that already lists the sender. So the sender's read
            // marker moves to the last message created no later than the read time.
            forEachIndexed { index, messageModel ->
                val query = messageModel.payload?.accountReadList?.results?.find {
                    it.accountId == readPayload.senderId
                }
                if (query != null) {
                    oldPosition = index
                    removeTarget = query
                }
                val currentMessageTime = messageModel.payload?.datetimeCreate?.let {
                    it.toDate()?.time
                } ?: 0L
                val latestMessageTime = readPayload.datetimeRead.toDate()?.time ?: 0L
                // Example: messages created at 10:00, 10:05 and 10:10, the sender listed on index
                // 0, and a read at 10:06: newPosition ends at 1 and oldPosition at 0, so the
                // marker moves to index 1. A message with no creation time counts as 0 and always
                // qualifies.
                if (currentMessageTime <= latestMessageTime) newPosition = index
            }
            // Nothing happens if the sender has no marker yet, or if it is already on that
            // message.
            if (newPosition >= 0 && oldPosition >= 0 && oldPosition != newPosition) {
                // The old message loses one from total and the sender's entry; when total reaches
                // 0 its whole read list becomes null, and the new message gets a fresh list if it
                // had none.
                this[oldPosition].payload?.accountReadList?.total = this[oldPosition].payload?.accountReadList?.total?.minus(1) ?: 0
                this[oldPosition].payload?.accountReadList?.results?.remove(removeTarget)
                if (this[oldPosition].payload?.accountReadList?.total == 0) {
                    this[oldPosition].payload?.accountReadList = null
                }
                val messageAccount = MessageAccountsRead.MessageAccount(
                    accountId = readPayload.senderId,
                    name = readPayload.sender.name,
                    image = readPayload.sender.key,
                    imageUrl = readPayload.sender.url,
                    datetimeRead = readPayload.datetimeRead
                )
                if (this[newPosition].payload?.accountReadList == null) {
                    this[newPosition].payload?.accountReadList = MessageAccountsRead()
                }
                this[newPosition].payload?.accountReadList?.apply {
                    total += 1
                    results.add(messageAccount)
                }
            }
        }
        if (isJumpMode) {
            _jumpData.processMessageUpdate()
            _messageList.value = _jumpData
        } else {
            _collectData.processMessageUpdate()
            _messageList.value = _collectData
        }
    }

    override fun updateRoomStatus(request: RoomStatusRequest) {
        viewModelScope.launch {
            // The success handler is the invoke function of a new
            // ChatMainViewModelImplUpdateRoomStatusAction; no failure handler is given.
            commoRepository.updateRoomStatus(request).onSuccess(function = ChatMainViewModelImplUpdateRoomStatusAction()::invoke)
        }
    }

    /**
     * Picks the pin with the greatest datetimePin: only strictly later times replace the current
     * choice, so on a tie the first entry in _pinData wins, and entries whose time is missing or
     * unparsed (0) are never chosen. With no pins pinPayload becomes null. Example: pins at 09:00
     * and 10:00 give the 10:00 entry's payload.
     */
    internal fun findPinLatestMessage(){
        var latestTime = 0L
        var latestMessage : MessagePayload? = null

        _pinData.forEach {
            if((it.datetimePin?.toDate()?.time?: 0L) > latestTime){
                latestTime = it.datetimePin?.toDate()?.time?: 0L
                latestMessage = it.payload
            }
        }
        pinPayload = latestMessage
    }
}
