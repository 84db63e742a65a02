/*
 * When run, hides the progress dialog and then opens course detail through the presenter's view,
 * which may be null.
 */
package com.talsazo.hrd.ui.main.content.minor.form.enroll

import java.util.TimerTask

class FormCourseStatusTask(private val presenter: EnrollFormPresenter) : TimerTask() {
    override fun run() {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.startCourseDetailActivity()
    }
}
