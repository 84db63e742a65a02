/*
 * Declares the view side of an MVP contract for the library content screen. A presenter calls
 * these operations to show progress groups, progress lists, filters and content types, to toggle a
 * loading dialog, and to colour buttons. It extends BaseMvpView and holds only signatures, so the
 * implementing class fixes what each call does.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.content

import android.widget.ImageView
import android.widget.LinearLayout
import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.filter.Filter
import com.talsazo.core.view.ButtonCustom
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import com.talsazo.hrd.data.model.response.success.mylibrary.Progress
import com.talsazo.hrd.data.model.response.success.mylibrary.ProgressGroup

interface MyLibraryContentView : BaseMvpView {
    fun setOnClickBtnProgressGroup(type: String)
    fun setProgressGroup(mProgressGroup: ProgressGroup)
    fun setProgressDefault(mProgressGroup: ProgressGroup)
    fun setProgress(mBaseResponseList: BaseResponseList)
    fun showDialogProgress()
    fun hideDialogProgress()
    /**
     * Takes a group's container, icon and two text views so that all four parts of one group
     * button can be restyled together for the state given by isClicked.
     */
    fun setProgressGroupBtnColor(
        isClicked: Boolean,
        btnProgressGroup: LinearLayout,
        imgProgressGroup: ImageView,
        tvProgressGroup: TextViewCustom,
        tvProgressGroupCount: TextViewCustom
    )

    fun setProgressGroupDisable(
        btnProgressGroup: LinearLayout,
        imgProgressGroup: ImageView,
        tvProgressGroup: TextViewCustom,
        tvProgressGroupCount: TextViewCustom
    )

    /**
     * Receives the filter options and the category list in one call, so both can be populated
     * together.
     */
    fun setFilterExternalTraining(
        mFilterList: ArrayList<Filter>,
        mFilterCategoryList: ArrayList<SubCategory>
    )

    fun setViewColor(mDataManager: DataManager)
    fun setProgressFilterBtnColor(
        isClicked: Boolean,
        btnProgressFilter: ButtonCustom
    )

    fun setProgressDialog()
    fun setProgressFilterSuggestion()
    fun setTransactionContentTypeDetail(mBaseResponseList: BaseResponseList, isSuggestion: Boolean)
    fun setCallTransactionContentTypeDetail(type: String)
    fun setMaterialContentType(contentTypeList: List<BaseContentType>)
}
