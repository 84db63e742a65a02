/*
 * Declares the two reads for a single goal within a plan, its action detail and its competency
 * list, each a suspend call that returns a Flow.
 */
package com.talsazo.hrd.ui.main.idp.repository

import com.talsazo.hrd.ui.main.idp.model.IDPGoalDetailResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UserCompetencyDetail
import kotlinx.coroutines.flow.Flow

interface IDPGoalDetailRepository {
    suspend fun getGoalActionList(
        planId: Int,
        goalId: Int
    ): Flow<IDPGoalDetailResponse>

    /**
     * Takes the same planId and goalId pair as getGoalActionList.
     */
    suspend fun getGoalCompetencyList(
        planId: Int,
        goalId: Int
    ): Flow<List<UserCompetencyDetail>>
}
