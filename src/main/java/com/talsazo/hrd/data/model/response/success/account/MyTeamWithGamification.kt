/*
 * Holds one team member's account id, points and image for gamification.
 */
package com.talsazo.hrd.data.model.response.success.account

import com.google.gson.annotations.SerializedName

data class MyTeamWithGamification(
    @SerializedName("account_id")
    val accountId: Int = 0,
    val point: Int = 0,
    val image: String = "",
    @SerializedName("image_key")
    var imageKey: String = "",
    var rank: Int? = null
)
