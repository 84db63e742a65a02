/*
 * Gson model for one team member record, mapping snake_case JSON keys onto camelCase Kotlin
 * properties, one property per key.
 */
package com.talsazo.commo.model.response

import com.google.gson.annotations.SerializedName

/**
 * Only id, accountId, teamId and isContactPerson are non-nullable and have no default; every
 * string field, including positionId, may be null.
 */
data class MembersResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("account_id") val accountId: Int,
    @SerializedName("team_id") val teamId: Int,
    @SerializedName("is_contact_person") val isContactPerson: Boolean,
    @SerializedName("code") val code: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("username") val username: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("middle_name") val middleName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("position_id") val positionId: String?,
    @SerializedName("position_name") val positionName: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("image") val image: String?
)
