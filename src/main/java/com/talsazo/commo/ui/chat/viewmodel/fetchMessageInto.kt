package com.talsazo.commo.ui.chat.viewmodel

import com.talsazo.commo.model.request.MessageRequest

/**
 * Fetches messages of the request's message group and applies them to the message lists.
 * Does nothing when the request has no message group id.
 */
internal suspend fun ChatMainViewModelImpl.fetchMessageInto(
    messageRequest: MessageRequest,
    isJump: Boolean
) {
    // Do not fetch message by group id as null.
    messageRequest.messageGroupId ?: return
    // A null datetime means a first load, which drops both lists.
    val isFirstLoadData = messageRequest.datetime == null
    // Clear collect data if first load
    if (isFirstLoadData) {
        _collectData.clear()
        _jumpData.clear()
        endOfPageUp = false
        // A first load starts with no newer pages assumed.
        endOfPageDown = true
    }
    // Set before the fetch, so it changes even when the request fails.
    isJumpMode = isJump

    val apiResponse = commoRepository.fetchMessageList(messageRequest)
    apiResponse.onSuccess { messages ->
        applyFetchedMessages(messageRequest, isJump, messages)
    }
}
