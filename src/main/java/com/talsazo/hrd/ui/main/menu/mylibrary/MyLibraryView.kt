/*
 * Contract the library presenter drives: toolbar setup, colouring from `DataManager`, and delivery
 * of fetched content types with an update flag.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary

import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager

interface MyLibraryView : BaseMvpView {
    fun setToolBar()
    fun setViewColor(mDataManager: DataManager)
    fun setTransactionContentTypeList(mBaseContentTypeList: List<BaseContentType>, isFromUpdate: Boolean = false)
}
