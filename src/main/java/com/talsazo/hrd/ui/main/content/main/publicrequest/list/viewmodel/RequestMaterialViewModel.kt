/*
 * Defines the contract for a request-list screen: callers trigger loads and step actions through
 * input, then observe the paged requests, content types, totals and update signals as LiveData.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.list.viewmodel

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest

abstract class RequestMaterialViewModel : BaseViewModel2() {
    /**
     * These are the commands the screen issues; their results arrive later on the LiveData fields
     * below, not as return values.
     */
    interface Input {
        fun callContentRequestContentTypeList()
        fun callStepAction(publicRequestId: Int, status: Int, message: String)
        fun fetchContentRequestKMS(filter: HashMap<String, Any>, searchKey: String? = null)
    }

    abstract val input: Input

    abstract val publicRequest: LiveData<PagingData<PublicRequest>>
    abstract val updateRequest: LiveData<Unit>
    abstract val contentList: LiveData<ArrayList<BaseContentType>>
    abstract val totalContent: LiveData<Int>
}
