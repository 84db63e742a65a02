/*
 * Implements the add-competency calls on top of GrowCompetencyService. Each method builds a
 * one-off ApiCallTask. Its callService makes the remote call, and its mapResponse turns the
 * BaseResponse into the result type, using a Gson TypeToken so the generic payload type survives
 * erasure. execute() then supplies the returned Flow. When mapping yields null, both list methods
 * substitute an empty list, so collectors get an empty list instead of null from this step.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository

import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.app.ItemListDetail
import com.talsazo.core.model.mapper.mapResponse
import com.talsazo.data.common.ApiCallTask
import com.talsazo.hrd.data.remote.service.GrowCompetencyService
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.AddNewCompetencyRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UserCompetencyDetail
import kotlinx.coroutines.flow.Flow

class AddNewCompetencyRepositoryImpl(private val service: GrowCompetencyService) :
    AddNewCompetencyRepository {

    override suspend fun callAddNewCompetencyUser(request: AddNewCompetencyRequest): Flow<UserCompetencyDetail?> {
        return object : ApiCallTask<BaseResponse<UserCompetencyDetail>, UserCompetencyDetail?>() {

            override suspend fun callService(): BaseResponse<UserCompetencyDetail> =
                service.postAddNewCompetencyUser(
                    request.userId,
                    request.request
                )

            /**
             * There is no fallback here: when mapping yields null, the flow carries null.
             */
            override fun mapResponse(from: BaseResponse<UserCompetencyDetail>): UserCompetencyDetail? =
                from.mapResponse(UserCompetencyDetailType().type)
        }.execute()
    }

    override suspend fun callAllUserCompetencyList(userId: Int): Flow<ArrayList<ItemListDetail>?> {
        return object : ApiCallTask<BaseResponse<ArrayList<ItemListDetail>?>, ArrayList<ItemListDetail>?>() {

            override suspend fun callService(): BaseResponse<ArrayList<ItemListDetail>?> =
                service.callAllUserCompetencyList(userId)

            override fun mapResponse(from: BaseResponse<ArrayList<ItemListDetail>?>): ArrayList<ItemListDetail> =
                from.mapResponse(AllUserCompetencyListType().type) ?: arrayListOf()
        }.execute()
    }

    override suspend fun callCompetencyProficiencyLevelList(competencyId: Int): Flow<ArrayList<ItemListDetail>?> {
        return object : ApiCallTask<BaseResponse<ArrayList<ItemListDetail?>>, ArrayList<ItemListDetail>?>() {

            override suspend fun callService(): BaseResponse<ArrayList<ItemListDetail?>> =
                service.callCompetencyProficiencyLevelList(competencyId)

            /**
             * The service declares nullable elements, and filterNotNullTo copies only the non-null
             * ones into a fresh list, so [a, null, b] becomes [a, b]. A null payload becomes an
             * empty list.
             */
            override fun mapResponse(from: BaseResponse<ArrayList<ItemListDetail?>>): ArrayList<ItemListDetail> =
                from.mapResponse(CompetencyProficiencyLevelListType().type)?.filterNotNullTo(arrayListOf()) ?: arrayListOf()
        }.execute()
    }
}
