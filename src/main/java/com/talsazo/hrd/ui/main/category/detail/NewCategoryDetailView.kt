/*
 * Callbacks that fill a category detail screen: the category's content response, its main
 * subcategories, the category itself, the toolbar, and the colors read from DataManager.
 */
package com.talsazo.hrd.ui.main.category.detail

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.category.Category
import com.talsazo.hrd.data.model.response.success.category.SubCategory

interface NewCategoryDetailView : BaseMvpView {
    fun setCategoryContent(baseResponseList: BaseResponseList)
    fun setMainSubcategoryList(mainSubcategoryList: ArrayList<SubCategory>)
    fun setCategoryDetail(category: Category)
    fun setToolBar()
    fun setViewColor(dataManager: DataManager)
}
