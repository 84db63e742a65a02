/*
 * Contract the presenter drives. It routes to the enrolled, un-enrolled, enrollment-form and
 * schedule-conflict screens, toggles two progress indicators, and exposes setup hooks.
 */
package com.talsazo.hrd.ui.main.content.main.learningpathschedule

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.equivalent.EquivalentResponse
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.schduleconflict.ContentConflictResponse
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency

interface LearningPathScheduleDetailView : BaseMvpView {

    fun startLearningPathScheduleEnrollFragment(learningPath: LearningPath, competencyList: ArrayList<NewCompetency>?, challengeDetailSummaryModel: ChallengeDetailSummaryModel?)
    /**
     * Only this variant receives equivalent data, which may be null.
     */
    fun startLearningPathScheduleUnEnrollFragment(learningPath: LearningPath, competencyList: ArrayList<NewCompetency>?, equivalent: EquivalentResponse?, challengeDetailSummaryModel: ChallengeDetailSummaryModel?)
    /**
     * formId may be 0 when the form carries no id.
     */
    fun startEnrollFormActivityRequire(learningPathId: Int, formId: Int)
    fun startScheduleConflictActivity(contentConflictResponse: ContentConflictResponse)
    fun showDialogProgress()
    fun hideDialogProgress()
    /**
     * Called when the conflict check returns no conflicts.
     */
    fun continueEnroll()
    fun setToolBar()
    fun setProgressDialog()
    fun setViewColor(mDataManager: DataManager)
}
