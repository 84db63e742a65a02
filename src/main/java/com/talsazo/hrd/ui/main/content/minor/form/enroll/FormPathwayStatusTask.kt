/*
 * When run, closes the progress dialog and then calls startLearningPathway on the presenter's
 * view; a null view skips both.
 */
package com.talsazo.hrd.ui.main.content.minor.form.enroll

import java.util.TimerTask

class FormPathwayStatusTask(private val presenter: EnrollFormPresenter) : TimerTask() {
    override fun run() {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.startLearningPathway()
    }
}
