/*
 * Gson request body whose defaults are action_type login and session_period 60.
 */
package com.talsazo.hrd.data.model.request

import com.google.gson.annotations.SerializedName

data class EcoSystemRequestModel(
    @SerializedName("action_type")
    var action_type: String = "login",
    @SerializedName("session_period")
    var session_period: Int = 60
)
