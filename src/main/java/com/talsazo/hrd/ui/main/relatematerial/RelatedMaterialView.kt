/*
 * Contract the presenter uses to drive the related-material screen: set up toolbar, progress
 * dialog and colours, show or hide progress, and pass in the loaded list and filter options.
 */
package com.talsazo.hrd.ui.main.relatematerial

import com.talsazo.core.model.filter.Filter
import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.category.SubCategory

interface RelatedMaterialView : BaseMvpView{

    fun setToolBar()

    fun setProgressDialog()

    /**
     * Colours are read from the given DataManager rather than fixed in the view.
     */
    fun setViewColor(mDataManager: DataManager)

    fun setLearningMaterialList(mBaseResponseList: BaseResponseList)

    fun showDialogProgress()

    fun hideDialogProgress()

    fun setFilterList(mFilterList: ArrayList<Filter>, mFilterCategoryList: ArrayList<SubCategory>)

}
