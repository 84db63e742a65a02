package com.talsazo.hrd.ui.main.content.main.learningmaterial.list

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager

/**
 * View contract for choosing the type of a new learning material.
 */
interface ChooseMaterialTypeView : BaseMvpView {
    fun setToolBar()
    fun setViewColor(mDataManager: DataManager)
}
