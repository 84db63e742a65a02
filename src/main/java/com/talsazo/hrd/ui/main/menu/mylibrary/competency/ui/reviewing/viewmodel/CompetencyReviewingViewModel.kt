package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.reviewing.viewmodel

import androidx.lifecycle.LiveData

import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.CompetencyUserRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UpdateRequireRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UpdateReviewingRequest

/**
 * Screens trigger loads and updates through input and read every outcome from the LiveData fields.
 */
abstract class CompetencyReviewingViewModel : BaseViewModel2() {

  abstract val competencyReviewingList: LiveData<BaseApiState<CompetencyUserListData>>
  abstract val onUpdateRequireSuccess: LiveData<BaseApiState<SuccessData>>
  abstract val onUpdateReviewSuccess: LiveData<BaseApiState<SuccessData>>
  /**
   * A plain Int, not wrapped in BaseApiState, so it carries no request state.
   */
  abstract val totalContent: LiveData<Int>

  abstract val input: Input

  interface Input {

    fun callUserCompetencyReviewingList(isTeamDashboard: Boolean, request: CompetencyUserRequest)

    fun updateCompetencyRequire(
      userId: Int,
      competencyId: Int,
      editRequest: UpdateRequireRequest
    )

    fun updateCompetencyReview(
      userId: Int,
      competencyId: Int,
      editRequest: UpdateReviewingRequest
    )
  }
}
