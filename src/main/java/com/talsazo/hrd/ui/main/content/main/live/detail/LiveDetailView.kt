/*
 * Callbacks the presenter calls on the main thread: a loaded live with its enroll state and
 * competencies, either the conflict screen or continued enrollment, and confirmation that
 * enrollment succeeded.
 */
package com.talsazo.hrd.ui.main.content.main.live.detail

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.live.Live
import com.talsazo.hrd.data.model.response.success.schduleconflict.ContentConflictResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.util.EnrollType

interface LiveDetailView : BaseMvpView {
	fun setViewColor(mDataManager: DataManager)
	fun onCallLiveDetailSuccess(live: Live, enrollType: EnrollType, competencyList: ArrayList<NewCompetency>)
	fun startScheduleConflictActivity(contentConflictResponse: ContentConflictResponse)
	fun continueEnroll()
	fun onEnrollSuccess()
}
