/*
 * Declares updates to a user competency's target level and current level. Each flow emits Unit, so
 * it signals completion rather than carrying data.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository

import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EditCompetencyCurrentLevelRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EditCompetencyTargetLevelRequest
import kotlinx.coroutines.flow.Flow

interface EditCompetencyRepository {

    suspend fun updateUserCompetencyTargetLevel(editRequest: EditCompetencyTargetLevelRequest): Flow<Unit>
    suspend fun updateUserCompetencyCurrentLevel(editRequest: EditCompetencyCurrentLevelRequest): Flow<Unit>
}
