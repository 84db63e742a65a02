/*
 * Models a rank response: current and previous rank plus a list of ranked accounts.
 */
package com.talsazo.hrd.data.model.response.success.pointGamification

import com.talsazo.hrd.base.BaseResponse
import com.google.gson.annotations.SerializedName

data class MyRank(val data: Data) : BaseResponse() {
    /**
     * All fields have defaults, so Data() gives rank 0 and an empty list.
     */
    data class Data(
        @SerializedName("current_ranking") val currentRanking: Int = 0,
        @SerializedName("last_ranking") val lastRanking: Int = 0,
        @SerializedName("account_ranking_list") val accountRankingList: List<TopRanks.Data> = listOf()
    )
}
