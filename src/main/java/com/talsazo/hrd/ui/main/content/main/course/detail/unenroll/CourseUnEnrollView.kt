/*
 * Contract the unenrolled course screen implements so its presenter can hand over the loaded
 * course with optional reviews, related items and challenge summary, apply colors from the
 * DataManager and set up the bottom layout.
 */
package com.talsazo.hrd.ui.main.content.main.course.detail.unenroll

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.data.model.response.success.course.ReviewScore
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel

interface CourseUnEnrollView : BaseMvpView {
    /**
     * Course is required. The review, related and challenge arguments may be null and are passed
     * to CourseUnEnrollAdapter.setAdapter.
     */
    fun setCourseUnEnroll(
        course: Course,
        reviewScore: ReviewScore?,
        reviewMessageList: ArrayList<ReviewMessage>?,
        relatedItemList: ArrayList<Any>?,
        challengeDetailResponse: ChallengeDetailSummaryModel?
    )
    fun setViewColor(mDataManager: DataManager)
    fun setBottomLayout()
}
