package com.talsazo.hrd.ui.main.content.main.exam.testing.question

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager

/**
 * View contract for one exam question.
 */
interface QuestionView : BaseMvpView {
    fun setViewColor(mDataManager: DataManager)
}
