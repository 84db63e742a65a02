/*
 * Declares the contract for sending an UpdateRequireRequest for one user's competency, answered by
 * a Flow of Unit with no payload.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository

import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UpdateRequireRequest
import kotlinx.coroutines.flow.Flow

interface UpdateCompetencyRequireRepository {
    suspend fun updateCompetencyRequire(
        userId: Int,
        competencyId: Int,
        editRequest: UpdateRequireRequest
    ): Flow<Unit>
}
