/*
 * Declares the contract for sending an UpdateReviewingRequest for one user's competency, answered
 * by a Flow of Unit with no payload.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository

import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UpdateReviewingRequest
import kotlinx.coroutines.flow.Flow

interface UpdateCompetencyReviewRepository {
    suspend fun updateCompetencyReview(
        userId: Int,
        competencyId: Int,
        editRequest: UpdateReviewingRequest
    ): Flow<Unit>
}
