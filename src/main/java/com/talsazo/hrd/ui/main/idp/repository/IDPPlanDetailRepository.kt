/*
 * Declares a single suspend read of one plan's detail for a user, returned as a Flow.
 */
package com.talsazo.hrd.ui.main.idp.repository

import com.talsazo.hrd.ui.main.idp.model.IDPPlanDetail
import kotlinx.coroutines.flow.Flow

interface IDPPlanDetailRepository {
    suspend fun callIDPPlanDetail(userId: Int, planId: Int): Flow<IDPPlanDetail>
}
