package com.talsazo.hrd.data.repository

import kotlinx.coroutines.flow.Flow

interface LearningRequestAddLearnerRepository {

    /**
     * Flow<*> leaves the element type unchecked, so collectors must cast items themselves.
     */
    suspend fun callLearnerList(
        requestFormTypeId: Int,
        page: Int?,
        searchKey: String?
    ): Flow<*>
}
