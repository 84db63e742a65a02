/*
 * Models a leaderboard response: the caller's own ranking entry plus the ranked list.
 */
package com.talsazo.hrd.data.model.response.success.pointGamification

import com.talsazo.hrd.base.BaseResponse
import com.google.gson.annotations.SerializedName

data class LeaderBoardRanks(val data: Data) : BaseResponse() {
    /**
     * Both fields are nullable, so either may be missing.
     */
    data class Data(
        @SerializedName("my_ranking") val myRanking: TopRanks.Data?,
        @SerializedName("ranking_list") val rankingList: List<TopRanks.Data>?
    )
}
