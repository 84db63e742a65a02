/*
 * Lists the calls a presenter makes on the approval-flow screen: setup of colours, texts, toolbar
 * and progress dialog, the request's detail, the account list of one progress step passed with
 * that step's id, and a refresh.
 */
package com.talsazo.hrd.ui.main.content.minor.approveflow

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest

/**
 * View contract for a content request's approval flow and its approvers.
 */
interface ApproveFlowView : BaseMvpView {
    fun setViewColor(mDataManager: DataManager)
    fun setDict()
    fun setToolBar()
    fun setProgressDialog()
    fun showDialogProgress()
    fun hideDialogProgress()
    fun setContentRequestDetail(mPublicRequest: PublicRequest)
    fun setDataProgressStepAccountDetail(mBaseResponseList: BaseResponseList, progressStepId: Int)
    fun setRefreshView()
}
