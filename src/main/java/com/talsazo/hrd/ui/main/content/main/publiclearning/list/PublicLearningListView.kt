/*
 * Declares the screen callbacks that the list presenter drives: list data, filters, theming and
 * toolbar setup.
 */
package com.talsazo.hrd.ui.main.content.main.publiclearning.list

import com.talsazo.core.model.filter.Filter
import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.category.SubCategory

interface PublicLearningListView : BaseMvpView{
    /**
     * Receives the body of every successful load, whichever source the presenter requested.
     */
    fun setPublicLearningList(mBaseResponseList: BaseResponseList)
    fun setFilterList(mFilterList: ArrayList<Filter>, mFilterCategoryList: ArrayList<SubCategory>)
    fun setViewColor(mDataManager: DataManager)
    fun setToolBar()
}
