/*
 * Empties the pinned message list and publishes the empty list to pin observers.
 */
package com.talsazo.commo.ui.chat.viewmodel

internal fun ChatMainViewModelImpl.clearPinMessages() {
    _pinData.clear()
    _pinList.postValue(_pinData)
}
