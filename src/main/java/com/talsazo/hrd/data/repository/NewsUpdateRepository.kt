/*
 * Declares the news-update calls as RxJava Singles, each emitting a Retrofit Response: one item by
 * id, a list page, and the pinned list.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.newsupdate.NewsUpdate
import io.reactivex.Single
import retrofit2.Response

interface NewsUpdateRepository {

    fun callNewsUpdateDetail(newsUpdateId: Int): Single<Response<NewsUpdate>>

    fun callNewsUpdateList(page_index: Int): Single<Response<BaseResponseList>>

    fun callNewsUpdatePin(): Single<Response<BaseResponseList>>

}
