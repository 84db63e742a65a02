/*
 * Declares an abstract view-model contract whose request methods return nothing, so callers read
 * results from the exposed LiveData streams rather than from return values.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.list.viewmodel

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.model.ui.learningrequest.WaitingApprovalContentModel
import com.talsazo.hrd.util.livedataevent.Event
import com.talsazo.core.base.BaseViewModel2

abstract class WaitingForApprovalViewModel : BaseViewModel2() {

    abstract val waitingApprovalInquiryList: LiveData<PagingData<WaitingApprovalContentModel>>
    abstract val totalContent: LiveData<Int>
    abstract val contentList: LiveData<ArrayList<BaseContentType>>
    /**
     * The Unit payload carries no data; each emission is the reload signal itself.
     */
    abstract val reloadList:LiveData<Event<Unit>>
    abstract val detailError: LiveData<String>

    /**
     * Page and search key may be null, but a filter map must always be passed, even when empty.
     */
    abstract fun callWaitingApprovalInquiryList(
        page: Int?,
        searchKey: String?,
        filter: HashMap<String, Any>
    )

    abstract fun callContentRequestContentTypeList()

    abstract fun callStepAction(requestId: Int, status: Int, message: String)
}
