/*
 * Gives the material preview screen its colours by handing its own DataManager to the attached
 * view; while mvpView is null, the call does nothing.
 */
package com.talsazo.hrd.ui.main.videopreview

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.di.ConfigPersistent

@ConfigPersistent
class PreviewMaterialPresenter(val mDataManager: DataManager) : BaseContract<PreviewMaterialView>() {

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }
}
