/*
 * Declares the callbacks NewFilterPresenter drives on the filter screen, in addition to those
 * inherited from BaseMvpView.
 */
package com.talsazo.hrd.ui.main.filter

import com.talsazo.core.model.filter.Filter
import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.category.SubCategory

interface NewFilterView : BaseMvpView {
    fun setToolBar()

    fun setDict()

    fun setViewColor(mDataManager: DataManager)

    fun onResetBtnClicked()

    fun onApplyBtnClicked()
    /**
     * Receives the built filter groups and, separately, the category list.
     */
    fun setFilterList(mFilterList: ArrayList<Filter>, mFilterCategoryList: ArrayList<SubCategory>)
}
