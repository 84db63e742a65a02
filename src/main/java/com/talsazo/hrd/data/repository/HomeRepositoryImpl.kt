/*
 * Supplies the home screen's data, either straight from HomeService or, for several sections, from
 * JSON kept in SharedPrefsHelper. The call* methods return RxJava Singles that parse each Retrofit
 * reply with mapSingleResponse. Each fetch* method builds a one-off ApiCallTask, whose callService
 * obtains the raw reply and whose mapResponse turns it into a model, and then runs it with
 * execute. Categories, content providers, instructors, learning programs, news, playlists and each
 * content-filter section pair a timestamp key with a JSON key: callService serves the stored JSON
 * when isTenMinutesUpdate returns false for the stored time, and otherwise calls the server and
 * sets a flag so that mapResponse saves the result and a new time. Every mapResponse except the
 * content filter's returns an empty list or a placeholder object when getBody yields null.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.mapper.getBody
import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.data.common.ApiCallTask
import com.talsazo.hrd.data.SharedPrefsHelper
import com.talsazo.hrd.data.model.response.home5.FilterUpdate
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
import com.talsazo.hrd.data.model.response.success.home.HomeResponse
import com.talsazo.hrd.data.model.response.success.home.Informative
import com.talsazo.hrd.data.model.response.success.newsupdate.NewsUpdateList
import com.talsazo.hrd.data.remote.service.HomeService
import com.talsazo.hrd.util.DateTimeUtils.isTenMinutesUpdate
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import retrofit2.Response

/**
 * Holds no mutable state of its own. Each fetch* call creates a new ApiCallTask, so every
 * fetchedFromNetwork flag belongs to one call and is never shared between calls running at the
 * same time.
 */
