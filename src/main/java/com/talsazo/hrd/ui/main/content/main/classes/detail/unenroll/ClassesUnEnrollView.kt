/*
 * Callbacks that the unenroll class detail presenter drives; showLoading, hideLoading and the
 * error callbacks come from BaseMvpView.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.unenroll

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.classes.Curriculum
import com.talsazo.hrd.data.model.response.success.classes.ScheduleList

interface ClassesUnEnrollView : BaseMvpView {

    fun setBottomLayout()

    fun setViewColor(mDataManager: DataManager)

    /**
     * Receives all three stages' results together; scheduleList and relatedItemList may be null.
     */
    fun setClassesUnEnroll(classes: Classes, sessionList: List<Curriculum.DateList>, scheduleList: ScheduleList?, isShowQrcode: Boolean, relatedItemList: ArrayList<Any>?)

}
