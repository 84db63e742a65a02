/*
 * MVP view contract through which the presenter hands over the content provider summary list as
 * one BaseResponseList.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.contentprovidersummary

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.model.response.base.BaseResponseList

interface ContentProviderSummaryListView : BaseMvpView {
    fun setContentProviderList(baseResponseList: BaseResponseList)
}
