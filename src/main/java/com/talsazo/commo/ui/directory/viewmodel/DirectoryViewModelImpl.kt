/*
 * Implements the directory view model by running the accounts and teams use cases inside the view
 * model scope. Successful paged results go into private mutable LiveData, which is exposed
 * read-only. Each fetch cancels its own previous job first, so the two streams load independently
 * and a newer request replaces an older one.
 */
package com.talsazo.commo.ui.directory.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.talsazo.core.model.ui.ResultModel
import com.talsazo.core.model.ui.TeamsModel
import com.talsazo.commo.domain.FetchAccountsUseCase
import com.talsazo.commo.domain.FetchTeamsDataUseCase
import com.talsazo.core.model.request.AccountRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DirectoryViewModelImpl (private val directoryFetchDataUseCase: FetchAccountsUseCase,
                              private val fetchTeamsDataUseCase: FetchTeamsDataUseCase
) : DirectoryViewModel(), DirectoryViewModel.Input {

    //Output
    private val _directory = MutableLiveData<PagingData<ResultModel>>()
    override val directory: LiveData<PagingData<ResultModel>> = _directory

    private val _teams = MutableLiveData<PagingData<TeamsModel>>()
    override val teams: LiveData<PagingData<TeamsModel>> = _teams

    /**
     * The view model itself serves as its Input, so input.fetchDirectory calls the method below.
     */
    override val input=this

    private var directoryJob: Job? = null
    private var teamsJob: Job? = null

    //Function
    override fun fetchDirectory(
        request: AccountRequest
    ) {
        // Cancelling the prior job also ends the paging cache bound to its scope through
        // cachedIn(this).
        directoryJob?.cancel()
        directoryJob = viewModelScope.launch {
            val result=directoryFetchDataUseCase.execute(request)
                .cachedIn(this)
            //Response
            result.onSuccess {
                // postValue works from any thread; a failed result posts nothing, so the last
                // value stays in place.
                _directory.postValue(it)
            }
        }
    }
    override fun fetchTeams(request: AccountRequest) {
        teamsJob?.cancel()
        teamsJob = viewModelScope.launch {
            val result=fetchTeamsDataUseCase.execute(request)
                .cachedIn(this)
            //Response
            result.onSuccess {
                _teams.postValue(it)
            }
        }
    }


}
