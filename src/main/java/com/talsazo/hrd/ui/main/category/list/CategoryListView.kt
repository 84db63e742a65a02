/*
 * Callbacks that fill the category list screen: the list response, the toolbar, and the colors
 * read from DataManager.
 */
package com.talsazo.hrd.ui.main.category.list

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList

interface CategoryListView : BaseMvpView {
    fun setCategoryList(baseResponseList: BaseResponseList)
    fun setToolBar()
    fun setViewColor(dataManager: DataManager)
}
