/*
 * Drives the photo display screen: it gives the view its colours from the DataManager and, on the
 * exit button, leaves the return to the previous activity to the view.
 */
package com.talsazo.hrd.ui.main.photodisplay

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.di.ConfigPersistent

@ConfigPersistent
class PhotoDisplayPresenter(val mDataManager: DataManager) : BaseContract<PhotoDisplayView>() {

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

    fun onExitButtonClicked() {
        mvpView?.previousActivity()
    }
}
