/*
 * Gson-mapped request to hide or unhide one message group for a sender.
 */
package com.talsazo.socket.model.room

import com.talsazo.socket.model.BaseSocketModel
import com.google.gson.annotations.SerializedName

data class HideRoomPayload(
    @SerializedName("sender_id")
    val senderId: Int?,
    @SerializedName("message_group_id")
    val messageGroupId: Int?,
    @SerializedName("is_hided")
    val isHided: Boolean = false,
) : BaseSocketModel<OutBoundMuteRoomPayload> {
    override fun isNull(): Boolean {
        // Only a missing group id counts as null; a null senderId still passes.
        return messageGroupId == null
    }
}
