/*
 * Declares what the check-in screen must do: colour itself from a DataManager, set its toolbar and
 * bottom layout, and show check-in progress.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.checkin

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.CheckInPath

interface CheckInView : BaseMvpView {

    fun setViewColor(mDataManager: DataManager)

    fun setToolBar()

    fun setCheckInBottomLayout()

    fun setCheckInProgress(mCheckInPath: CheckInPath)
}
