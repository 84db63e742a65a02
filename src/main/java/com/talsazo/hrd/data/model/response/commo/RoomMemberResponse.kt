/*
 * Holds one member's profile fields as parsed by Gson. Since omId and name have no defaults, there
 * is no no-argument constructor, so Gson creates instances without running the constructor.
 */
package com.talsazo.hrd.data.model.response.commo

import com.google.gson.annotations.SerializedName

class RoomMemberResponse(
    @SerializedName("om_id") val omId: Int,
    @SerializedName("name") val name: String,
    @SerializedName("key") val key: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("position_name") val positionName: String? = null,
    @SerializedName("organization_name") val organizationName: String? = null,
    @SerializedName("phone_number") val phoneNumber: String? = null,
)
