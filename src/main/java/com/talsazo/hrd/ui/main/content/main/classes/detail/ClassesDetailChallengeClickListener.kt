/*
 * Handles the challenge dialog's buttons: the got-it button does nothing, and see-detail opens the
 * challenge detail screen for the current class.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail

import com.talsazo.hrd.custom.dialog.custom.challengedetail.OnChallengeClickListener
import com.talsazo.hrd.ui.main.play.detail.ChallengeDetailActivity

class ClassesDetailChallengeClickListener(private val activity: ClassesDetailActivity) :
    OnChallengeClickListener {
    override fun onGotItClicked() {

    }

    override fun onSeeDetail() {
        val contentId = activity.mClasses.id
        // A missing content type becomes an empty type string.
        val type = (activity.mClasses.content_type?.external_code ?: "")
        ChallengeDetailActivity.navigate(activity, type, contentId)
    }
}
