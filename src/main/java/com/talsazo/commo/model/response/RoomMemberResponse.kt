/*
 * Holds one room member's profile decoded from JSON, with @SerializedName mapping snake_case keys.
 */
package com.talsazo.commo.model.response

import com.google.gson.annotations.SerializedName

 /**
  * This is a plain class, so it gets no generated equals or copy. omId and name have no defaults
  * and must be supplied.
  */
 class RoomMemberResponse (
    @SerializedName("om_id") val omId: Int,
    @SerializedName("name") val name: String,
    @SerializedName("key") val key: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("position_name") val positionName: String? = null,
    @SerializedName("organization_name") val organizationName: String? = null,
    @SerializedName("phone_number") val phoneNumber: String? = null,
)
