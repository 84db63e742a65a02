/*
 * Defines the MVP view contract a presenter drives for an activity detail screen. It covers
 * progress dialog setup and toggling, toolbar and colour setup from a DataManager, and navigation
 * to the enroll, unenroll, enrolled and required enroll-form screens. The enroll and unenroll
 * calls take the Activity model with a nullable challenge summary, competency list and, for
 * unenroll, equivalent data.
 */
package com.talsazo.hrd.ui.main.content.main.activity

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.equivalent.EquivalentResponse
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency

interface ActivityDetailView: BaseMvpView {
    fun setProgressDialog()
    fun showDialogProgress()
    fun hideDialogProgress()
    fun startActivityEnrollFragment(mActivity: Activity, challengeDetail: ChallengeDetailSummaryModel?, competencyList: ArrayList<NewCompetency>?)
    fun startActivityUnEnrollFragment(mActivity: Activity, challengeDetail: ChallengeDetailSummaryModel?, competencyList: ArrayList<NewCompetency>?, equivalent: EquivalentResponse?)
    /**
     * Unlike the other navigation calls, this one receives only the activity and form ids, not the
     * model.
     */
    fun startEnrollFormActivityRequire(activityId: Int, formId: Int)
    fun startEnrolled(activities: Activity)
    fun setToolBar()
    fun setViewColor(mDataManager: DataManager)
}
