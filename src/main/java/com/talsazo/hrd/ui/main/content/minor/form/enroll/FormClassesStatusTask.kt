/*
 * On timer expiry, closes the progress dialog and then starts classes detail; each call is skipped
 * if mvpView is null.
 */
package com.talsazo.hrd.ui.main.content.minor.form.enroll

import java.util.TimerTask

class FormClassesStatusTask(private val presenter: EnrollFormPresenter) : TimerTask() {
    override fun run() {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.startClassesDetailActivity()
    }
}
