/*
 * Calls the learning program list screen answers: show a page of programs, set its toolbar, and
 * colour itself from the DataManager.
 */
package com.talsazo.hrd.ui.main.learningprogram.list

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList

interface LearningProgramListView : BaseMvpView {
    fun setLearningProgramList(mBaseResponseList: BaseResponseList)
    fun setToolBar()
    fun setViewColor(mDataManager: DataManager)
}
