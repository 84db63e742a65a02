/*
 * Declares the contract for a view model behind a learning-request approval detail screen. Each
 * command method starts a load or an action, and its result arrives later on a paired LiveData, so
 * the screen must observe the LiveData before or while calling the method.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.viewmodel

import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import androidx.lifecycle.LiveData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.ui.learningrequest.WaitingApprovalDetail

abstract class NewApprovalResultViewModel: BaseViewModel2() {
    abstract fun callApproverListDetail(
        publicRequestId: Int,
        progressStepId: Int,
        page_next: Int
    )

    /**
     * Filled by getPublicRequestDetail.
     */
    abstract val approvalDetail: LiveData<WaitingApprovalDetail>

    abstract fun updateStepAction(publicRequestId: Int, status: Int, message: String)
    /**
     * Both updateStepAction and cancelContentRequest emit here, so one observer serves both
     * actions.
     */
    abstract val updateStatusSuccess: LiveData<Unit>


    abstract fun getPublicRequestDetail(publicRequestId: Int)
    /**
     * Carries a readable failure text from updateStepAction.
     */
    abstract val detailError: LiveData<String>

    abstract val approverList: LiveData<BaseResponseList>

    abstract fun cancelContentRequest(publicRequestId: Int, status: Int, message: String)

    abstract fun callDocumentUGC(docId: Int)
    abstract val ugcFlow: LiveData<UgcMainResponse>

    abstract val publicId: LiveData<Int>

    /**
     * Feeds publicId.
     */
    abstract fun setPublicRequestId(publicRequestId: Int)
}
