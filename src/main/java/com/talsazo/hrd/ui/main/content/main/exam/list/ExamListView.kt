/*
 * Lists what ExamListPresenter drives on its screen: toolbar and colour setup, delivery of an exam
 * page, and a filter list paired with sub-categories.
 */
package com.talsazo.hrd.ui.main.content.main.exam.list

import com.talsazo.core.model.filter.Filter
import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.category.SubCategory

interface ExamListView : BaseMvpView {

    fun setToolBar()

    fun setViewColor(mDataManager: DataManager)

    fun setExamList(mBaseResponseList: BaseResponseList)

    fun setFilterList(
        mFilterList: ArrayList<Filter>,
        mFilterCategoryList: ArrayList<SubCategory>
    )
}
