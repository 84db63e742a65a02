/*
 * Declares the outputs and inputs of the competency reviewing screen's view model. Callers send
 * requests through Input and observe a paged UserCompetencyDetail list, an Int totalContent and
 * two Unit signals for the update calls.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.reviewing.viewmodel

import androidx.lifecycle.LiveData
import androidx.paging.PagingData

import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.CompetencyUserRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UpdateRequireRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UpdateReviewingRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UserCompetencyDetail

abstract class CompetencyReviewingViewModel : BaseViewModel2() {

  abstract val competencyReviewingList: LiveData<PagingData<UserCompetencyDetail>>
  /**
   * Emits Unit, so observers learn only that the event fired and get no result data.
   */
  abstract val onUpdateRequireSuccess: LiveData<Unit>
  abstract val onUpdateReviewSuccess: LiveData<Unit>
  abstract val totalContent: LiveData<Int>

  abstract val input: Input

  interface Input {

    /**
     * How isTeamDashboard changes the request is decided by the implementation.
     */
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
