/*
 * Forwards colour and toolbar requests to the attached view, handing it this presenter's
 * DataManager for colouring; each call is skipped while mvpView is null, so calls made before
 * attachView or after detaching do nothing.
 */
package com.talsazo.hrd.ui.main.content.main.learningpath.tab

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.di.ConfigPersistent

@ConfigPersistent
class LearningPathTabPresenter(val mDataManager: DataManager) : BaseContract<LearningPathTabView>() {

    override fun attachView(mvpView: LearningPathTabView) {
        super.attachView(mvpView)
    }

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }
}
