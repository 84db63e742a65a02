/*
 * Carries a socket event saying whether a sender was mentioned in a message group.
 */
package com.talsazo.socket.model.room

import com.talsazo.socket.model.BaseSocketModel
import com.google.gson.annotations.SerializedName

data class MentionPayload(
    @SerializedName(value = "sender_id")
    val senderId: Int?,

    @SerializedName(value = "message_group_id")
    val messageGroupId: Int?,

    @SerializedName(value = "is_mentioned")
    val isMentioned: Boolean = false
) : BaseSocketModel<OutBoundMuteRoomPayload> {

    /**
     * Only a missing messageGroupId counts as null; a null senderId does not.
     */
    override fun isNull(): Boolean = messageGroupId == null
}
