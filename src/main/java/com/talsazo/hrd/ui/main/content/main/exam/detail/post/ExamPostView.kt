package com.talsazo.hrd.ui.main.content.main.exam.detail.post

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.exam.ExamStart
import com.talsazo.hrd.data.model.response.success.exam.PassScoreStatus

/**
 * Each method takes the data it shows as arguments. startTest defaults isTypeTesting to false, so
 * a plain start can omit it.
 */
interface ExamPostView : BaseMvpView {

    /**
     * Set the content view of the given [exam] to the UI.
     */
    fun setExamPost(exam: Exam)

    /**
     * Set the bottom layout (buttons).
     */
    fun setBottomLayout()

    /**
     * Show transaction expired dialog.
     */
    fun showDialogTransactionExpired()

    /**
     * Set [DataManager] color into the UI view.
     */
    fun setViewColor(dataManager: DataManager)

    /**
     * Check the popup modal for the given [progress].
     */
    fun checkPopupModal(progress: Exam.Progress)

    /**
     * Start the test.
     */
    fun startTest(examStart: ExamStart, isTypeTesting: Boolean = false)

    /**
     * Set passcode status into UI.
     */
    fun setPasscodeStatus(passcodeStatus: Boolean)

    /**
     * Set passing score status into UI.
     */
    fun setPassScoreStatus(passScoreStatus: PassScoreStatus?, numberSubmit: Int, isActive: Boolean)

}
