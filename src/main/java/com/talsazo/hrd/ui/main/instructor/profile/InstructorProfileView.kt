/*
 * Calls the instructor profile screen answers: texts, profile data, toolbar, colours, and a way to
 * open the login screen.
 */
package com.talsazo.hrd.ui.main.instructor.profile

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.instructor.InstructorProfile

interface InstructorProfileView : BaseMvpView {
    fun setDict()
    fun setInstructorProfile(mInstructorProfile: InstructorProfile)
    fun setToolBar()
    fun setViewColor(mDataManager: DataManager)
    fun startLoginActivity()
}
