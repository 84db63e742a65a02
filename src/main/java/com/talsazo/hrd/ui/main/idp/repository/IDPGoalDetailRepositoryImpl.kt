/*
 * Fetches a goal's action detail and its competency list through GrowCompetencyService. Each
 * method builds a one-off ApiCallTask, supplying callService for the network call and mapResponse
 * to unwrap the BaseResponse, and then execute() turns that task into the returned Flow. Both
 * mappers replace a null result with an empty value, so the Flow never carries null.
 */
package com.talsazo.hrd.ui.main.idp.repository

import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.mapper.mapResponse
import com.talsazo.data.common.ApiCallTask
import com.talsazo.hrd.data.remote.service.GrowCompetencyService
import com.talsazo.hrd.ui.main.idp.model.IDPGoalCompetencyListResponse
import com.talsazo.hrd.ui.main.idp.model.IDPGoalDetailResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UserCompetencyDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.mapToUserCompetencyDetail
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow

class IDPGoalDetailRepositoryImpl(private val service: GrowCompetencyService) : IDPGoalDetailRepository {
    override suspend fun getGoalActionList(
        planId: Int,
        goalId: Int
    ): Flow<IDPGoalDetailResponse> =
        object : ApiCallTask<BaseResponse<IDPGoalDetailResponse>, IDPGoalDetailResponse>() {
        // The anonymous TypeToken subclass keeps the full generic type at runtime for Gson; when
        // mapResponse yields null, a default IDPGoalDetailResponse is returned instead.
        override fun mapResponse(from: BaseResponse<IDPGoalDetailResponse>): IDPGoalDetailResponse {
            return from.mapResponse<IDPGoalDetailResponse>(object :
                TypeToken<IDPGoalDetailResponse>() {}.type)
                ?: IDPGoalDetailResponse()
        }

        // The method's planId and goalId are captured by the closure and passed by name.
        override suspend fun callService(): BaseResponse<IDPGoalDetailResponse> {
            return service.callIDPGoalActionList(
                planId = planId,
                goalId = goalId
            )
        }

    }.execute()

    override suspend fun getGoalCompetencyList(
        planId: Int,
        goalId: Int
    ): Flow<List<UserCompetencyDetail>> =
        object : ApiCallTask<BaseResponse<IDPGoalCompetencyListResponse>, List<UserCompetencyDetail>>() {
            override fun mapResponse(from: BaseResponse<IDPGoalCompetencyListResponse>): List<UserCompetencyDetail> {
                // If the unwrapped response or its competencyList is null, the result is
                // emptyList(); otherwise each entry becomes a UserCompetencyDetail, keeping the
                // list order and size.
                return from.mapResponse<IDPGoalCompetencyListResponse>(object :
                    TypeToken<IDPGoalCompetencyListResponse>() {}.type)?.competencyList?.map { it.mapToUserCompetencyDetail() }
                    ?: emptyList()

            }

            // Calls the competency endpoint, not the action endpoint used by getGoalActionList,
            // with the same captured ids.
            override suspend fun callService(): BaseResponse<IDPGoalCompetencyListResponse> {
                return service.callIDPGoalCompetency(
                    planId = planId,
                    goalId = goalId
                )
            }

        }.execute()

}
