/*
 * Callbacks the presenter uses to hand the view a loaded exam and to ask it to style itself.
 */
package com.talsazo.hrd.ui.main.content.main.exam.detail.unenroll

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.exam.Exam

interface ExamUnEnrollView : BaseMvpView {
    fun setExamUnEnroll(mExam: Exam)
    fun setViewColor(mDataManager: DataManager)
    fun setBottomLayout()
}
