/*
 * Declares the LiveData outputs for filter lists, competency and level lists, two single
 * UserCompetencyDetail values and an update signal. Its Input methods load these lists, add a
 * competency for a user and edit a target level.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.selectbox.viewmodel

import androidx.lifecycle.LiveData

import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.AddNewCompetencyRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EditCompetencyTargetLevelRequest
import com.talsazo.core.model.app.ItemListDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UserCompetencyDetail

/**
 * Screens send every request through input and watch the LiveData fields for the results.
 */
abstract class SelectFilterTypeViewModel : BaseViewModel2() {

  abstract val competencyGroupFilterList: LiveData<ArrayList<ItemListDetail>>
  abstract val competencyTypeFilterList: LiveData<ArrayList<ItemListDetail>>
  /**
   * These lists hold ItemListDetail, the same item type the search list screen takes, so they can
   * be handed to it as they are.
   */
  abstract val competencyList: LiveData<ArrayList<ItemListDetail>>
  abstract val competencyProficiencyLeveList: LiveData<ArrayList<ItemListDetail>>
  abstract val contentTypeList: LiveData<ArrayList<ItemListDetail>>
  abstract val newCompetencyDetail: LiveData<UserCompetencyDetail>
  abstract val userCompetencyDetail: LiveData<UserCompetencyDetail>
  abstract val updateSuccess : LiveData<Unit>

  abstract val input: Input

  interface Input {

    fun callCompetencyGroupList()
    fun callCompetencyTypeList()
    fun callCompetencyList(userId: Int)
    /**
     * The level list depends on a chosen competency, so a competency id must be known before this
     * is called.
     */
    fun callCompetencyProficiencyLevelList(competencyId: Int)
    fun callContentType()
    fun callAddNewCompetencyUser(request: AddNewCompetencyRequest)
    fun updateUserCompetencyTargetLevel(editRequest: EditCompetencyTargetLevelRequest)

  }
}
