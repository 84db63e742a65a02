/*
 * Groups shared message payloads into media, file and link lists, each nullable.
 */
package com.talsazo.commo.model.ui

import com.talsazo.socket.model.message.MessagePayload

data class SharedModel(
    val media: List<MessagePayload>? = null,
    val file: List<MessagePayload>? = null,
    val link: List<MessagePayload>? = null
)
