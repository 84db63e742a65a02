/*
 * Declares one suspend call that returns MyActivityRequest results as a paged Flow of
 * EnrollChatModel items.
 */
package com.talsazo.commo.repository

import androidx.paging.PagingData
import com.talsazo.core.model.request.transaction.MyActivityRequest
import com.talsazo.core.model.ui.EnrollChatModel

import kotlinx.coroutines.flow.Flow

interface TransactionRepository {

  suspend fun fetchMyActivity(
    request: MyActivityRequest,
  ): Flow<PagingData<EnrollChatModel>>
}
