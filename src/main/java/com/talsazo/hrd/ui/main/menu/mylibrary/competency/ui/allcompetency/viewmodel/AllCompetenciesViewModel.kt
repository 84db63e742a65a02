/*
 * Defines the contract for a view model that shows a user's competencies. Callers send requests
 * through Input, and results come back only through the observable total count and the paged list
 * of competency details.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.allcompetency.viewmodel

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UserCompetencyDetail
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.CompetencyUserRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UpdateReviewingRequest

abstract class AllCompetenciesViewModel : BaseViewModel2() {
    abstract val input: Input
    abstract val totalContent: LiveData<Int>
    abstract val competencyUserList: LiveData<PagingData<UserCompetencyDetail>>

    /**
     * Both methods return nothing, so callers learn the outcome only by watching the exposed
     * LiveData.
     */
    interface Input {
        fun callUserCompetencyList(request: CompetencyUserRequest)
        fun updateCompetencyReview(
            userId: Int,
            competencyId: Int,
            editRequest: UpdateReviewingRequest
        )
    }
}
