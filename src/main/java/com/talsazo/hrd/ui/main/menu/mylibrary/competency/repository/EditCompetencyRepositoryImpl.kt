package com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository

import com.talsazo.data.common.ApiCallTask
import com.talsazo.hrd.data.remote.service.GrowCompetencyService
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EditCompetencyCurrentLevelRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EditCompetencyTargetLevelRequest

class EditCompetencyRepositoryImpl(
    private val service: GrowCompetencyService
) : EditCompetencyRepository {

    /**
     * Sends a new current level for one user competency. userId goes out as employeeId and
     * competencyUserId as userCompetencyId.
     */
    override suspend fun updateUserCompetencyCurrentLevel(editRequest: EditCompetencyCurrentLevelRequest) =
        object : ApiCallTask() {
            // A block body, so the service result is discarded and this returns Unit.
            override suspend fun callService() {
               service.updateUserCompetencyCurrentLevel(
                   employeeId = editRequest.userId,
                   userCompetencyId = editRequest.competencyUserId,
                   body = editRequest.currentLevelRequest)
            }

            // No response data is mapped; only the call's outcome is returned.
            override fun mapResponse(from: Any) {
            }

        }.execute()

    override suspend fun updateUserCompetencyTargetLevel(editRequest: EditCompetencyTargetLevelRequest) =
        object : ApiCallTask() {
            override suspend fun callService() =
               service.updateUserCompetencyTargetLevel(
                   employeeId = editRequest.userId,
                   userCompetencyId = editRequest.competencyUserId,
                   body = editRequest.targetLevelRequest)


            override fun mapResponse(from: Any) {
            }
        }.execute()
}
