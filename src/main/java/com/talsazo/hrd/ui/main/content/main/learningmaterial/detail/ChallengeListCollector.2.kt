package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import com.talsazo.hrd.custom.dialog.custom.challengedetail.ChallengeDetailDialogStyle
import com.talsazo.hrd.custom.dialog.custom.challengedetail.ChallengeModalDialog
import com.talsazo.hrd.data.model.response.success.criteria.ChallengeUIModel

import kotlinx.coroutines.flow.FlowCollector

class ChallengeListCollector(
    private val activity: LearningMaterialDetailActivity
) : FlowCollector<List<ChallengeUIModel>> {

    /**
     * Every emission opens a new dialog, even for an empty list.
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
        // The tag is the dialog's simple class name, so every such dialog shares one tag.
        dialog.show(activity.supportFragmentManager, ChallengeModalDialog::class.java.simpleName)
    }
}
