/*
 * Declares what the tab screen must do: apply colours and set its toolbar.
 */
package com.talsazo.hrd.ui.main.content.main.coniclex

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager

interface TalsazoXTabView : BaseMvpView {

    fun setViewColor(mDataManager: DataManager)

    fun setToolBar()
}
