/*
 * Groups message payloads into media, file and link lists, any of which may be null.
 */
package com.talsazo.hrd.data.model.ui

import com.talsazo.socket.model.message.MessagePayload

data class SharedModel(
    val media: List<MessagePayload>? = null,
    val file: List<MessagePayload>? = null,
    val link: List<MessagePayload>? = null
)
