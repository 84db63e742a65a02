package com.talsazo.hrd.ui.main.content.main.exam.testing.question.matching

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager

/**
 * View contract for one matching question of an exam.
 */
interface QuestionMatchingView : BaseMvpView {
    fun setViewColor(mDataManager: DataManager)
}
