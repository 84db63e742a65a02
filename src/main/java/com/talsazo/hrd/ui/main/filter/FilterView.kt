/*
 * Callbacks the filter presenter drives: screen setup, delivery of filter groups together with
 * category options, and apply and reset handling.
 */
package com.talsazo.hrd.ui.main.filter

import com.talsazo.core.model.filter.Filter
import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import java.util.ArrayList

interface FilterView : BaseMvpView {
    fun setViewColor(mDataManager: DataManager)
    fun setToolBar()
    fun setDict()

    fun setFilterList(
        mFilterList: ArrayList<Filter>,
        mFilterCategoryList: ArrayList<SubCategory>
    )

    fun onResetBtnClicked()
    fun onApplyBtnClicked()
}
