/*
 * Declares what the class list screen must do: set its toolbar, apply colours and show a fetched
 * page.
 */
package com.talsazo.hrd.ui.main.content.main.classes.list.classes

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList

interface ClassesListView : BaseMvpView {

    fun setToolBar()

    fun setViewColor(mDataManager: DataManager)

    fun setClassesList(mBaseResponseList: BaseResponseList)
}
