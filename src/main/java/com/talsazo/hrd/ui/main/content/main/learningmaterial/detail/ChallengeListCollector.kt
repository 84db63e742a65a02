/*
 * Two paths show the same achievement dialog whenever a challenge list is emitted. One is an
 * extension that collects the gamification view model's flow inside the article detail activity.
 * The other is a reusable FlowCollector for the other detail activity. Both build the dialog text
 * from dictionary keys and show it through the activity's fragment manager.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import com.talsazo.hrd.custom.dialog.custom.challengedetail.ChallengeDetailDialogStyle
import com.talsazo.hrd.custom.dialog.custom.challengedetail.ChallengeModalDialog
import com.talsazo.hrd.custom.dialog.custom.challengedetail.OnChallengeClickListener
import com.talsazo.hrd.data.model.response.success.criteria.ChallengeUIModel
import com.talsazo.hrd.ui.main.play.detail.ChallengeDetailActivity
import kotlinx.coroutines.flow.FlowCollector

/** Shows a completion dialog each time the challenge list emits. */
internal suspend fun LearningMaterialArticleDetailActivity.collectChallengeList() {
    gamificationViewModel.challengeList.collect {
        ChallengeModalDialog(
            ChallengeDetailDialogStyle.Achieve,
            dict.getDict("challenge_complete_msg"),
            dict.getDict("challenge_complete_desc"),
            dict.getDict("see_detail"),
            dict.getDict("yeah_got_it"),
            it,
            object : OnChallengeClickListener {
                // No action is taken here, so only the dialog's own handling applies.
                override fun onGotItClicked() {}

                override fun onSeeDetail() {
                    // A null content type gives an empty external code through orEmpty, so
                    // navigation still proceeds with the material id.
                    ChallengeDetailActivity.navigate(this@collectChallengeList, mLearningMaterial.content_type?.external_code.orEmpty(), mLearningMaterial.id)
                }
            }
        ).also {
            // The tag is the dialog's simple class name, so every instance shown shares one tag.
            it.show(supportFragmentManager, ChallengeModalDialog::class.java.simpleName)
        }
    }
}

/**
 * Unlike the extension, click handling here is delegated to ChallengeClickListener, which is built
 * from the same activity.
 */
class ChallengeListCollector(
    private val activity: LearningMaterialDetailActivity
) : FlowCollector<List<ChallengeUIModel>> {

    /**
     * Runs once per upstream value, and each call shows a new dialog, even when the list is empty.
     */
    override suspend fun emit(value: List<ChallengeUIModel>) {
        val dialog = ChallengeModalDialog(
            ChallengeDetailDialogStyle.Achieve,
            activity.dict.getDict("challenge_complete_msg"),
            activity.dict.getDict("challenge_complete_desc"),
            activity.dict.getDict("see_detail"),
            activity.dict.getDict("yeah_got_it"),
            value,
            ChallengeClickListener(activity)
        )
        dialog.show(activity.supportFragmentManager, ChallengeModalDialog::class.java.simpleName)
    }
}
