/*
 * Declares one suspend call that takes a form type id, an optional page and an optional search
 * key, and returns a Flow of paged OmProfile data.
 */
package com.talsazo.hrd.data.repository

import androidx.paging.PagingData
import com.talsazo.commo.model.ui.OmProfile
import kotlinx.coroutines.flow.Flow

interface LearningRequestAddLearnerRepository {

    suspend fun callLearnerList(
        requestFormTypeId: Int,
        page: Int?,
        searchKey: String?
    ): Flow<PagingData<OmProfile>>
}
