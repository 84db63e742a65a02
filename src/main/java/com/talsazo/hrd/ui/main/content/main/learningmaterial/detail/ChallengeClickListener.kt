/*
 * Handles the two actions of a challenge dialog for the learning material detail screen.
 * Dismissing the dialog may start playback of the current material. Asking for detail opens the
 * challenge detail screen for that material.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import com.talsazo.hrd.custom.dialog.custom.challengedetail.OnChallengeClickListener
import com.talsazo.hrd.ui.main.play.detail.ChallengeDetailActivity

class ChallengeClickListener(private val activity: LearningMaterialDetailActivity) : OnChallengeClickListener {

    override fun onGotItClicked() {
        // Playback starts only if three things hold: auto-play is enabled in config, the
        // material's content type code is in the auto-play list, and the material is not a
        // dependency.
        if (activity.mDataManager.configLearningMaterialAutoPlayIsEnabled &&
            activity.autoplayContentType.contains(activity.materialContentTypeCode)) {
            // Comparing with true treats a null enroll condition as false, so a missing condition
            // does not block playback.
            if (activity.mLearningMaterial?.enroll_condition?.is_dependency == true) {
                return
            }
            activity.playMaterial()
        }
    }

    override fun onSeeDetail() {
        // If no material is loaded, navigation still happens, using the fallback id and type.
        val id = activity.mLearningMaterial?.id ?: 0
        val type = activity.mLearningMaterial?.content_type?.external_code ?: ""
        ChallengeDetailActivity.navigate(activity, type, id)
    }
}
