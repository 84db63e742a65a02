/*
 * Contract that the instructor detail screen implements: toolbar and color setup, plus one call
 * that receives the profile together with its content-type list.
 */
package com.talsazo.hrd.ui.main.instructor.detail

import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.instructor.InstructorProfile

interface InstructorDetailView: BaseMvpView {

    fun setToolBar()

    fun setViewColor(mDataManager: DataManager)

    fun setInstructorDetail(
        mInstructorProfile: InstructorProfile,
        mBaseContentTypeList: List<BaseContentType>
    )

}
