/*
 * Callbacks the super-admin presenter makes: it passes its DataManager and opens either login
 * screen.
 */
package com.talsazo.hrd.ui.main.menu.home

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager

interface SuperAdminView: BaseMvpView {
    fun setToolBar()
    fun setViewColor(mDataManager: DataManager)
    fun startLoginActivity()
    fun startNewLoginActivity()
}
