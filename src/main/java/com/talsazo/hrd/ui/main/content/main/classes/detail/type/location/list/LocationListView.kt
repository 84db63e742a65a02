/*
 * Lists the setup calls that LocationListPresenter makes on its view, including coloring from a
 * DataManager.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.type.location.list

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager

interface LocationListView : BaseMvpView {

    fun setToolBar()
    fun setCheckInBottomLayout()
    fun setEnrollBottomLayout()
    fun setViewColor(mDataManager: DataManager)
}
