/*
 * Callbacks for the challenge dialog's buttons, invoked after it dismisses itself.
 */
package com.talsazo.hrd.custom.dialog.custom.challengedetail

interface OnChallengeClickListener {
    fun onGotItClicked()

    fun onSeeDetail()
}
