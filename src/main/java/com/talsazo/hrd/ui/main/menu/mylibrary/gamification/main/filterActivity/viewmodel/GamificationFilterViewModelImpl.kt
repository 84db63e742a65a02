/*
 * Loads the department list for the gamification filter and publishes it to departmentList. The
 * request flags depend on which screen opened the filter. The class is its own Input, so
 * input.callDepartment runs the fetch right here. Results come back through the use case's
 * onSubscribe action. They are sent with postValue, so observers get them on the main thread.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.filterActivity.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.core.model.filter.Department
import androidx.lifecycle.MutableLiveData
import com.talsazo.hrd.data.domain.DepartmentUseCase
import com.talsazo.hrd.data.model.request.DepartmentRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.filterActivity.GamificationFilterActivity

class GamificationFilterViewModelImpl(private val departmentUseCase: DepartmentUseCase) :
    GamificationFilterViewModel(), GamificationFilterViewModel.Input {

    private val _departmentList = MutableLiveData<List<Department>>()
    override val departmentList: LiveData<List<Department>>
        get() = _departmentList


    override val input: Input
        get() = this

    /**
     * The team leaderboard asks for subordinate departments and leaves out the user's own. The
     * leaderboard asks for the user's own and no subordinates. Any other code returns without a
     * request and leaves departmentList unchanged.
     */
    override fun callDepartment(requestCode: Int) {
        when(requestCode) {
            GamificationFilterActivity.FROM_TEAM_LEADER_BOARD -> {
                val request = DepartmentRequest(
                    subordinate = true,
                    includeSelf = false
                )
                // A null results field becomes an empty list, so observers get an empty list and
                // never null.
                departmentUseCase.execute(request).onSubscribe(
                    action = { pagination ->
                        val list = pagination.results ?: arrayListOf()
                        _departmentList.postValue(list)
                    }
                )
            }
            GamificationFilterActivity.FROM_LEADER_BOARD -> {
                val request = DepartmentRequest(
                    subordinate = false,
                    includeSelf = true
                )
                departmentUseCase.execute(request).onSubscribe(
                    action = { pagination ->
                        val list = pagination.results ?: arrayListOf()
                        _departmentList.postValue(list)
                    }
                )
            }
            else -> return
        }
    }
}
