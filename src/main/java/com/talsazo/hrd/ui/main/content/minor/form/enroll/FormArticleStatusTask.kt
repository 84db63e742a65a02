/*
 * When the timer fires, hides the presenter's progress dialog and then calls
 * startLeaningMaterialActivty; both calls are skipped while mvpView is null.
 */
package com.talsazo.hrd.ui.main.content.minor.form.enroll

import java.util.TimerTask

class FormArticleStatusTask(private val presenter: EnrollFormPresenter) : TimerTask() {
    override fun run() {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.startLeaningMaterialActivty()
    }
}
