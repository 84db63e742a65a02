/*
 * Loads a user or team leaderboard through the matching use case, using a request built from the
 * current filter. Each result posts a top-three list and a ranking list. Empty results are
 * replaced by three blank entries. `changeFilter` stores the new filter, resets paging, emits a
 * clear event and reloads whichever board type `callLeaderBoard` last chose.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.tabFragment.leaderboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.talsazo.hrd.data.domain.TeamLeaderBoardUseCase
import com.talsazo.hrd.data.domain.UserLeaderBoardUseCase
import com.talsazo.hrd.data.model.request.LeaderBoardRequest
import com.talsazo.hrd.data.model.response.success.pointGamification.GamificationFilter
import com.talsazo.hrd.data.model.response.success.pointGamification.TopRanks
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.filterActivity.GamificationFilterActivity
import com.talsazo.hrd.util.livedataevent.Event

import kotlin.properties.Delegates

class LeaderBoardViewModelImpl(
    private val userLeaderBoardUseCase: UserLeaderBoardUseCase,
    private val teamLeaderBoardUseCase: TeamLeaderBoardUseCase
): LeaderBoardViewModel(), LeaderBoardViewModel.Input {

    private val _clearHistory = MutableLiveData<Event<Unit>>()
    override val clearHistory: LiveData<Event<Unit>> = _clearHistory

    private val _ranklist = MutableLiveData<List<TopRanks.Data>>()
    override val rankList: LiveData<List<TopRanks.Data>> = _ranklist

    private val _top3 = MutableLiveData<List<TopRanks.Data>>()
    override val top3: LiveData<List<TopRanks.Data>> = _top3

    /**
     * Reading this before `callLeaderBoard` has run throws IllegalStateException, so
     * `changeFilter` requires an earlier `callLeaderBoard`.
     */
    var isUserLeaderboard by Delegates.notNull<Boolean>()

    override val input: Input
        get() = this

    private fun fetchUserLeaderBoard(param: LeaderBoardRequest) {

        userLeaderBoardUseCase.execute(param).onSubscribe {
            val newRank = mutableListOf<TopRanks.Data>()
            // Keeps at most the first 10 entries, and a null list becomes empty.
            var rankingList = it!!.data.rankingList?.take(10) ?: mutableListOf()
            val myRanking = it!!.data.myRanking

            // With no ranking data, both outputs get three blank entries, and `myRanking` is
            // ignored.
            if (rankingList.isEmpty()) {
                _top3.postValue(listOf(TopRanks.Data(), TopRanks.Data(), TopRanks.Data()))
                newRank.addAll(listOf(TopRanks.Data(), TopRanks.Data(), TopRanks.Data()))
            }

            if (rankingList.isNotEmpty()) {
                newRank.addAll(rankingList)
                if (myRanking != null) {
                    // The viewer's entry goes to index 0, which shifts the ranked entries to 1..3.
                    // For [A,B,C] with M, the list becomes [M,A,B,C] and top3 is [B,A,C]: second,
                    // first, third.
                    newRank.add(0, myRanking)
                    _top3.postValue(listOf(newRank.getOrNull(2) ?: TopRanks.Data(), newRank.getOrNull(1) ?: TopRanks.Data(), newRank.getOrNull(3) ?: TopRanks.Data()))
                } else {
                    _top3.postValue(listOf(newRank.getOrNull(1) ?: TopRanks.Data(), newRank.getOrNull(0) ?: TopRanks.Data(), newRank.getOrNull(2) ?: TopRanks.Data()))
                }

            }

            // When present, the viewer's entry is at position 0, which is the row the adapter
            // highlights when its my-rank flag is set.
            _ranklist.postValue(newRank)

        }
    }

    private fun fetchTeamLeaderBoard(param: LeaderBoardRequest) {
        teamLeaderBoardUseCase.execute(param).onSubscribe {
            // The team response is read without any viewer-specific entry.
            val rankingList = it!!.data.rankingList?.take(10) ?: mutableListOf()

            if (rankingList.isEmpty()) {
                _top3.postValue(listOf(TopRanks.Data(), TopRanks.Data(), TopRanks.Data()))
                _ranklist.postValue(listOf(TopRanks.Data(), TopRanks.Data(), TopRanks.Data()))
            } else {
                // Uses the same second, first, third order. For [A,B], top3 is [B,A,blank].
                _top3.postValue(listOf(rankingList.getOrNull(1) ?: TopRanks.Data(), rankingList.getOrNull(0) ?: TopRanks.Data(), rankingList.getOrNull(2) ?: TopRanks.Data()))
                _ranklist.postValue(rankingList)
            }

        }
    }

    override fun callLeaderBoard(isUserLeaderBoard: Boolean) {
        isUserLeaderboard = isUserLeaderBoard
        // A null period falls back to index 0 of `DATE_PERIOD_LIST`.
        val period = filterData.datePeriod ?: 0
        val param = LeaderBoardRequest(GamificationFilterActivity.DATE_PERIOD_LIST[period], filterData.dateStart, filterData.dateEnd, filterData.department)

        if (isUserLeaderBoard) {
            fetchUserLeaderBoard(param)
        } else {
            fetchTeamLeaderBoard(param)
        }
    }

    override fun changeFilter(filter: GamificationFilter) {
        filterData = filter
        page = 0
        next = null
        prev = null
        // Observers get the clear event before the reload starts, so they can drop the rows they
        // already show.
        _clearHistory.postValue(Event(Unit))
        callLeaderBoard(isUserLeaderboard)
    }
}
