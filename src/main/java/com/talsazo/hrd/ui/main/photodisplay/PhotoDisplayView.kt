/*
 * Lists what the photo display screen does for PhotoDisplayPresenter: go back, and set its
 * colours.
 */
package com.talsazo.hrd.ui.main.photodisplay

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager

interface PhotoDisplayView : BaseMvpView {
    fun previousActivity()
    fun setViewColor(mDataManager: DataManager)
}
