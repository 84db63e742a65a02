/*
 * Implements the overview calls on top of GrowCompetencyService. Each of the four suspend methods
 * wraps one service call in an ApiCallTask and maps the BaseResponse payload with a Gson
 * TypeToken. Before execute() returns the Flow, a null mapping is replaced with an empty default:
 * an empty list, an empty filter list, or a graph response made of two empty lists.
 * callContentCompetencyList instead stays in RxJava and maps the payload inside the Single chain.
 * The two list methods share the same payload type and differ only in endpoint and token class.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository

import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.app.ItemListDetail
import com.talsazo.core.model.mapper.mapResponse
import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.data.common.ApiCallTask
import com.talsazo.hrd.data.remote.service.GrowCompetencyService
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.CompetencyGraphPlotListRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.CompetencyGraphPlotListResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetencyResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.ProficiencyTypeFilterList
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.ProficiencyTypeListRequest
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

class CompetencyOverViewRepositoryImpl(private val service: GrowCompetencyService) :
    CompetencyOverViewRepository {

    override suspend fun callAllCompetencyGroupList(): Flow<ArrayList<ItemListDetail>?> {
        return object : ApiCallTask<BaseResponse<ArrayList<ItemListDetail>?>, ArrayList<ItemListDetail>?>() {

            override suspend fun callService(): BaseResponse<ArrayList<ItemListDetail>?> =
                service.callAllCompetencyGroupList()

            override fun mapResponse(from: BaseResponse<ArrayList<ItemListDetail>?>): ArrayList<ItemListDetail> =
                from.mapResponse(CompetencyGroupListType().type) ?: arrayListOf()

        }.execute()
    }

    override suspend fun callAllCompetencyTypeList(): Flow<ArrayList<ItemListDetail>?> {
        return object : ApiCallTask<BaseResponse<ArrayList<ItemListDetail>?>, ArrayList<ItemListDetail>?>() {

            override suspend fun callService(): BaseResponse<ArrayList<ItemListDetail>?> =
                service.callAllCompetencyTypeList()

            override fun mapResponse(from: BaseResponse<ArrayList<ItemListDetail>?>): ArrayList<ItemListDetail> =
                from.mapResponse(CompetencyTypeListType().type) ?: arrayListOf()

        }.execute()
    }

    override suspend fun callAllUserProficiencyTypeList(request: ProficiencyTypeListRequest): Flow<ProficiencyTypeFilterList?> {
        return object : ApiCallTask<BaseResponse<ProficiencyTypeFilterList>, ProficiencyTypeFilterList?>() {

            override suspend fun callService(): BaseResponse<ProficiencyTypeFilterList> =
                service.callAllUserProficiencyTypeList(request.userId, request.isReview)

            /**
             * A null mapping becomes a ProficiencyTypeFilterList built with its no-argument
             * defaults, so this mapping step never yields null.
             */
            override fun mapResponse(from: BaseResponse<ProficiencyTypeFilterList>): ProficiencyTypeFilterList =
                from.mapResponse(ProficiencyTypeFilterListType().type) ?: ProficiencyTypeFilterList()

        }.execute()
    }

    override suspend fun callCompetencyCompareGraphItemList(request: CompetencyGraphPlotListRequest): Flow<CompetencyGraphPlotListResponse?> {
        return object : ApiCallTask<BaseResponse<CompetencyGraphPlotListResponse>, CompetencyGraphPlotListResponse?>() {

            /**
             * The selected filter is flattened into separate query arguments. A missing
             * proficiency type, group list or competency type is sent as null, and group ids [3,
             * 7] are joined to "3,7".
             */
            override suspend fun callService(): BaseResponse<CompetencyGraphPlotListResponse> =
                service.callCompetencyCompareGraphItemList(
                    request.userId,
                    request.competencyFilterSelected.proficiencyType?.id,
                    request.competencyFilterSelected.competencyGroupIdList?.joinToString(","),
                    request.competencyFilterSelected.competencyType?.id,
                    request.competencyFilterSelected.competencySet
                )

            /**
             * A null mapping is replaced by a response built from two empty lists, so graph code
             * gets empty data instead of null.
             */
            override fun mapResponse(from: BaseResponse<CompetencyGraphPlotListResponse>): CompetencyGraphPlotListResponse? =
                from.mapResponse(CompetencyGraphPlotListResponseType().type)
                    ?: CompetencyGraphPlotListResponse(arrayListOf(), arrayListOf())

        }.execute()
    }

    override fun callContentCompetencyList(
        contentId: Int,
        contentTypeCode: String
    ): Single<Response<NewCompetencyResponse>> {
        // The token's Type is resolved once per call, outside the flatMap lambda, and reused when
        // the Single emits.
        val type = NewCompetencyResponseType().type
        // flatMap passes the emitted response to mapSingleResponse, and the Single that call
        // returns becomes the result of this method.
        return service.callContentCompetencyList(
            contentId,
            contentTypeCode
        ).flatMap { it.mapSingleResponse(type) }
    }
}
