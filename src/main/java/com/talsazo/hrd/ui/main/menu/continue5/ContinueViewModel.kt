/*
 * Declares the state a continue-learning screen observes: content types, paged items, a total
 * count and whether a filter is active. It also declares the Input commands that refresh that
 * state. filter holds the request the list was last fetched with.
 */
package com.talsazo.hrd.ui.main.menu.continue5

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.data.model.request.ContinueFilterRequest
import com.talsazo.hrd.data.model.response.home5.ContentType
import com.talsazo.hrd.data.model.response.home5.ContinueResult

abstract class ContinueViewModel : BaseViewModel2(){

    var isFromHome : Boolean = false
    abstract val contentType : LiveData<List<ContentType>>
    abstract val continueItem : LiveData<PagingData<ContinueResult>>

    abstract val totalItem : LiveData<Int>
    abstract var filter : ContinueFilterRequest
    abstract val isFilter : LiveData<Boolean>

    abstract val input : Input
    interface Input{
        fun fetchContinueLearningContentType()
        fun fetchContinueLearningList(page: Int?, request: ContinueFilterRequest)
        fun fetchTotalContent()
        fun clearFilter()
    }


}
