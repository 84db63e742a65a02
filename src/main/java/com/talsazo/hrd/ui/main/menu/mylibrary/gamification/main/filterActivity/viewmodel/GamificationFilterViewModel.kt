/*
 * Declares the contract for the filter screen's view model. Callers start department loading
 * through input.callDepartment and watch departmentList for the result.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.filterActivity.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.core.model.filter.Department
import com.talsazo.core.base.BaseViewModel2

abstract class GamificationFilterViewModel : BaseViewModel2() {
    abstract val input: GamificationFilterViewModel.Input
    abstract val departmentList: LiveData<List<Department>>

    interface Input {
        fun callDepartment(requestCode: Int)
    }
}
