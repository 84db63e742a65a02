package com.talsazo.hrd.ui.main.content.minor.review

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.course.Course

/**
 * View contract for the reviews of a course, with its enroll and start-learning bottom bars.
 */
interface ReviewView : BaseMvpView {
    fun setViewColor(mDataManager: DataManager)
    fun setToolBar()
    fun setEnrollBottomLayout()
    fun setStartLearningBottomLayout()
    fun setReviewsList(mCourse: Course, mBaseResponseList: BaseResponseList)
    fun startLoginActivity()
}
