/*
 * Declares the callbacks a course detail screen exposes. They cover theme and toolbar setup,
 * progress dialogs, messenger and identification photo steps, and moving to enroll, unenroll,
 * enrolled or enrollment form screens. Two more show enrollment and unpublished-course errors.
 */
package com.talsazo.hrd.ui.main.content.main.course.detail

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.criteria.Criteria
import com.talsazo.hrd.data.model.response.success.equivalent.EquivalentResponse
import com.talsazo.hrd.data.model.response.success.identification.Checkpoint
import com.talsazo.hrd.data.model.response.success.messenger.Messenger
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import java.util.ArrayList

interface CourseDetailView : BaseMvpView {
    fun setViewColor(mDataManager: DataManager)
    fun setToolBar()

    fun setProgressDialog()
    fun setMessengerRoom(mMessenger: Messenger)
    fun setIdentificationPhoto(checkpoint: Checkpoint)
    fun setErrorEnrollSkillLane(detail: String)
    fun registerIdentification()

    fun showDialogProgress()
    fun hideDialogProgress()

    /**
     * criteria and competencyList may be null. Only the unenroll variant below also takes an
     * equivalent response.
     */
    fun startCourseEnrollFragment(mCourse: Course, criteria: Criteria?, competencyList: ArrayList<NewCompetency>?)
    fun startCourseUnEnrollFragment(
        mCourse: Course,
        criteria: Criteria?,
        competencyList: ArrayList<NewCompetency>?,
        equivalent: EquivalentResponse?
    )
    fun startEnrolled(course: Course)

    /**
     * Both form variants take the same courseId and formId pair, so the difference lies only in
     * which method the caller picks.
     */
    fun startEnrollFormActivityRequire(courseId: Int, formId: Int)
    fun startEnrollFormActivityNotRequire(courseId: Int, formId: Int)

    fun showErrorUnPublish(detail: String)
}
