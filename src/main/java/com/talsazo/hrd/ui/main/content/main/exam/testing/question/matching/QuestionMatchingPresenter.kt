package com.talsazo.hrd.ui.main.content.main.exam.testing.question.matching

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.di.ConfigPersistent

/**
 * The question comes with the fragment's arguments and its answers go to the testing screen, so
 * nothing is requested here.
 */
@ConfigPersistent
class QuestionMatchingPresenter(
        val mDataManager: DataManager) : BaseContract<QuestionMatchingView>() {

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }
}
