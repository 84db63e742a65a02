package com.talsazo.hrd.ui.main.content.minor.prerequisite

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.dependency.Dependency

/**
 * View contract for the prerequisites a learner must finish before enrolling.
 */
interface PrerequisiteView : BaseMvpView {
    fun setToolBar()
    fun setDict()
    fun setViewColor(dataManager: DataManager)
    fun setDependencyList(dependencyList: ArrayList<Dependency>)
}
