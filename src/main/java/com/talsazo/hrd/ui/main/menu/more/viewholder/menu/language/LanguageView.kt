/*
 * Calls the language screen answers: texts, toolbar, colours, and applying the chosen language.
 */
package com.talsazo.hrd.ui.main.menu.more.viewholder.menu.language

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager

interface LanguageView : BaseMvpView {
    fun setDict()
    fun setToolBar()
    fun setViewColor(mDataManager: DataManager)
    fun onApplyLanguage()
}
