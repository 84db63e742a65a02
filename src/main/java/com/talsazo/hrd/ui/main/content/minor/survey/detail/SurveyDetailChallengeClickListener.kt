/*
 * Handles the two buttons of the achieved-challenge dialog: see-detail opens the challenge detail
 * screen for the activity's survey, and got-it does nothing.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.detail

import com.talsazo.hrd.custom.dialog.custom.challengedetail.OnChallengeClickListener
import com.talsazo.hrd.ui.main.play.detail.ChallengeDetailActivity

internal class SurveyDetailChallengeClickListener(private val activity: SurveyDetailActivity) : OnChallengeClickListener {
    override fun onSeeDetail() {
        activity.let {
            val surveyDetail = it.mSurveyDetail
            val surveyDetailId = surveyDetail.id
            // A missing content type or external code falls back to an empty string, and the id is
            // passed as is.
            ChallengeDetailActivity.navigate(it, surveyDetail.content_type?.external_code ?: "", surveyDetailId)
        }

    }

    override fun onGotItClicked() {}
}
