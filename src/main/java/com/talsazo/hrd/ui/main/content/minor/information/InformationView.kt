/*
 * Declares what a content information presenter drives: one bottom bar per content kind and state
 * (enroll, start learning, check-in), the review list, the toolbar and colours taken from the
 * DataManager.
 */
package com.talsazo.hrd.ui.main.content.minor.information

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.data.model.response.success.course.ReviewScore

/**
 * View contract for a content's information page, its reviews and its bottom bars.
 */
interface InformationView : BaseMvpView {
    fun setActivityEnrollBottomLayout()
    fun setActivityStartLearningBottomLayout()
    fun setCheckInBottomLayout()
    fun setCourseStartLearningBottomLayout()
    fun setLearningPathStartLearningBottomLayout()
    /**
     * The course is always given; the score and the message list may be null.
     */
    fun setReviewsList(mCourse: Course, mReviewScore: ReviewScore?, mReviewMessageList: ArrayList<ReviewMessage>?)
    fun setToolBar()
    fun setViewColor(mDataManager: DataManager)
}
