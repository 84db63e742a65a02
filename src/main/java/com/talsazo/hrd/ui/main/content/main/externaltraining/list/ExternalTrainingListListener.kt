/*
 * Callback for row taps, which receives the tapped item's non-null id.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.list

interface ExternalTrainingListListener {
    fun onExternalTrainingClicked(externalTrainingId: Int)
}
