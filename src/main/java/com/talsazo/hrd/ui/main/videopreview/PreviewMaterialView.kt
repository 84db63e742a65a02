/*
 * Lists what the material preview screen does: colour itself from a DataManager, and set its
 * toolbar.
 */
package com.talsazo.hrd.ui.main.videopreview

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager

interface PreviewMaterialView : BaseMvpView {
    fun setViewColor(mDataManager: DataManager)
    fun setToolBar()
}
