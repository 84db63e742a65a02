/*
 * Turns each list emitted by a flow of challenge models into a modal dialog. Every emit builds a
 * fresh achieve-style dialog with texts looked up in the activity's dictionary and shows it, so
 * two emissions show two dialogs and an empty list still shows one. The see-detail button is
 * handled by a listener bound to the same activity.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.detail

import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.hrd.custom.dialog.custom.challengedetail.ChallengeDetailDialogStyle
import com.talsazo.hrd.custom.dialog.custom.challengedetail.ChallengeModalDialog
import com.talsazo.hrd.data.model.response.success.criteria.ChallengeUIModel
import com.talsazo.hrd.databinding.DialogRibbonBaloonDetailBinding

import kotlinx.coroutines.flow.FlowCollector

// Shows the "challenge achieved" dialog for every emitted list of challenges
internal class ChallengeListCollector(private val activity: SurveyDetailActivity) : FlowCollector<List<ChallengeUIModel>> {
    override suspend fun emit(value: List<ChallengeUIModel>) {
        val achieveChallengeDialog: BaseBindingDialogFragment<DialogRibbonBaloonDetailBinding> = ChallengeModalDialog(
            ChallengeDetailDialogStyle.Achieve,
            activity.dict.getDict("challenge_complete_msg"),
            activity.dict.getDict("challenge_complete_desc"),
            activity.dict.getDict("see_detail"),
            activity.dict.getDict("yeah_got_it"),
            value,
            SurveyDetailChallengeClickListener(activity)
        )
        // Every dialog is added under the same tag, the dialog class's simple name.
        achieveChallengeDialog.show(activity.supportFragmentManager, ChallengeModalDialog::class.java.simpleName)
    }
}
