package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager

/**
 * View contract for the flash-card preview screen and its card pages.
 */
interface LearningMaterialFlashCardPreviewView : BaseMvpView {
    fun setToolBar()
    fun setViewColor(mDataManager: DataManager)
    fun setAdapter()
}
