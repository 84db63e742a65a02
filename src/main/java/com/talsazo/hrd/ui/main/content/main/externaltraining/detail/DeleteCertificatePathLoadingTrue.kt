/*
 * Emits true on loadingIndicator to begin the certificate path deletion loading state.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

internal suspend fun ExternalTrainingDetailViewModelImpl.deleteCertificatePathLoadingTrue() {
    loadingIndicator.emit(true)
}
