/*
 * Defines the calls a presenter makes on the exam pre-start screen: apply colors, fill in the exam
 * and challenge summary, add the bottom layout, show the expiry dialog, report passcode and
 * pass-score status, check for a popup from progress, and start the test.
 */
package com.talsazo.hrd.ui.main.content.main.exam.detail.pre

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.exam.ExamStart
import com.talsazo.hrd.data.model.response.success.exam.PassScoreStatus
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel

interface ExamPreView : BaseMvpView {
    fun setViewColor(dataManager: DataManager)
    fun showDialogTransactionExpired()
    fun setExamPre(exam: Exam?, challengeDetail: ChallengeDetailSummaryModel?)
    fun setBottomLayout()
    /**
     * isTypeTesting defaults to false, so callers may leave it out.
     */
    fun startTest(examStart: ExamStart, isTypeTesting: Boolean = false)
    fun setPasscodeStatus(
        passcodeStatus: Boolean
    )
    fun setPassScoreStatus(
        passScoreStatus: PassScoreStatus?
    )
    fun checkPopupModal(
        progress: Exam.Progress
    )
}
