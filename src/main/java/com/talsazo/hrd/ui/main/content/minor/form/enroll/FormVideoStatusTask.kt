/*
 * On timer expiry, calls hideDialogProgress and then startLeaningMaterialActivty, doing nothing
 * when the presenter's mvpView is null.
 */
package com.talsazo.hrd.ui.main.content.minor.form.enroll

import java.util.TimerTask

class FormVideoStatusTask(private val presenter: EnrollFormPresenter) : TimerTask() {
    override fun run() {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.startLeaningMaterialActivty()
    }
}
