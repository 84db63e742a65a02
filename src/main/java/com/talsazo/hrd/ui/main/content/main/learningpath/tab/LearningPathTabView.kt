/*
 * Contract the learning path tab screen fulfils: colouring from a DataManager and toolbar setup.
 */
package com.talsazo.hrd.ui.main.content.main.learningpath.tab

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager

interface LearningPathTabView : BaseMvpView {

    fun setViewColor(mDataManager: DataManager)

    fun setToolBar()
}
