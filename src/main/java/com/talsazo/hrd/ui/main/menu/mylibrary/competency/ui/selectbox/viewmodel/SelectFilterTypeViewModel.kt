package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.selectbox.viewmodel

import androidx.lifecycle.LiveData

import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.AddNewCompetencyRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EditCompetencyTargetLevelRequest

/**
 * Screens send every request through input and watch the LiveData fields for the results, each
 * wrapped in BaseApiState.
 */
abstract class SelectFilterTypeViewModel : BaseViewModel2() {

  abstract val competencyGroupFilterList: LiveData<BaseApiState<CompetencyGroupFilterData>>
  abstract val competencyTypeFilterList: LiveData<BaseApiState<CompetencyTypeFilterData>>
  abstract val competencyList: LiveData<BaseApiState<CompetencyListData>>
  abstract val competencyProficiencyLeveList: LiveData<BaseApiState<CompetencyPLData>>
  abstract val contentTypeList: LiveData<BaseApiState<ContentTypeData>>
  abstract val newCompetencyDetail: LiveData<BaseApiState<ItemCompetencyData>>
  /**
   * These two carry only BaseSuccessData rather than item data, unlike newCompetencyDetail.
   */
  abstract val userCompetencyDetail: LiveData<BaseApiState<BaseSuccessData>>
  abstract val updateSuccess : LiveData<BaseApiState<BaseSuccessData>>

  abstract val input: Input

  interface Input {

    fun callCompetencyGroupList()
    fun callCompetencyTypeList()
    fun callCompetencyList(userId: Int)
    /**
     * Proficiency levels are fetched for one competency at a time.
     */
    fun callCompetencyProficiencyLevelList(competencyId: Int)
    fun callContentType()
    fun callAddNewCompetencyUser(request: AddNewCompetencyRequest)
    fun updateUserCompetencyTargetLevel(editRequest: EditCompetencyTargetLevelRequest)

  }
}
