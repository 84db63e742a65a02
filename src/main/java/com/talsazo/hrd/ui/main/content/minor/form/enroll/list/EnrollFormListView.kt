/*
 * Screen callbacks the enrollment form presenter uses to deliver upload, delete and const-center
 * results, and to hand over the data needed for theming.
 */
package com.talsazo.hrd.ui.main.content.minor.form.enroll.list

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseUpload
import com.talsazo.hrd.data.model.response.filter.ConstCenterResponse

interface EnrollFormListView : BaseMvpView {

    fun setUploadSuccess(mUpload: BaseUpload)

    fun setUploadDelete()

    fun startLoginActivity()

    fun setViewColor(mDataManager: DataManager)

    /**
     * key is the value given to fetchConstCenter, passed back unchanged.
     */
    fun setDataConstCenter(
            constCenterResponse: ConstCenterResponse,
            key: String
    )

}
