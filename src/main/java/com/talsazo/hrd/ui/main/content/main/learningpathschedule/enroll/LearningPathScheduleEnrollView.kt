/*
 * Contract for the enrolled page: the presenter sets up colours and the progress dialog, then
 * passes in the loaded LearningPath whose parts become tabs.
 */
package com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath

interface LearningPathScheduleEnrollView : BaseMvpView {

    fun setProgressDialog()

    fun setViewColor(mDataManager: DataManager)

    fun setLearningPathEnroll(mLearningPath: LearningPath)
}
