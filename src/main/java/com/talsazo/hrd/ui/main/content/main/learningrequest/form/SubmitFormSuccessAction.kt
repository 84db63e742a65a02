/*
 * Runs the stored success callback whenever it is invoked and ignores the Unit result.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form

internal class SubmitFormSuccessAction(private val successAction: () -> Unit) {
        suspend operator fun invoke(result: Unit) {
            successAction()
        }
    }
