/*
 * Pushes an error from deleting a certificate path to errorIndicator.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

internal suspend fun ExternalTrainingDetailViewModelImpl.deleteCertificatePathError(e: Throwable) {
    errorIndicator.emit(e)
}
