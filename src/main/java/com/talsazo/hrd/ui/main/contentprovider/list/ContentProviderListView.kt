/*
 * View calls for the content provider list: theming from the data manager, the toolbar, and the
 * received list response.
 */
package com.talsazo.hrd.ui.main.contentprovider.list

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList

interface ContentProviderListView : BaseMvpView {
    fun setViewColor(mDataManager: DataManager)
    fun setContentProviderList(mBaseResponseList: BaseResponseList)
    fun setToolBar()
}
