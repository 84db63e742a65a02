/*
 * Declares the calls behind the competency overview: lookup lists for groups and types, a user's
 * proficiency-type filters, and the data for the comparison graph.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository

import com.talsazo.core.model.app.ItemListDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.CompetencyGraphPlotListResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.ProficiencyTypeFilterList
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.CompetencyGraphPlotListRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetencyResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.ProficiencyTypeListRequest
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface CompetencyOverViewRepository {
    suspend fun callAllCompetencyGroupList(): Flow<ArrayList<ItemListDetail>?>
    suspend fun callAllCompetencyTypeList(): Flow<ArrayList<ItemListDetail>?>
    suspend fun callAllUserProficiencyTypeList(request: ProficiencyTypeListRequest): Flow<ProficiencyTypeFilterList?>
    suspend fun callCompetencyCompareGraphItemList(request: CompetencyGraphPlotListRequest): Flow<CompetencyGraphPlotListResponse?>
    /**
     * Unlike the other members, this call uses RxJava: it is not suspend, and the Single emits the
     * whole retrofit Response instead of a flow of the mapped payload.
     */
    fun callContentCompetencyList(contentId: Int, contentTypeCode: String): Single<Response<NewCompetencyResponse>>
}
