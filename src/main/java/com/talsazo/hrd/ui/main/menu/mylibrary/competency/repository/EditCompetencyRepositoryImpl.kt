/*
 * Sends edits of a user's competency level to the remote service: one call for the current level
 * and one for the target level. Each call is wrapped in an ApiCallTask and run through execute.
 * Both mapResponse bodies are empty, so a caller gets no data back, only whether the request
 * completed or failed.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository

import com.talsazo.core.model.BaseResponse
import com.talsazo.data.common.ApiCallTask
import com.talsazo.hrd.data.remote.service.GrowCompetencyService
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EditCompetencyCurrentLevelRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EditCompetencyTargetLevelRequest

class EditCompetencyRepositoryImpl(
    private val service: GrowCompetencyService
) : EditCompetencyRepository {

    override suspend fun updateUserCompetencyCurrentLevel(editRequest: EditCompetencyCurrentLevelRequest) =
        object : ApiCallTask<Unit, Unit>() {
            // The service result is not returned from this block body. That makes the task's
            // response type Unit, so mapResponse has nothing to read.
            override suspend fun callService() {
               service.updateUserCompetencyCurrentLevel(
                   userId = editRequest.userId,
                   userCompetencyId = editRequest.competencyUserId,
                   editRequest = editRequest.currentLevelRequest)
            }

            override fun mapResponse(from: Unit) {
            }

        }.execute()

    override suspend fun updateUserCompetencyTargetLevel(editRequest: EditCompetencyTargetLevelRequest) =
        object : ApiCallTask<BaseResponse<Unit>, Unit>() {
            // Unlike the current-level call, this returns the service's BaseResponse as the task
            // response, but mapResponse still ignores it.
            override suspend fun callService() =
               service.updateUserCompetencyTargetLevel(
                   userId = editRequest.userId,
                   userCompetencyId = editRequest.competencyUserId,
                   editRequest = editRequest.targetLevelRequest)


            override fun mapResponse(from: BaseResponse<Unit>) {
            }
        }.execute()
}
