/*
 * Defines the calls a presenter makes on the learning material list screen. These set up the
 * toolbar, apply colours from the DataManager, deliver a page of list results, supply filter and
 * category options, and pass the LearningContent used in tag mode.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.list

import com.talsazo.core.model.filter.Filter
import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import com.talsazo.hrd.data.model.response.success.learningcontent.LearningContent

interface LearningMaterialListView : BaseMvpView {

    fun setToolBar ()

    fun setViewColor(mDataManager: DataManager)

    fun setLearningMaterialList(mBaseResponseList: BaseResponseList)

    fun setFilterList(mFilterList : ArrayList<Filter>, mFilterCategoryList : ArrayList<SubCategory>)

    fun setLearningMaterialTabList(mLearningContent: LearningContent)
}
