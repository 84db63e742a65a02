/*
 * Loads content types from FilterService through an ApiCallTask and converts each BaseContentType
 * to an ItemListDetail with mapToItemDetail, keeping the service's order.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository

import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.mapToItemDetail
import com.talsazo.core.model.app.ItemListDetail
import com.talsazo.data.common.ApiCallTask
import com.talsazo.hrd.data.remote.service.FilterService
import kotlinx.coroutines.flow.Flow

class ContentTypeListRepositoryImpl(private val service: FilterService) :
    ContentTypeListRepository {

    override suspend fun callContentTypeList(): Flow<ArrayList<ItemListDetail>?> {
        return object : ApiCallTask<ArrayList<BaseContentType>, ArrayList<ItemListDetail>?>() {

            /**
             * This service returns the plain list rather than a BaseResponse wrapper, so no
             * TypeToken is involved.
             */
            override suspend fun callService(): ArrayList<BaseContentType> =
                service.getGrowFilterContentTypeList()

            /**
             * An empty service list maps to an empty result list.
             */
            override fun mapResponse(from: ArrayList<BaseContentType>): ArrayList<ItemListDetail> =
                from.map { baseContentType ->
                    baseContentType.mapToItemDetail()
                } as ArrayList<ItemListDetail>

        }.execute()
    }
}
