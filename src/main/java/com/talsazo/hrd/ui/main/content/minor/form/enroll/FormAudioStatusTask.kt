/*
 * When run, calls hideDialogProgress and then startLeaningMaterialActivty on the presenter's view,
 * doing nothing if mvpView is null.
 */
package com.talsazo.hrd.ui.main.content.minor.form.enroll

import java.util.TimerTask

class FormAudioStatusTask(private val presenter: EnrollFormPresenter) : TimerTask() {
    override fun run() {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.startLeaningMaterialActivty()
    }
}
