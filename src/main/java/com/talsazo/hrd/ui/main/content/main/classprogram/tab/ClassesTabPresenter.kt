/*
 * Holds an injected DataManager and passes it to the attached view for theming. setViewColor does
 * nothing while no view is attached.
 */
package com.talsazo.hrd.ui.main.content.main.classprogram.tab

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.di.ConfigPersistent

@ConfigPersistent
class ClassesTabPresenter(val mDataManager : DataManager) : BaseContract<ClassesTabView>() {

    override fun attachView(mvpView: ClassesTabView) {
        super.attachView(mvpView)
    }

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager = mDataManager)
    }
}
