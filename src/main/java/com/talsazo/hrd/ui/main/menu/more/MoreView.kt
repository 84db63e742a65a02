/*
 * Callbacks the More menu presenter drives: toolbar, colours, login navigation and the filtered
 * informative list.
 */
package com.talsazo.hrd.ui.main.menu.more

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.home.Informative

interface MoreView : BaseMvpView {
    fun setToolBar()
    fun toast()
    fun setViewColor(dataManager: DataManager)
    fun startLoginActivity()
    fun startNewLoginActivity()
    fun setInformativeList(data: List<Informative>)
}