class HomeRepositoryImpl(
    private val mServices: HomeService,
    private val mSharedPrefsHelper: SharedPrefsHelper
) : HomeRepository {
    override fun callHome(): Single<Response<List<HomeResponse>>> {
        // The anonymous TypeToken subclass keeps the full generic type List<HomeResponse> at
        // runtime, which a plain class literal would lose to erasure. mapSingleResponse uses it to
        // parse the body.
        val type = object : TypeToken<List<HomeResponse>>() {}.type
        return mServices.callHome().flatMap { it.mapSingleResponse(type) }
    }

    override fun callHomeInformative(): Single<Response<List<Informative>>> {
        val type = object : TypeToken<List<Informative>>() {}.type

        val lastUpdateTimeMillis = mSharedPrefsHelper["latest-update-informative", "0"]
        // The time is read and the branch chosen when callHomeInformative runs, not when the
        // Single is subscribed. A Single built earlier and subscribed later keeps the choice made
        // at build time.
        return if (isTenMinutesUpdate(lastUpdateTimeMillis)) {
            mServices.callHomeInformative().flatMap { it.mapSingleResponse(type) }
        } else {
            // The stored JSON is parsed eagerly, before Single.just is built, and wrapped in a
            // successful Response. A Gson parse exception is therefore thrown from
            // callHomeInformative itself instead of being emitted through the Single. This class
            // reads the informative cache and its time but never writes either one.
            Single.just(
                Response.success(
                    Gson().fromJson<List<Informative>>(
                        mSharedPrefsHelper["latest-update-home-informative-cache", ""],
                        object : TypeToken<List<Informative>>() {}.type
                    )
                )
            )
        }
    }

    /**
     * No cache here: every call reaches HomeService, and the body is parsed as a single
     * Informative rather than a list.
     */
    override fun callHomeInformativeDetail(informativeId: Int): Single<Response<Informative>> {
        val type = object : TypeToken<Informative>() {}.type
        return mServices.callHomeInformativeDetail(informativeId).flatMap { it.mapSingleResponse(type) }
    }

    /**
     * Same mapping as callHome, against the callNewHome endpoint. Neither method reads or writes
     * any cached JSON.
     */
    override fun callNewHome(): Single<Response<List<HomeResponse>>> {
        val type = object : TypeToken<List<HomeResponse>>() {}.type
        return mServices.callNewHome().flatMap { it.mapSingleResponse(type) }
    }

    /**
     * execute drives the task. What it returns or throws when the service call fails is defined by
     * ApiCallTask, not here.
     */
    override suspend fun fetchBanner() = object : ApiCallTask<BaseResponse<HomeBanner>, HomeBanner>() {

        override suspend fun callService(): BaseResponse<HomeBanner> {
            return mServices.fetchBanner()
        }

        override fun mapResponse(from: BaseResponse<HomeBanner>): HomeBanner {
            val type = object : TypeToken<HomeBanner>() {}.type
            // When getBody yields null, the method returns a HomeBanner built from empty strings,
            // an empty FilterUpdate and 0, so callers never receive null. fetchBanner keeps no
            // cache, so this fallback is not stored.
            return getBody(type, from) ?: HomeBanner("", "", "", "", FilterUpdate("", "", ""), 0, "")
        }
    }.execute()

    override suspend fun fetchCategory() = object : ApiCallTask<BaseResponse<List<HomeCategory>>, List<HomeCategory>>() {

        // This flag is set only in the network branch of callService and read in mapResponse. The
        // scheme therefore assumes callService runs before mapResponse on this same task object.
        // On the cache path the flag stays false and nothing is written.
        private var fetchedFromNetwork = false
        override suspend fun callService(): BaseResponse<List<HomeCategory>> {
            val lastUpdateTimeMillis = mSharedPrefsHelper[
                "latest-update-category",
               "0"
            ]
            // callService serves the cache only while the timestamp is fresh, and mapResponse
            // rewrites it only for a list fetched here from the server. So data that came from the
            // cache is never written back or re-stamped.
            if (!isTenMinutesUpdate(lastUpdateTimeMillis)) {
                val jsonCache = mSharedPrefsHelper[
                    "latest-update-home-category-cache",""
                ]
                // The type is nullable because the stored text might not give a list. If getBody
                // then yields null for this data, mapResponse returns an empty list.
                val categoryListCache: List<HomeCategory>? = Gson().fromJson(
                    jsonCache,
                    object :TypeToken<List<HomeCategory>>(){}.type
                )
                // Wraps the cached list in a BaseResponse with status 200, so mapResponse handles
                // it the same way as a server reply. Apart from the flag, the message is the only
                // sign of where the data came from.
                return BaseResponse(
                    statusCode = 200,
                    data = categoryListCache,
                    message = "from cache"
                )
            }
            fetchedFromNetwork = true
            return mServices.fetchCategory()
        }

        override fun mapResponse(from: BaseResponse<List<HomeCategory>>): List<HomeCategory> {
            val type = object : TypeToken<List<HomeCategory>>() {}.type
            // Example: the server answers, but getBody yields null. categoryList is then empty,
            // and because the flag is set, "[]" is stored and the time is stamped again. Later
            // calls that find the stamp fresh serve that empty list from the cache.
            val categoryList: List<HomeCategory> = getBody(type, from) ?: emptyList()
            if (fetchedFromNetwork) {
                val jsonCache = Gson().toJson(categoryList)
                mSharedPrefsHelper.put("latest-update-home-category-cache", jsonCache)
                mSharedPrefsHelper.put(
                    "latest-update-category",
                    System.currentTimeMillis().toString()
                )
            }
            return categoryList
        }
    }.execute()

    /**
     * Keeps one cache per sectionCode. The JSON is stored under the sectionCode itself and the
     * time under "latest-update-filter-" followed by the code. For sectionCode "news" the keys are
     * "news" and "latest-update-filter-news".
     */
    override suspend fun fetchContentFilter(sectionCode: String) =
        object : ApiCallTask<List<HomeAllFeed>, List<HomeAllFeed>>() {

            private var fetchedFromNetwork = false
            override suspend fun callService(): List<HomeAllFeed> {
                val lastUpdateTimeMillis = mSharedPrefsHelper[
                    "latest-update-filter-$sectionCode",
                    "0"
                ]
                if (!isTenMinutesUpdate(lastUpdateTimeMillis)) {
                    val jsonCache = mSharedPrefsHelper[
                        sectionCode,""
                    ]
                    val categoryListCache: List<HomeAllFeed> = Gson().fromJson(
                        jsonCache,
                        object :TypeToken<List<HomeAllFeed>>(){}.type
                    )
                    // Unlike the other cached sections, this returns the cached list directly with
                    // no BaseResponse wrapper, because the raw type and the mapped type of this
                    // task are both List<HomeAllFeed>.
                    return categoryListCache
                }
                fetchedFromNetwork = true
                return mServices.fetchContentFilter(sectionCode)
            }

            override fun mapResponse(from: List<HomeAllFeed>): List<HomeAllFeed> {
                // Same rule as the other cached sections: write only a list fetched from the
                // server, JSON first and then the time.
                if (fetchedFromNetwork) {
                    val jsonCache = Gson().toJson(from)
                    mSharedPrefsHelper.put(sectionCode, jsonCache)
                    mSharedPrefsHelper.put(
                        "latest-update-filter-$sectionCode",
                        System.currentTimeMillis().toString()
                    )
                }
                // Returns the list exactly as it arrived. There is no empty-list fallback here,
                // unlike the sections built on BaseResponse.
                return from
            }
        }.execute()

    /**
     * Same cache scheme as fetchCategory. The time is kept under "latest-update-content-provider"
     * and the JSON under "latest-update-home-content-provider-cache".
     */
    override suspend fun fetchContentProvider() = object : ApiCallTask<BaseResponse<List<HomeContentProvider>>, List<HomeContentProvider>>() {
        private var fetchedFromNetwork = false
        override suspend fun callService(): BaseResponse<List<HomeContentProvider>> {
            val lastUpdateTimeMillis = mSharedPrefsHelper[
                "latest-update-content-provider",
                "0"
            ]
            if (!isTenMinutesUpdate(lastUpdateTimeMillis)) {
                val jsonCache = mSharedPrefsHelper[
                    "latest-update-home-content-provider-cache",""
                ]
                val contentProviderListCache: List<HomeContentProvider>? = Gson().fromJson(
                    jsonCache,
                    object :TypeToken<List<HomeContentProvider>>(){}.type
                )
                // Cached data, possibly null, is labelled status 200. mapResponse does not write
                // it back, because the flag is still false on this path.
                return BaseResponse(
                    statusCode = 200,
                    data = contentProviderListCache,
                    message = "from cache"
                )
            }
            fetchedFromNetwork = true
            return mServices.fetchContentProvider()
        }

        override fun mapResponse(from: BaseResponse<List<HomeContentProvider>>): List<HomeContentProvider> {
            val type = object : TypeToken<List<HomeContentProvider>>() {}.type
            val contentProviderList: List<HomeContentProvider> = getBody(type, from) ?: emptyList()
            if (fetchedFromNetwork) {
                val jsonCache = Gson().toJson(contentProviderList)
                mSharedPrefsHelper.put("latest-update-home-content-provider-cache", jsonCache)
                mSharedPrefsHelper.put(
                    "latest-update-content-provider",
                    System.currentTimeMillis().toString()
                )
            }
            return contentProviderList
        }
    }.execute()
    /**
     * Highlights are not cached: each call reaches the server, and only the empty-list fallback in
     * mapResponse keeps callers from a null body.
     */
    override suspend fun fetchHighlight() =
        object : ApiCallTask<BaseResponse<List<HomeHighlight>>, List<HomeHighlight>>() {

            override suspend fun callService(): BaseResponse<List<HomeHighlight>> {
                return mServices.fetchHighlight()
            }

            override fun mapResponse(from: BaseResponse<List<HomeHighlight>>): List<HomeHighlight> {
                val type = object : TypeToken<List<HomeHighlight>>() {}.type
                return getBody(type, from) ?: emptyList()
            }
        }.execute()

    /**
     * Home config is fetched uncached every time. mapResponse returns an empty list when getBody
     * yields null.
     */
    override suspend fun fetchHomeConfig() = object : ApiCallTask<BaseResponse<List<HomeConfigItem>>, List<HomeConfigItem>>() {

        override suspend fun callService(): BaseResponse<List<HomeConfigItem>> {
            return mServices.fetchHomeConfig()
        }

        override fun mapResponse(from: BaseResponse<List<HomeConfigItem>>): List<HomeConfigItem> {
            val type = object : TypeToken<List<HomeConfigItem>>() {}.type
            return getBody(type, from) ?: emptyList()
        }
    }.execute()

    /**
     * Instructors follow the fetchCategory scheme. The time is kept under
     * "latest-update-instructor" and the JSON under "latest-update-home-instructor-cache".
     */
    override suspend fun fetchInstructor() = object : ApiCallTask<BaseResponse<List<HomeInstructor>>, List<HomeInstructor>>() {

        private var fetchedFromNetwork = false
        override suspend fun callService(): BaseResponse<List<HomeInstructor>> {
            val lastUpdateTimeMillis = mSharedPrefsHelper[
                "latest-update-instructor",
                "0"
            ]
            if (!isTenMinutesUpdate(lastUpdateTimeMillis)) {
                val jsonCache = mSharedPrefsHelper[
                    "latest-update-home-instructor-cache",""
                ]
                val instructorListCache: List<HomeInstructor>? = Gson().fromJson(
                    jsonCache,
                    object :TypeToken<List<HomeInstructor>>(){}.type
                )
                return BaseResponse(
                    statusCode = 200,
                    data = instructorListCache,
                    message = "from cache"
                )
            }
            fetchedFromNetwork = true
            return mServices.fetchInstructor()
        }

        override fun mapResponse(from: BaseResponse<List<HomeInstructor>>): List<HomeInstructor> {
            val type = object : TypeToken<List<HomeInstructor>>() {}.type
            // A null body becomes an empty list before caching. A network reply without usable
            // data is still stored as "[]" with a new time.
            val instructorList: List<HomeInstructor> = getBody(type, from) ?: emptyList()
            if (fetchedFromNetwork) {
                val jsonCache = Gson().toJson(instructorList)
                mSharedPrefsHelper.put("latest-update-home-instructor-cache", jsonCache)
                mSharedPrefsHelper.put(
                    "latest-update-instructor",
                    System.currentTimeMillis().toString()
                )
            }
            return instructorList
        }
    }.execute()

    /**
     * Learning programs use the same scheme. The time is kept under
     * "latest-update-learning-program" and the JSON under
     * "latest-update-home-learning-program-cache".
     */
    override suspend fun fetchLearningProgram() = object : ApiCallTask<BaseResponse<List<HomeLearningProgram>>, List<HomeLearningProgram>>() {

        private var fetchedFromNetwork = false
        override suspend fun callService(): BaseResponse<List<HomeLearningProgram>> {
            val lastUpdateTimeMillis = mSharedPrefsHelper[
                "latest-update-learning-program",
                "0"
            ]
            if (!isTenMinutesUpdate(lastUpdateTimeMillis)) {
                val jsonCache = mSharedPrefsHelper[
                    "latest-update-home-learning-program-cache",""
                ]
                val learningProgramListCache: List<HomeLearningProgram>? = Gson().fromJson(
                    jsonCache,
                    object :TypeToken<List<HomeLearningProgram>>(){}.type
                )
                return BaseResponse(
                    statusCode = 200,
                    data = learningProgramListCache,
                    message = "from cache"
                )
            }
            // Reached only when the stored time is due. The flag marks this reply to be saved by
            // mapResponse.
            fetchedFromNetwork = true
            return mServices.fetchLearningProgram()
        }

        override fun mapResponse(from: BaseResponse<List<HomeLearningProgram>>): List<HomeLearningProgram> {
            val type = object : TypeToken<List<HomeLearningProgram>>() {}.type
            val learningProgramList: List<HomeLearningProgram> = getBody(type, from) ?: emptyList()
            if (fetchedFromNetwork) {
                val jsonCache = Gson().toJson(learningProgramList)
                mSharedPrefsHelper.put("latest-update-home-learning-program-cache", jsonCache)
                mSharedPrefsHelper.put(
                    "latest-update-learning-program",
                    System.currentTimeMillis().toString()
                )
            }
            return learningProgramList
        }
    }.execute()

    /**
     * Menu navigation is not cached and falls back to an empty list when getBody yields null.
     */
    override suspend fun fetchMenu() = object : ApiCallTask<BaseResponse<List<HomeMenuNavigation>>, List<HomeMenuNavigation>>() {

        override suspend fun callService(): BaseResponse<List<HomeMenuNavigation>> {
            return mServices.fetchMenu()
        }

        override fun mapResponse(from: BaseResponse<List<HomeMenuNavigation>>): List<HomeMenuNavigation> {
            val type = object : TypeToken<List<HomeMenuNavigation>>() {}.type
            return getBody(type, from) ?: emptyList()
        }
    }.execute()

    /**
     * News is a single HomeNews object, not a list. Its JSON is cached under
     * "latest-update-home-news-update-cache" and its time under "latest-update-news-update".
     */
    override suspend fun fetchNews() =
        object : ApiCallTask<BaseResponse<HomeNews>, HomeNews>() {

            private var fetchedFromNetwork = false
            override suspend fun callService(): BaseResponse<HomeNews> {
                val lastUpdateTimeMillis = mSharedPrefsHelper[
                    "latest-update-news-update",
                    "0"
                ]
                if (!isTenMinutesUpdate(lastUpdateTimeMillis)) {
                    val jsonCache = mSharedPrefsHelper[
                        "latest-update-home-news-update-cache",""
                    ]
                    val newsCache: HomeNews? = Gson().fromJson(
                        jsonCache,
                        object :TypeToken<HomeNews>(){}.type
                    )
                    // Data read from the cache is wrapped as status 200. If it is null,
                    // mapResponse replaces it with the placeholder but does not save it, because
                    // the flag is false on this path.
                    return BaseResponse(
                        statusCode = 200,
                        data = newsCache,
                        message = "from cache"
                    )
                }
                fetchedFromNetwork = true
                return mServices.fetchNews()
            }

            override fun mapResponse(from: BaseResponse<HomeNews>): HomeNews {
                val type = object : TypeToken<HomeNews>() {}.type
                // Placeholder with empty strings and empty lists. It is cached like a real reply
                // when the server was called.
                val news: HomeNews = getBody(type, from) ?: HomeNews(
                    "", "", "", "", FilterUpdate("", "", ""), emptyList(), emptyList()
                )
                if (fetchedFromNetwork) {
                    val jsonCache = Gson().toJson(news)
                    mSharedPrefsHelper.put("latest-update-home-news-update-cache", jsonCache)
                    mSharedPrefsHelper.put(
                        "latest-update-news-update",
                        System.currentTimeMillis().toString()
                    )
                }
                return news
            }
        }.execute()

    /**
     * Pinned news is never cached, so every call reaches the server.
     */
    override suspend fun fetchNewsUpdatePin() = object : ApiCallTask<BaseResponse<NewsUpdateList>, NewsUpdateList>() {

        override suspend fun callService(): BaseResponse<NewsUpdateList> {
            return mServices.fetchNewsUpdatePin()
        }

        override fun mapResponse(from: BaseResponse<NewsUpdateList>): NewsUpdateList {
            val type = object : TypeToken<NewsUpdateList>() {}.type
            // A null body becomes a NewsUpdateList built with its default constructor.
            return getBody(type, from) ?: NewsUpdateList()
        }
    }.execute()

    /**
     * The time for playlists is kept under "latest-update-filter-playlist", which has the same
     * "latest-update-filter-" prefix that fetchContentFilter joins to sectionCode. The JSON is
     * kept under "latest-update-home-playlist-cache".
     */
    override suspend fun fetchPlaylist() =
            object : ApiCallTask<BaseResponse<List<HomePlaylist>>, List<HomePlaylist>>() {

                private var fetchedFromNetwork = false
                override suspend fun callService(): BaseResponse<List<HomePlaylist>> {
                    val lastUpdateTimeMillis = mSharedPrefsHelper[
                        "latest-update-filter-playlist",
                        "0"
                    ]
                    // Stored JSON is served only when isTenMinutesUpdate returns false. Otherwise
                    // control falls through to the network call below.
                    if (!isTenMinutesUpdate(lastUpdateTimeMillis)) {
                        val jsonCache = mSharedPrefsHelper[
                            "latest-update-home-playlist-cache",""
                        ]
                        val playlistListCache: List<HomePlaylist>? = Gson().fromJson(
                            jsonCache,
                            object :TypeToken<List<HomePlaylist>>(){}.type
                        )
                        return BaseResponse(
                            statusCode = 200,
                            data = playlistListCache,
                            message = "from cache"
                        )
                    }

                    fetchedFromNetwork = true
                    return mServices.fetchPlaylist()
                }

                override fun mapResponse(from: BaseResponse<List<HomePlaylist>>): List<HomePlaylist> {
                    val type = object : TypeToken<List<HomePlaylist>>() {}.type
                    val playlistList: List<HomePlaylist> = getBody(type, from) ?: emptyList()
                    if (fetchedFromNetwork) {
                        // The list saved here is the mapped one, so a null body is saved as "[]".
                        // It is then served until the stamp next falls due.
                        val jsonCache = Gson().toJson(playlistList)
                        mSharedPrefsHelper.put("latest-update-home-playlist-cache", jsonCache)
                        mSharedPrefsHelper.put(
                            "latest-update-filter-playlist",
                            System.currentTimeMillis().toString()
                        )
                    }
                    return playlistList
                }
            }.execute()
}
