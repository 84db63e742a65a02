package com.talsazo.hrd.ui.main.content.main.classprogram.tab

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager

/**
 * The callback contract the tab presenter uses to hand its DataManager to the view.
 */
interface ClassesTabView : BaseMvpView {
    fun setViewColor(mDataManager: DataManager)
}
