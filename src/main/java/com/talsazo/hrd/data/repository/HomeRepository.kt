/*
 * Declares the home screen data operations: the home payloads, informative items and their
 * details, and separate fetches for each home section, from banner and highlights through menu,
 * categories, instructors, config and content providers.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.home5.HomeAllFeed
import com.talsazo.hrd.data.model.response.home5.HomeBanner
import com.talsazo.hrd.data.model.response.home5.HomeCategory
import com.talsazo.hrd.data.model.response.home5.HomeConfigItem
import com.talsazo.hrd.data.model.response.home5.HomeContentProvider
import com.talsazo.hrd.data.model.response.home5.HomeHighlight
import com.talsazo.hrd.data.model.response.home5.HomeInstructor
import com.talsazo.hrd.data.model.response.home5.HomeLearningProgram
import com.talsazo.hrd.data.model.response.home5.HomeMenuNavigation
import com.talsazo.hrd.data.model.response.home5.HomeNews
import com.talsazo.hrd.data.model.response.home5.HomePlaylist
import com.talsazo.hrd.data.model.response.success.newsupdate.NewsUpdateList
import com.talsazo.hrd.data.model.response.success.home.HomeResponse
import com.talsazo.hrd.data.model.response.success.home.Informative
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * The older endpoints return Rx Singles of raw Retrofit responses, while the fetch methods are
 * suspend functions returning flows.
 */
interface HomeRepository {
    fun callHome(): Single<Response<List<HomeResponse>>>
    /**
     * Returns the same type as callHome, so both can be handled by the same callers.
     */
    fun callNewHome(): Single<Response<List<HomeResponse>>>
    fun callHomeInformative(): Single<Response<List<Informative>>>
    /**
     * Looks up a single Informative by its id, where callHomeInformative returns the whole list.
     */
    fun callHomeInformativeDetail(informativeId: Int): Single<Response<Informative>>

    /**
     * This is the only flow fetch that takes an argument: a section code that selects which
     * HomeAllFeed items are returned.
     */
    suspend fun fetchContentFilter(
        sectionCode: String
    ): Flow<List<HomeAllFeed>>

    /**
     * Banner, pinned news update and news each emit one object rather than a list.
     */
    suspend fun fetchBanner(): Flow<HomeBanner>
    suspend fun fetchHighlight(): Flow<List<HomeHighlight>>
    suspend fun fetchPlaylist(): Flow<List<HomePlaylist>>
    suspend fun fetchLearningProgram(): Flow<List<HomeLearningProgram>>
    suspend fun fetchNewsUpdatePin(): Flow<NewsUpdateList>
    suspend fun fetchNews(): Flow<HomeNews>
    suspend fun fetchMenu(): Flow<List<HomeMenuNavigation>>

    suspend fun fetchCategory(): Flow<List<HomeCategory>>
    suspend fun fetchInstructor(): Flow<List<HomeInstructor>>
    suspend fun fetchHomeConfig(): Flow<List<HomeConfigItem>>
    suspend fun fetchContentProvider(): Flow<List<HomeContentProvider>>
}
