/*
 * Implements the news-update calls by taking each Single from NewsUpdateService and flat-mapping
 * its Response through mapSingleResponse. It supplies the expected body type as a Gson TypeToken,
 * so callers receive the mapped Single in place of the raw service result.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.newsupdate.NewsUpdate
import com.talsazo.hrd.data.remote.service.NewsUpdateService
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import retrofit2.Response

class NewsUpdateRepositoryImpl(private val mServices: NewsUpdateService): NewsUpdateRepository {

    override fun callNewsUpdateDetail(newsUpdateId: Int): Single<Response<NewsUpdate>> {
        // An anonymous TypeToken subclass keeps the full type at runtime, and that type is what
        // mapSingleResponse is given for this call.
        val type = object : TypeToken<NewsUpdate>() {}.type
        return mServices.callNewsUpdateDetail(
            newsUpdateId = newsUpdateId,
        ).flatMap {
            mapSingleResponse(it, type)
        }
    }

    override fun callNewsUpdateList(page_index: Int): Single<Response<BaseResponseList>> {
        val type = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callNewsUpdateList(
            page_index = page_index
        ).flatMap {
            mapSingleResponse(it, type)
        }
    }

    override fun callNewsUpdatePin(): Single<Response<BaseResponseList>> {
        val type = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callNewsUpdatePin(
        ).flatMap {
            mapSingleResponse(it, type)
        }
    }

}
