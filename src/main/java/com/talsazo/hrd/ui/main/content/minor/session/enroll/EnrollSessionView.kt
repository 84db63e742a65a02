/*
 * Callbacks for the reservation screen. They set up theming, dictionary and toolbar, deliver the
 * date list with a minimum selection count, report a reserve error or success, open the
 * schedule-conflict screen with its response, and set up, show or hide the progress dialog.
 */
package com.talsazo.hrd.ui.main.content.minor.session.enroll

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.error.EnrollSessionErrorResponse
import com.talsazo.hrd.data.model.response.success.classes.Curriculum
import com.talsazo.hrd.data.model.response.success.schduleconflict.ContentConflictResponse

/**
 * View contract for choosing the sessions of a class to reserve.
 */
interface EnrollSessionView : BaseMvpView {
    fun setViewColor(mDataManager: DataManager)
    fun setDict()
    fun setToolBar()
    fun setClassesReserveList(mSessionList: MutableList<Curriculum.DateList>, minSessionSelect: Int)
    fun setReserveError(mSessionErrorResponse: EnrollSessionErrorResponse)
    fun continueEnroll()
    fun startScheduleConflictActivity(contentConflictResponse: ContentConflictResponse)
    fun setProgressDialog()
    fun showDialogProgress()
    fun hideDialogProgress()
    fun setReserveSuccess()
}
