package com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.list.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.core.base.BaseViewModel2

/**
 * Declares the contract only; a subclass supplies each LiveData and performs each call.
 */
abstract class WaitingForApprovalViewModel : BaseViewModel2() {

    /**
     * Star-projected types mean observers must cast each emitted value before using it.
     */
    abstract val waitingApprovalInquiryList: LiveData<*>
    abstract val totalContent: LiveData<*>
    abstract val contentList: LiveData<*>
    abstract val reloadList:LiveData<*>
    abstract val detailError: LiveData<*>

    abstract fun callWaitingApprovalInquiryList(
        page: Int?,
        searchKey: String?,
        filter: HashMap<String, Any>
    )

    abstract fun callContentRequestContentTypeList()

    abstract fun callStepAction(requestId: Int, status: Int, message: String)
}
