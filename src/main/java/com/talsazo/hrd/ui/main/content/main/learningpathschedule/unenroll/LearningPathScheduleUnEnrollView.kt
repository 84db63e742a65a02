/*
 * Callbacks the un-enroll presenter drives: screen setup, dialog progress for refresh loads, and
 * delivery of the loaded path with its sections and flattened schedule list.
 */
package com.talsazo.hrd.ui.main.content.main.learningpathschedule.unenroll

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.SchedulePath

interface LearningPathScheduleUnEnrollView : BaseMvpView{
    fun setBottomLayout()
    fun setProgressDialog()
    fun setViewColor(mDataManager: DataManager)
    fun showDialogProgress()
    fun hideDialogProgress()
    /**
     * schedulePathList holds section headers, each followed by its slots, with completion flags
     * and icons already set.
     */
    fun setLearningPathEnroll(mLearningPath: LearningPath, mSection : ArrayList<Material>, schedulePathList: ArrayList<SchedulePath>)
}
