/*
 * Declares the callbacks the presenter uses to fill the approval result screen: the request
 * detail, the data needed to open its form, and the account detail of an approval step.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.publicrequest.Location
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest

/**
 * View contract for the result of a public request: its detail, its form and its approval steps.
 */
interface ApprovalResultView : BaseMvpView {
    fun setToolBar()
    fun setViewColor(mDataManager: DataManager)
    fun setProgressDialog()
    fun showDialogProgress()
    fun hideDialogProgress()
    fun setRefreshView()
    fun setContentRequestDetail(mPublicRequest: PublicRequest)
    /**
     * Carries the same values that RequestFormActivity.startActivity takes.
     */
    fun setDataForm(
        contentRequestId: Int,
        requestFormId: Int,
        requestSectionId: Int,
        mLocationDomestic: ArrayList<Location>,
        mLocationOverseas: ArrayList<Location>
    )
    fun setDataProgressStepAccountDetail(mBaseResponseList: BaseResponseList, progressStepId: Int)
}
