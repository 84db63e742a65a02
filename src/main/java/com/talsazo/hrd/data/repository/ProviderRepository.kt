/*
 * Declares the data calls for content providers. Each returns a Single of a Retrofit Response, and
 * the list queries are paged by a page index.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.highlight.Highlight
import com.talsazo.hrd.data.model.response.success.home.HomeResponse
import com.talsazo.hrd.data.model.response.success.provider.ContentProvider
import com.talsazo.hrd.data.model.response.success.provider.ContentProviderAbout
import io.reactivex.Single
import retrofit2.Response

interface ProviderRepository {
    /**
     * Takes the content type as a plain String and yields the generic BaseResponseList instead of
     * a typed model.
     */
    fun callContentProviderContentType(providerId: Int, contentType: String, page_index: Int): Single<Response<BaseResponseList>>
    fun callContentProviderContentTypeList(providerId: Int): Single<Response<List<BaseContentType>>>
    fun callContentProviderDetail(providerId: Int): Single<Response<ContentProvider>>
    fun callContentProviderAbout(providerId: Int): Single<Response<ContentProviderAbout>>
    /**
     * This is the only call that takes no provider id, and the only one with an explicit page size
     * and a filter map.
     */
    fun callContentProviderList(page_index: Int, page_size: Int, filter: HashMap<String, Any>): Single<Response<BaseResponseList>>
    fun callContentProviderHighlight(providerId: Int): Single<Response<List<Highlight>>>
    fun callContentProviderInstructor(providerId: Int, page_index: Int): Single<Response<BaseResponseList>>
    fun callContentProviderHome(providerId: Int): Single<Response<List<HomeResponse>>>
}
