/*
 * Callbacks the learning-path list screen implements on top of BaseMvpView. The presenter drives
 * the toolbar, view colouring and list rendering through them, and delivers every fetched page as
 * a BaseResponseList.
 */
package com.talsazo.hrd.ui.main.content.main.learningpath.list

import com.talsazo.core.model.filter.Filter
import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.category.SubCategory

interface LearningPathListView : BaseMvpView {

    fun setToolBar()

    fun setViewColor(mDataManager: DataManager)

    fun setFilterList(mFilterList: ArrayList<Filter>, mFilterCategoryList: ArrayList<SubCategory>)

    fun setLearningPathList(mBaseResponseList: BaseResponseList)
}
