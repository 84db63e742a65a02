/*
 * Merges a fetched page of messages into either the jump buffer or the main collected list, chosen
 * by isJump, then publishes that list to the message LiveData. Downward pages are appended and
 * upward pages prepended unless the list's edge already has the same creation datetime as the
 * page's edge, which also marks that end as reached. An empty page likewise marks its end as
 * reached. A middle page replaces the chosen list and reopens both ends.
 */
package com.talsazo.commo.ui.chat.viewmodel

import com.talsazo.commo.model.request.MessageRequest
import com.talsazo.commo.model.ui.MessageModel

/**
 * Apply fetched message into list.
 */
internal fun ChatMainViewModelImpl.applyFetchedMessages(
    messageRequest: MessageRequest,
    isJump: Boolean,
    messages: List<MessageModel>
) {
    when (messageRequest.scroll) {
        "down" -> {
            // Already loaded when the last message matches the fetched last message
            val isSameLast = { data: List<MessageModel> ->
                data.lastOrNull()?.payload?.datetimeCreate == messages.lastOrNull()?.payload?.datetimeCreate
            }
            if (isJump) {
                // Example: if _jumpData ends with a message created at T and the fetched page also
                // ends at T, nothing is added and endOfPageDown becomes true.
                endOfPageDown = isSameLast(_jumpData) || messages.isEmpty()
                if (!isSameLast(_jumpData)) {
                    _jumpData.addAll(messages)
                }
                // Once the jump buffer reaches the newest end, its contents become the main list
                // and isJumpMode is cleared.
                if (endOfPageDown) {
                    _collectData.clear()
                    _collectData.addAll(_jumpData)
                    isJumpMode = false
                }
            } else {
                endOfPageDown = isSameLast(_collectData) || messages.isEmpty()
                if (!isSameLast(_collectData)) {
                    _collectData.addAll(messages)
                }
            }
        }
        "up" -> {
            // Already loaded when the first message matches the fetched first message
            val isSameFirst = { data: List<MessageModel> ->
                data.firstOrNull()?.payload?.datetimeCreate == messages.firstOrNull()?.payload?.datetimeCreate
            }
            if (isJump) {
                endOfPageUp = isSameFirst(_jumpData) || messages.isEmpty()
                if (!isSameFirst(_jumpData)) {
                    _jumpData.addAll(0, messages)
                }
            } else {
                endOfPageUp = isSameFirst(_collectData) || messages.isEmpty()
                if (!isSameFirst(_collectData)) {
                    _collectData.addAll(0, messages)
                }
            }
        }
        "middle" -> {
            endOfPageUp = false
            endOfPageDown = false
            if (isJump) {
                _jumpData.clear()
                _jumpData.addAll(messages)
            } else {
                _collectData.clear()
                _collectData.addAll(messages)
            }
        }
    }
    if (isJump) {
        _messageList.postValue(_jumpData)
    } else {
        _messageList.postValue(_collectData)
    }
}
