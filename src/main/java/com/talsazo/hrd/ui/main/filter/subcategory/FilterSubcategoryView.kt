/*
 * Calls the subcategory filter screen answers so its presenter can colour it, set its toolbar and
 * texts, and react to reset and apply.
 */
package com.talsazo.hrd.ui.main.filter.subcategory

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager

interface FilterSubcategoryView : BaseMvpView {
    fun setViewColor(mDataManager: DataManager)
    fun setToolBar()
    fun setDict()
    fun onResetBtnClicked()
    fun onApplyBtnClicked()
}
