/*
 * Loads the user's point total and pages of point history through two use cases and publishes the
 * results as LiveData. Both history loaders build a 24-entry request for page + 1, using either
 * the filter's date-period index or its explicit start and end dates. Each stores the server's
 * page, next and previous values so the following call asks for the next page. changeFilter resets
 * that cursor before reloading. Subscriptions go into compositeDisposable, and failures are posted
 * to _error.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.tabFragment.pointHistory.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talsazo.hrd.data.domain.MyPointUseCase
import com.talsazo.hrd.data.domain.PointHistoriesUseCase
import com.talsazo.hrd.data.model.response.success.pointGamification.GamificationFilter
import com.talsazo.hrd.data.model.response.success.pointGamification.MyPoint
import com.talsazo.hrd.data.model.response.success.pointGamification.PointHistories
import com.talsazo.hrd.data.model.response.success.pointGamification.PointHistoriesRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.filterActivity.GamificationFilterActivity
import com.talsazo.hrd.util.livedataevent.Event
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo

class PointHistoryViewModelImpl(private val myPointUseCase: MyPointUseCase, private val pointHistoriesUseCase: PointHistoriesUseCase) : PointHistoryViewModel(), PointHistoryViewModel.Input {

    private val _pointResponse = MutableLiveData<Int>()
    override val pointResponse: LiveData<Int>
        get() = _pointResponse

    private val _totalActivity = MutableLiveData<Int>()
    override val totalActivity: LiveData<Int>
        get() = _totalActivity

    private val _pointHistoryResponse = MutableLiveData<Event<List<PointHistories.History>>>()
    override val pointHistoryResponse: LiveData<Event<List<PointHistories.History>>>
        get() = _pointHistoryResponse

    private val _clearHistory = MutableLiveData<Event<Unit>>()
    override val clearHistory: LiveData<Event<Unit>>
        get() = _clearHistory

    /**
     * The view model is its own Input, so callers reach the request methods through input.
     */
    override val input: Input get() = this

    override fun callPoint() {
        myPointUseCase
            .run {
                execute(Unit)
            }
            .subscribe({
                // A missing response or point value is shown as 0.
                _pointResponse.postValue(it?.data?.point ?: 0)
            },
                {
                    _error.postValue(it)
                }).addTo(compositeDisposable)
    }

    override fun callPointAndPointHistory() {
        // When datePeriod is set, it indexes DATE_PERIOD_LIST and the explicit dates are left out;
        // otherwise the start and end dates are sent. With page 0 the request is for page 1.
        val pointHistoriesRequest = if(filterData.datePeriod != null) PointHistoriesRequest(page = page + 1,
            pageSize = 24,
            datePeriod = GamificationFilterActivity.DATE_PERIOD_LIST[filterData.datePeriod ?: 1]
        ) else
            PointHistoriesRequest(page = page + 1,
                pageSize = 24,
                dateEnd = filterData.dateEnd,
                dateStart = filterData.dateStart
            )

        setLoading(true)

        // zip waits for both use cases and pairs their emissions, so the point total and the
        // history page are published together; an error in either goes to _error instead.
        Observable.zip(
            myPointUseCase.run { execute(Unit) },
            pointHistoriesUseCase.run { execute(pointHistoriesRequest) },
            BiFunction<MyPoint, PointHistories, Pair<MyPoint, PointHistories>> { myPoint, pointHistories ->
                Pair(myPoint, pointHistories)
            })
            .doOnTerminate {
                setLoading(false)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _pointResponse.postValue(it.first.data.point ?: 0)

                val histories = it.second
                // The total count is taken only from the first page of the current filter, so
                // later pages don't overwrite it.
                if(page == 0) {
                    _totalActivity.postValue(histories.data.count)
                }
                // The cursor follows the page number the server reports, e.g. once page 1 arrives
                // the next call requests page 2.
                page = histories.data.page
                next = histories.data.next
                prev = histories.data.previous

                _pointHistoryResponse.postValue(Event(histories.data.results))
            }, {
                _error.postValue(it)
            }).addTo(compositeDisposable)
    }

    override fun callPointHistoryList() {
        // Same request rules as callPointAndPointHistory, but fetches history only and leaves the
        // loading flag and the point total untouched.
        val pointHistoriesRequest = if(filterData.datePeriod != null) PointHistoriesRequest(page = page + 1,
            pageSize = 24,
            datePeriod = GamificationFilterActivity.DATE_PERIOD_LIST[filterData.datePeriod ?: 0]
        ) else
            PointHistoriesRequest(page = page + 1,
                pageSize = 24,
                dateEnd = filterData.dateEnd,
                dateStart = filterData.dateStart
            )
        pointHistoriesUseCase
            .run {
                execute(pointHistoriesRequest)
            }
            .subscribe({
                if(page == 0) {
                    _totalActivity.postValue(it!!.data.count)
                }
                page = it!!.data.page
                next = it!!.data.next
                prev = it!!.data.previous

                _pointHistoryResponse.postValue(Event(it!!.data.results))
            }, {
                _error.postValue(it)
            }).addTo(compositeDisposable)
    }

    override fun changeFilter(filter: GamificationFilter) {
        this.filterData = filter
        page = 0
        next = null
        prev = null
        // With page reset to 0, the following call fetches page 1 and posts the total again; the
        // clear event is posted before the fetch starts.
        _clearHistory.postValue(Event(Unit))
        callPointHistoryList()
    }
}
