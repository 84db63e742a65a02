/*
 * Runs the insert or update use case in viewModelScope and publishes each successful result to one
 * shared LiveData. Both paths write the same _teams, so observers cannot tell which call produced
 * a value.
 */
package com.talsazo.commo.ui.create.team.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsazo.commo.domain.InsertTeamUseCase
import com.talsazo.commo.domain.UpdateTeamUseCase
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.request.TeamRequest
import com.talsazo.core.model.ui.CreateTeamModel
import kotlinx.coroutines.launch

class TeamViewModelImpl(private val insertTeamUseCase: InsertTeamUseCase, private val updateTeamUseCase: UpdateTeamUseCase): TeamViewModel(), TeamViewModel.Input {
    private val _teams = MutableLiveData<CreateTeamModel>()
    override val teams: LiveData<CreateTeamModel>
        get() = _teams

    /**
     * Returning this means calls made through input land on the same instance that owns _teams.
     */
    override val input: Input
        get() = this

    override fun insertTeam(request: TeamRequest) {
        viewModelScope.launch {
            // A failed result posts nothing, so teams keeps its last value.
            insertTeamUseCase.execute(request).onSuccess {
                _teams.postValue(it)
            }
        }
    }

    override fun updateTeam(request: TeamRequest) {
        viewModelScope.launch {
            updateTeamUseCase.execute(request).onSuccess {
                _teams.postValue(it)
            }
        }
    }
}
