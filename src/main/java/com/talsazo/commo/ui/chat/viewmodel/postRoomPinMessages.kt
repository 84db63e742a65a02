/*
 * Replaces the pinned messages and runs findPinLatestMessage on the new list before publishing it
 * to pin observers.
 */
package com.talsazo.commo.ui.chat.viewmodel

import com.talsazo.commo.model.ui.MessageModel

internal fun ChatMainViewModelImpl.postRoomPinMessages(messages: List<MessageModel>) {
    _pinData.clear()
    _pinData.addAll(messages)
    findPinLatestMessage()
    _pinList.postValue(_pinData)
}
