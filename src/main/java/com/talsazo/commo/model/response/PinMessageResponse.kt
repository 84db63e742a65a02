/*
 * Carries one pinned message from JSON: owner, group, pin type, nested message and pin time; every
 * field defaults to null, so absent keys stay null.
 */
package com.talsazo.commo.model.response

import com.google.gson.annotations.SerializedName

data class PinMessageResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("owner_id")
    val ownerId: Int? = null,
    @SerializedName("message_group_id")
    val messageGroupId: Int? = null,
    @SerializedName("pin_type")
    val pinType: Int? = null,
    @SerializedName("message_payload")
    val messagePayload: MessageResponse? = null,
    @SerializedName("datetime_pin")
    var datetimePin: String? = null
)
