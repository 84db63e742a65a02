/*
 * Declares one call that loads content types as a flow of ItemListDetail lists.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository

import com.talsazo.core.model.app.ItemListDetail
import kotlinx.coroutines.flow.Flow

interface ContentTypeListRepository {
    suspend fun callContentTypeList(): Flow<ArrayList<ItemListDetail>?>
}
