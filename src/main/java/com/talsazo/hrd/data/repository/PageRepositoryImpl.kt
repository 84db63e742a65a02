/*
 * Implements PageRepository on top of PageService. callPage takes the Page type from
 * PageRepositoryImplCallPageType, then flatMaps the service's Single through mapSingleResponse
 * with that type, so callers get whatever that mapping emits.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.hrd.data.model.response.success.page.Page
import com.talsazo.hrd.data.remote.service.PageService

import io.reactivex.Single

import retrofit2.Response

class PageRepositoryImpl(private val mServices: PageService):PageRepository {
    override fun callPage(pageId: Int): Single<Response<Page>> {
        val type = PageRepositoryImplCallPageType().type
        return mServices.callPage(pageId).flatMap { it.mapSingleResponse(type) }
    }

}
