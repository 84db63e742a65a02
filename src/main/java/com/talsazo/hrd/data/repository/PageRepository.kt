/*
 * Contract for fetching one page by integer id as a single Retrofit response.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.page.Page

import io.reactivex.Single

import retrofit2.Response

interface PageRepository {
    fun callPage(pageId:Int): Single<Response<Page>>
}
