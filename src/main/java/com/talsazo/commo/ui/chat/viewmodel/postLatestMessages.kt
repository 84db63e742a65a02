/*
 * Replaces the latest-message buffer's contents with the given messages without posting any
 * LiveData update.
 */
package com.talsazo.commo.ui.chat.viewmodel

import com.talsazo.commo.model.ui.MessageModel

internal fun ChatMainViewModelImpl.postLatestMessages(messages: List<MessageModel>) {
    _latestData.clear()
    _latestData.addAll(messages)
}
