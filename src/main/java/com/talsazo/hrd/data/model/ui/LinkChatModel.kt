/*
 * Bundles a text, its message type and an fid with a list of Open Graph results.
 */
package com.talsazo.hrd.data.model.ui

import com.talsazo.og.OpenGraphResult
import com.talsazo.socket.model.message.MessageType

data class LinkChatModel(val fid: String, val type: MessageType, val text: String, val openGraphResult: List<OpenGraphResult>)
