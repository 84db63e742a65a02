package com.talsazo.hrd.ui.main.content.main.learningmaterial.list

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager

/**
 * View contract for the list of the user's own materials.
 */
interface MyMaterialListView : BaseMvpView {
    fun setToolBar()
    fun setViewColor(mDataManager: DataManager)
}
