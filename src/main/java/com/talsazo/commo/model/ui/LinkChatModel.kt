/*
 * Pairs a message type and text with a list of Open Graph results, keyed by fid.
 */
package com.talsazo.commo.model.ui

import com.talsazo.og.OpenGraphResult
import com.talsazo.socket.model.message.MessageType

data class LinkChatModel(
    val fid: String,
    val type: MessageType,
    val text: String,
    val openGraphResult: List<OpenGraphResult>
)
