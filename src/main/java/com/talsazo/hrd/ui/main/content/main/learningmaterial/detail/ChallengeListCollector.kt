package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import com.talsazo.hrd.custom.dialog.custom.challengedetail.ChallengeDetailDialogStyle
import com.talsazo.hrd.custom.dialog.custom.challengedetail.ChallengeModalDialog
import com.talsazo.hrd.custom.dialog.custom.challengedetail.OnChallengeClickListener
import com.talsazo.hrd.ui.main.play.detail.ChallengeDetailActivity

/** Shows a completion dialog each time the challenge list emits. */
internal suspend fun LearningMaterialArticleDetailActivity.collectChallengeList() {
    // Suspends until the flow ends or the coroutine is cancelled, and builds a new dialog for
    // every emitted value.
    gamificationViewModel.challengeList.collect {
        ChallengeModalDialog(
            ChallengeDetailDialogStyle.Achieve,
            dict.getDict("challenge_complete_msg"),
            dict.getDict("challenge_complete_desc"),
            dict.getDict("see_detail"),
            dict.getDict("yeah_got_it"),
            it,
            object : OnChallengeClickListener {
                override fun onGotItClicked() {}

                override fun onSeeDetail() {
                    // A null content type is passed as an empty code, never as null.
                    ChallengeDetailActivity.navigate(this@collectChallengeList, mLearningMaterial.content_type?.external_code.orEmpty(), mLearningMaterial.id)
                }
            }
        ).also {
            // Every dialog shown here uses the same tag.
            it.show(supportFragmentManager, ChallengeModalDialog::class.java.simpleName)
        }
    }
}
