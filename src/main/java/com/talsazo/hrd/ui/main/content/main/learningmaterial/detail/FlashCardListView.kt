package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager

/**
 * View contract for the list of cards in a flash card.
 */
interface FlashCardListView : BaseMvpView {
    fun setToolBar()
    fun setViewColor(mDataManager: DataManager)
}
