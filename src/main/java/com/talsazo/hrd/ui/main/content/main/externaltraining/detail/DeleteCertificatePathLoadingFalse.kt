/*
 * Emits false on loadingIndicator to end the certificate path deletion loading state.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

internal suspend fun ExternalTrainingDetailViewModelImpl.deleteCertificatePathLoadingFalse() {
    loadingIndicator.emit(false)
}
