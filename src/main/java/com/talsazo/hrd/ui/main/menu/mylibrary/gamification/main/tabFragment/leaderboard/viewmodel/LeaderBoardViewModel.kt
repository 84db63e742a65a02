/*
 * Defines the leaderboard screen's view-model contract. It exposes the top three, the ranking list
 * and a one-shot clear-history event, and an `Input` for loading and refiltering. It also holds
 * the paging fields and the current filter, which starts as `GamificationFilter(3)`.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.tabFragment.leaderboard.viewmodel

import androidx.lifecycle.LiveData

import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.data.model.response.success.pointGamification.GamificationFilter
import com.talsazo.hrd.data.model.response.success.pointGamification.TopRanks
import com.talsazo.hrd.util.livedataevent.Event

abstract class LeaderBoardViewModel: BaseViewModel2() {

    abstract val top3: LiveData<List<TopRanks.Data>>
    abstract val rankList: LiveData<List<TopRanks.Data>>
    abstract val clearHistory: LiveData<Event<Unit>>

    abstract val input: Input

    interface Input {
        fun callLeaderBoard(isUserLeaderBoard: Boolean)
        fun changeFilter(filter: GamificationFilter)
    }

    var page: Int = 0
    var next: Int? = null
    var prev: Int? = null
    var filterData = GamificationFilter(3)


}
