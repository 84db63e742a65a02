/*
 * Holds plan counts that Gson maps from snake_case keys, for example "count_goal" into goals;
 * every field has a default, so absent keys leave zero or an empty name.
 */
package com.talsazo.hrd.data.model.response.success.account

import com.google.gson.annotations.SerializedName

data class AccountCurrentPlan(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("count_goal")
    val goals: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("count_action")
    val totalAction: Int = 0,
    @SerializedName("count_action_complete")
    val completeAction: Int = 0,
    @SerializedName("count_competency")
    val competency: Int = 0
)
