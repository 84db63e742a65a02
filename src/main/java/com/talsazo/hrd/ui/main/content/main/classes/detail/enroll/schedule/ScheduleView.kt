/*
 * Declares what the schedule screen must do: colour itself, set its toolbar, show a ScheduleList,
 * and lay out its enroll or check-in bottom bar.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.schedule

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.ScheduleList

interface ScheduleView : BaseMvpView {

    fun setToolBar()

    fun setViewColor(mDataManager: DataManager)

    fun setScheduleList(mScheduleList: ScheduleList)

    fun setEnrollBottomLayout()

    fun setCheckInBottomLayout()
}
