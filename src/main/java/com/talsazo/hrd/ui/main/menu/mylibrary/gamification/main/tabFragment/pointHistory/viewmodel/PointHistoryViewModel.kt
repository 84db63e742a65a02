/*
 * Declares what the point-history screen observes and calls: the point total, the activity count,
 * each loaded page of entries, a signal to clear the list, and an Input with the request methods.
 * It also holds the paging cursor and the current filter, which persist between calls.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.tabFragment.pointHistory.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.data.model.response.success.pointGamification.GamificationFilter
import com.talsazo.hrd.data.model.response.success.pointGamification.PointHistories
import com.talsazo.hrd.util.livedataevent.Event

abstract class PointHistoryViewModel : BaseViewModel2() {

    /**
     * Last page number loaded; requests ask for page + 1, so 0 means nothing is loaded yet.
     */
    var page : Int = 0
    var filterData : GamificationFilter = GamificationFilter(3)
    var prev : Int? = null
    var next : Int? = null

    abstract val pointResponse : LiveData<Int>
    abstract val totalActivity : LiveData<Int>
    abstract val pointHistoryResponse : LiveData<Event<List<PointHistories.History>>>
    abstract val clearHistory : LiveData<Event<Unit>>

    abstract val input: Input

    interface Input{
        fun callPoint()
        fun callPointAndPointHistory()
        fun callPointHistoryList()
        fun changeFilter(filter: GamificationFilter)
    }

}
