/*
 * Invokes the given success action once and touches no view-model state.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form

fun onFinishFormSuccess(successAction: () -> Unit) {
    successAction()
}
