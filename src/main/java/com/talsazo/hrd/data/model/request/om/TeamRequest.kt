/*
 * Pairs a team id with editable team details, serialized by Gson.
 */
package com.talsazo.hrd.data.model.request.om

import com.google.gson.annotations.SerializedName

data class TeamRequest (
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("data")
    val data: Detail? = null
    ){
    /**
     * Serialized as the nested "data" object holding the team's name, description and account id.
     */
    data class Detail(
        @SerializedName("name")
        val name: String? = null,

        @SerializedName("desc")
        val desc: String? = null,

        @SerializedName("account_id")
        val accountId: Int? = null
    )
}
