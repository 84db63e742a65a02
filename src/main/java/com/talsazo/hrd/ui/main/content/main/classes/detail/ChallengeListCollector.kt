/*
 * Turns each challenge list emitted by a flow into a challenge-complete modal over the classes
 * detail screen, with texts from the activity's dictionary and a click listener bound to that
 * activity.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail

import com.talsazo.hrd.custom.dialog.custom.challengedetail.ChallengeDetailDialogStyle
import com.talsazo.hrd.custom.dialog.custom.challengedetail.ChallengeModalDialog
import com.talsazo.hrd.data.model.response.success.criteria.ChallengeUIModel
import kotlinx.coroutines.flow.FlowCollector

class ChallengeListCollector(private val activity: ClassesDetailActivity) :
    FlowCollector<List<ChallengeUIModel>> {
    override suspend fun emit(value: List<ChallengeUIModel>) {
        val dialog = ChallengeModalDialog(
            ChallengeDetailDialogStyle.Achieve,
            activity.dict.getDict("challenge_complete_msg"),
            activity.dict.getDict("challenge_complete_desc"),
            activity.dict.getDict("see_detail"),
            activity.dict.getDict("yeah_got_it"),
            value, ClassesDetailChallengeClickListener(activity)
        )
        // Each emission opens a new dialog, even for an empty list, tagged with the dialog class's
        // simple name.
        dialog.show(
            activity.supportFragmentManager,
            ChallengeModalDialog::class.java.simpleName
        )
    }
}
