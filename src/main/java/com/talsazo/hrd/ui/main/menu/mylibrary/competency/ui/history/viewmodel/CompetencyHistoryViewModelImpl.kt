/*
 * Implements the history screen contract on top of a repository and a use case. It exposes itself
 * as Input, so callers reach both request methods through input. Each request launches a coroutine
 * in viewModelScope, so pending work is cancelled when the ViewModel is cleared. Results are
 * handed to LiveData with postValue. The total count is fetched once at construction, before any
 * request arrives.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.history.viewmodel

import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.HistoryCompetencyList
import androidx.paging.PagingData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsazo.hrd.data.domain.competency.FetchCompetencyHistoryDetailUseCase
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.CompetencyDetailRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.CompetencyUserRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.UserHistoryCompetencyRepository
import logging2.Logger
import kotlinx.coroutines.launch

class CompetencyHistoryViewModelImpl(
    private val userHistoryCompetencyRepository: UserHistoryCompetencyRepository,
    private val fetchCompetencyHistoryDetailUseCase: FetchCompetencyHistoryDetailUseCase
) : CompetencyHistoryViewModel(),
    CompetencyHistoryViewModel.Input {

    private val _totalContent = MutableLiveData<Int?>()
    override val totalContent: LiveData<Int?> = _totalContent

    /**
     * Runs once per instance. A failed count result is dropped, so totalContent keeps its initial
     * null.
     */
    init {
        viewModelScope.launch {
            userHistoryCompetencyRepository.getTotalContent().onSuccess {
                _totalContent.postValue(it)
            }
        }
    }

    private val _historyCompetencyUserList = MutableLiveData<PagingData<HistoryCompetencyList>>()
    override val historyCompetencyUserList: LiveData<PagingData<HistoryCompetencyList>> = _historyCompetencyUserList

    private val _historyCompetencyUserDetail = MutableLiveData<NewCompetency>()
    override val historyCompetencyDetail: LiveData<NewCompetency>
        get() = _historyCompetencyUserDetail

    /**
     * A thrown error is logged and posted to the inherited _error, and the detail LiveData keeps
     * its previous value.
     */
    override fun callUserHistoryCompetencyDetail(request: CompetencyDetailRequest) {
        viewModelScope.launch {
            try {
                val competency = fetchCompetencyHistoryDetailUseCase(request)
                _historyCompetencyUserDetail.postValue(competency)
            } catch (it: Throwable) {
                Logger.tag("error").e(it)
                _error.postValue(it)
            }
        }
    }

    /**
     * Each call replaces the list with new PagingData for the given user, page and search key. A
     * failed result posts nothing, leaving the previous list in place.
     */
    override fun callUserHistoryCompetencyList(request: CompetencyUserRequest) {
        viewModelScope.launch {
            userHistoryCompetencyRepository.callUserHistoryCompetencyList(
                request.userId,
                request.page,
                request.searchKey
            ).onSuccess {
                _historyCompetencyUserList.postValue(it)
            }
        }
    }

    /**
     * Returns this instance, so calls made through input and direct calls behave identically.
     */
    override val input: Input
        get() = this
}
