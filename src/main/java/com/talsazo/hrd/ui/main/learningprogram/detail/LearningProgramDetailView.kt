/*
 * Declares what the learning program detail screen must do: tint itself from the data manager, set
 * its toolbar, and show the program and its content-type list.
 */
package com.talsazo.hrd.ui.main.learningprogram.detail

import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningprogram.LearningProgram

interface LearningProgramDetailView : BaseMvpView {
    fun setViewColor(mDataManager: DataManager)
    fun setToolBar()
    fun setLearningProgramDetail(mLearningProgram: LearningProgram)
    fun setLearningProgramContentTypeList(mBaseContentTypeList: List<BaseContentType>)
}
