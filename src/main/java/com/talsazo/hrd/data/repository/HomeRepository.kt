package com.talsazo.hrd.data.repository

import androidx.paging.PagingData
import com.talsazo.hrd.data.model.response.success.home.HomeResponse
import com.talsazo.hrd.data.model.response.success.home.Informative
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * The older endpoints return Rx Singles of raw Retrofit responses, while the fetch methods are
 * suspend functions returning Paging flows.
 */
interface HomeRepository {
    fun callHome(): Single<Response<List<HomeResponse>>>
    fun callNewHome(): Single<Response<List<HomeResponse>>>
    fun callHomeInformative(): Single<Response<List<Informative>>>
    fun callHomeInformativeDetail(informativeId: Int): Single<Response<Informative>>

    /**
     * The section code may be null and is passed through as given.
     */
    suspend fun fetchContentFilter(
        sectionCode: String?
    ): Flow<PagingData<ContentFilterModel>>

    suspend fun fetchBanner(): Flow<PagingData<BannerModel>>
    suspend fun fetchHighlight(): Flow<PagingData<HighlightModel>>
    suspend fun fetchPlaylist(): Flow<PagingData<PlaylistModel>>
    suspend fun fetchLearningProgram(): Flow<PagingData<LearningProgramModel>>
    suspend fun fetchNewsUpdatePin(): Flow<PagingData<NewsUpdateModel>>
    suspend fun fetchNews(): Flow<PagingData<NewsUpdateModel>>
    suspend fun fetchMenu(): Flow<PagingData<HomeMenuModel>>

    suspend fun fetchCategory(): Flow<PagingData<CategorySelectModel>>
    suspend fun fetchInstructor(): Flow<PagingData<InstructorModel>>
    /**
     * This is the only fetch that emits a plain model rather than paged data.
     */
    suspend fun fetchHomeConfig(): Flow<HomepageConfigModel>
    suspend fun fetchContentProvider(): Flow<PagingData<ContentProviderModel>>
}
