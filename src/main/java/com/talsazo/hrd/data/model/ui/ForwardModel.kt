/*
 * Holds a forward target's id, name, image and group type, with optional time, group id, sender
 * and receiver.
 */
package com.talsazo.hrd.data.model.ui

import com.talsazo.socket.model.message.ExternalPayload
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.receiver.ReceiverPayload

data class ForwardModel(
        val id: Int?,
        val name: String?,
        val image: ExternalPayload.Content?,
        val contentType: String? = null,
        val type: MessageGroupType ,
        val datetime: String? = null, val messageGroupId: Int? = null, val receiver: ReceiverPayload? = null, val sender: ReceiverPayload? = null) {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, copy and toString.
     */
    var isSend = false
}
