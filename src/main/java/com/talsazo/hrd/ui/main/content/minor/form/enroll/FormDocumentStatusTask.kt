/*
 * Timer callback that closes the progress dialog and then calls startLeaningMaterialActivty; a
 * null mvpView turns both calls into no-ops.
 */
package com.talsazo.hrd.ui.main.content.minor.form.enroll

import java.util.TimerTask

class FormDocumentStatusTask(private val presenter: EnrollFormPresenter) : TimerTask() {
    override fun run() {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.startLeaningMaterialActivty()
    }
}
