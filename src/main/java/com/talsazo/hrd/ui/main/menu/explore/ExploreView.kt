/*
 * Calls the explore screen answers: show the explore list with a status count, set its toolbar,
 * and colour itself from the DataManager.
 */
package com.talsazo.hrd.ui.main.menu.explore

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.explore.Explore

interface ExploreView : BaseMvpView {
    fun setExplore(exploreList: List<Explore>, countStatus: Int)
    fun setToolBar()
    fun setViewColor(dataManager: DataManager)
}
