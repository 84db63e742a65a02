/*
 * Implements the review update with an anonymous ApiCallTask that forwards the request to
 * GrowCompetencyService and drops whatever comes back.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository

import com.talsazo.data.common.ApiCallTask
import com.talsazo.hrd.data.remote.service.GrowCompetencyService
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UpdateReviewingRequest
import kotlinx.coroutines.flow.Flow

class UpdateCompetencyReviewRepositoryImpl(
    private val service: GrowCompetencyService
) : UpdateCompetencyReviewRepository {

    override suspend fun updateCompetencyReview(
        userId: Int,
        competencyId: Int,
        editRequest: UpdateReviewingRequest
    ): Flow<Unit> {
        // With Any as the response type, any service return value is accepted. mapResponse ignores
        // it, so only Unit reaches the Flow.
        return object  : ApiCallTask<Any, Unit>(){
            override fun mapResponse(from: Any) {
                // The update response carries no data to map.
            }

            override suspend fun callService(): Any {
                // The arguments are positional, so they must follow the service method's parameter
                // order: user id, competency id, then the request.
                return service.updateCompetencyReview(
                    userId,
                    competencyId,
                    editRequest
                )
            }
        }.execute()
    }
}
