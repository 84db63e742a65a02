/*
 * Holds the data shown in the dashboard overview as one closed set of variants. A `when` over
 * OverviewModel must cover Continue, LearningProgress and MaterialPlaylist. Continue's counters
 * start at zero when not supplied.
 */
package com.talsazo.hrd.ui.main.dashboard.overview

import com.talsazo.hrd.data.model.response.success.account.AccountPlaylist

sealed class OverviewModel {

    data class Continue(
        val completeLearning: Int = 0,
        val learningHours: Int = 0,
        val certificates: Int = 0,
        val point: Int = 0
    ) : OverviewModel()

    data class LearningProgress(
        var duration: Float,
        val status: List<Status>
    ) : OverviewModel() {

        /**
         * Gives one row per status: a sort key, its count and its share as a percent.
         */
        data class Status(
            val sort: Int,
            val status: String,
            val count: Int,
            val percent: Double
        )

    }

    data class MaterialPlaylist(
        var materialType: Int,
        var myPlaylist: AccountPlaylist,
        var playlistByOthers: AccountPlaylist,
        var myMaterial: Int
    ) : OverviewModel()

}
