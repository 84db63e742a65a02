/*
 * Presenter for the subcategory filter screen that passes each request straight on to the attached
 * view, handing over its DataManager for colouring; every call does nothing while mvpView is null.
 */
package com.talsazo.hrd.ui.main.filter.subcategory

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.di.ConfigPersistent

@ConfigPersistent
class FilterSubcategoryPresenter(val mDataManager: DataManager) :
    BaseContract<FilterSubcategoryView>() {

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    fun setDict() {
        mvpView?.setDict()
    }

    fun setOnClickApplyBtn() {
        mvpView?.onApplyBtnClicked()
    }

    fun setOnClickResetBtn() {
        mvpView?.onResetBtnClicked()
    }
}
