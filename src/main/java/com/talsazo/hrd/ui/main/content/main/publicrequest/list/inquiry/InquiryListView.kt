/*
 * Callbacks the inquiry list presenter drives: progress display, filter and list data, location
 * form data and step action results. It also has setup hooks that the presenter forwards
 * unchanged.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.list.inquiry

import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.publicrequest.Location
import com.talsazo.hrd.data.model.response.success.publicrequest.Status

interface InquiryListView : BaseMvpView{
    fun showDialogProgress()
    fun hideDialogProgress()
    fun setFilterList(filterContentList: ArrayList<BaseContentType>)
    fun setInquiryList(mBaseResponseList: BaseResponseList, mStatus: Status)
    fun setKMSList(mBaseResponseList: BaseResponseList)
    /**
     * Receives both location lists together with the three ids the presenter was given for the
     * form.
     */
    fun setDataForm(
            contentRequestId: Int,
            requestFormId: Int,
            requestSectionId: Int,
            mLocationDomestic: ArrayList<Location>,
            mLocationOverseas: ArrayList<Location>
    )
    fun setApproveRejectSuccess()

    fun setDict()
    fun setProgressDialog()

    fun setSwipeRefresh()
}
