/*
 * Gson-mapped socket payload reporting whether a message group is muted, by whom and when; isNull
 * judges completeness only by the group id.
 */
package com.talsazo.socket.model.room

import com.talsazo.socket.model.BaseSocketModel
import com.google.gson.annotations.SerializedName

/**
 * @ Description Model muta room outbound.
 */
data class OutBoundMuteRoomPayload(
    @SerializedName("sender_id")
    val senderId: Int?,
    @SerializedName("message_group_id")
    val messageGroupId: Int?,
    @SerializedName("is_muted")
    val isMuted: Boolean = false,
    @SerializedName("datetime_muted")
    val datetimeMuted: String?
) : BaseSocketModel<OutBoundMuteRoomPayload> {
    /**
     * A null senderId or datetimeMuted still counts as a usable payload; only a missing
     * messageGroupId does not.
     */
    override fun isNull(): Boolean {
        return messageGroupId == null
    }
}
