/*
 * These are the callbacks the presenter drives on the profile screen: setup hooks, plus the
 * content type list with its gamification point, which is 0 when no point was loaded.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.profile

import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager

interface MyLibraryProfileView : BaseMvpView {

    fun openCamera()

    fun setDict()

    fun setToolBar()

    fun setProfile()

    fun setTransactionContentTypeList(mBaseContentTypeList: List<BaseContentType>,gamificationPoint:Int)

    fun setViewColor(mDataManager: DataManager)
}
