/*
 * Declares two reads for growth content: a one-shot competency list for a content item and a paged
 * stream of suggested content.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetencyResponse
import io.reactivex.Single
import androidx.paging.PagingData
import com.talsazo.core.model.ui.suggested.SuggestedModel
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface GrowRepository {
    fun callContentCompetencyList(contentId: Int, contentTypeCode: String): Single<Response<NewCompetencyResponse>>
    /**
     * Being suspend and returning a Flow of PagingData, this must be called from a coroutine and
     * then collected to receive pages.
     */
    suspend fun fetchSuggestedContent(userId: Int, peopleCapId: Int): Flow<PagingData<SuggestedModel>>
}
