package com.talsazo.hrd.ui.main.content.main.exam.testing.question

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.di.ConfigPersistent

/**
 * The question comes with the fragment's arguments and its answers go to the testing screen, so
 * nothing is requested here.
 */
@ConfigPersistent
class QuestionPresenter(
        val mDataManager: DataManager) : BaseContract<QuestionView>() {

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }
}
