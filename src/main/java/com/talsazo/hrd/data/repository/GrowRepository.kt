package com.talsazo.hrd.data.repository

import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetencyResponse
import io.reactivex.Single
import kotlinx.coroutines.flow.i_2
import retrofit2.Response

interface GrowRepository {
    fun callContentCompetencyList(contentId: Int, contentTypeCode: String): Single<Response<NewCompetencyResponse>>
    /**
     * This is a suspend call, unlike the Single-based call above, so it must be invoked from a
     * coroutine.
     */
    suspend fun fetchSuggestedContent(userId: Int, peopleCapId: Int): i_2
}
