/*
 * Declares what an exam detail screen must provide. It shows and hides a progress dialog, sets up
 * its toolbar, progress dialog and colours, and reports an exam that is not published. It also
 * opens one of several fragments, each given the exam plus optional challenge summary and
 * competency data.
 */
package com.talsazo.hrd.ui.main.content.main.exam.detail

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.equivalent.EquivalentResponse
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency

interface ExamDetailView : BaseMvpView {

    fun showDialogProgress()

    fun hideDialogProgress()

    fun setToolBar()

    fun setProgressDialog()

    fun setViewColor(mDataManager: DataManager)

    fun showErrorUnPublish(detail: String)

    fun startExamPostFragment(
        mExam: Exam,
        challengeDetailSummaryModel: ChallengeDetailSummaryModel?,
        competencyList: ArrayList<NewCompetency>?
    )

    fun startEnrolled(exam: Exam)

    fun startExamPreFragment(
        mExam: Exam,
        challengeDetailSummaryModel: ChallengeDetailSummaryModel?,
        competencyList: ArrayList<NewCompetency>?
    )

    /**
     * Unlike the pre and post variants, this variant also receives an optional equivalence
     * response alongside the exam data.
     */
    fun startExamUnEnrollFragment(
        mExam: Exam,
        challengeDetailSummaryModel: ChallengeDetailSummaryModel?,
        competencyList: ArrayList<NewCompetency>?,
        equivalent: EquivalentResponse?
    )
}
