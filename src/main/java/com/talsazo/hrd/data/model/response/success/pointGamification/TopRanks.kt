/*
 * Models a ranking list in which each entry pairs an account's details with its points and rank.
 */
package com.talsazo.hrd.data.model.response.success.pointGamification

import com.talsazo.hrd.base.BaseResponse
import com.google.gson.annotations.SerializedName

data class TopRanks(
    val data: List<Data>
) : BaseResponse(){
    data class Data(
        val account: Account = Account(),
        val point: Int = 0,
        val rank: Int = 0
    )

    /**
     * Gson reads position and department from the position_name and department_name keys.
     */
    data class Account(
        val name: String = "",
        @SerializedName("position_name")
        val position: String = "",
        @SerializedName("department_name")
        val department: String = "",
        val image_url : String =""
    )
}
