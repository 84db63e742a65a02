/*
 * Declares a single suspend read of a user's plan journey list as a Flow.
 */
package com.talsazo.hrd.ui.main.idp.repository

import com.talsazo.hrd.ui.main.idp.model.IDPPlanJourneyListResponse
import kotlinx.coroutines.flow.Flow

interface IDPPlanListJourneyRepository {
    suspend fun getPlanJourneyList(userId: Int): Flow<IDPPlanJourneyListResponse>
}
