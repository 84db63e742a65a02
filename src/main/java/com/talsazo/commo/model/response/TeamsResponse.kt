/*
 * Maps a team object: id is the only constructor argument without a default, and the color type is
 * nested in CreateTeamResponse.
 */
package com.talsazo.commo.model.response

import com.talsazo.core.model.app.CreateTeamResponse
import com.google.gson.annotations.SerializedName

class TeamsResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("account_member")
    val accountMember: String? = null,
    @SerializedName("color")
    val color: CreateTeamResponse.CreateColor? = null,
    @SerializedName("image_accounts")
    val imageAccount: List<ImageResponse>? = null,
) {
    /**
     * Image entry: JSON image_url fills url, and JSON image fills key.
     */
    data class ImageResponse(
        @SerializedName("image_url")
        val url: String? = null,
        @SerializedName("image")
        val key: String? = null,
    )
}
