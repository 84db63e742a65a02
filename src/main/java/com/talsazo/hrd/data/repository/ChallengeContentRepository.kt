/*
 * Declares access to challenge content: paged detail items as a Flow of PagingData, a one-shot
 * summary as an RxJava Single that takes a CSRF token, and a dashboard variant of the detail that
 * adds an account id and a flag.
 */
package com.talsazo.hrd.data.repository

import androidx.paging.PagingData
import com.talsazo.hrd.data.model.response.success.play.ChallengeDetailSummaryResponse
import com.talsazo.hrd.ui.main.play.detail.ChallengeDetailPagerAdapter
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface ChallengeContentRepository {

    suspend fun getChallengeDetail(contentTypeCode: String, contentId: Int): Flow<PagingData<ChallengeDetailPagerAdapter.ItemView>>

    fun getSummaryChallenge(csrfToken: String, contentTypeCode: String, contentId: Int): Single<Response<ChallengeDetailSummaryResponse>>

    suspend fun getDashboardChallengeDetail(contentTypeCode: String, contentId: Int, accountId: Int, isFromDashboard: Boolean) : Flow<PagingData<ChallengeDetailPagerAdapter.ItemView>>
}
