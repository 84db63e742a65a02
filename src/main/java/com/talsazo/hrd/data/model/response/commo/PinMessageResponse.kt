/*
 * Describes one pinned message as parsed by Gson: the pinned MessageResponse plus its pin
 * metadata. Only datetimePin is a var, so it alone can be reassigned after parsing.
 */
package com.talsazo.hrd.data.model.response.commo

import com.google.gson.annotations.SerializedName

data class PinMessageResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("owner_id") val ownerId: Int? = null,
    @SerializedName("message_group_id") val messageGroupId: Int? = null,
    @SerializedName("pin_type") val pinType: Int? = null,
    @SerializedName("message_payload") val messagePayload: MessageResponse? = null,
    @SerializedName("datetime_pin") var datetimePin: String? = null
)
