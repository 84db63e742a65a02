/*
 * Declares what a learning-request list screen observes: an editable search keyword, the paged
 * results for it and a total count, plus updateKeyword for changing the keyword.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.list.learningrequest

import androidx.paging.PagingData

import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

abstract class LearningRequestListViewModel: BaseViewModel2() {
    abstract val keyword: MutableStateFlow<String>
    abstract val items: Flow<PagingData<PublicRequest>>
    abstract val itemsCount: Flow<Int>

    abstract fun updateKeyword(newKeyword: String)
}
