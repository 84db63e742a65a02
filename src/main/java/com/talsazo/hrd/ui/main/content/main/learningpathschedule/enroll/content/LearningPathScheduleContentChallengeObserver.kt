/*
 * Collects the fragment's gamificationViewModel.challengeList and shows a challenge-achieved modal
 * for every emitted list. The modal's texts come from the fragment's dict. Both dialog buttons end
 * by calling fragment.updateData, so the screen is refreshed whichever one the user picks.
 */
package com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content

import com.talsazo.hrd.custom.dialog.custom.challengedetail.ChallengeDetailDialogStyle
import com.talsazo.hrd.custom.dialog.custom.challengedetail.ChallengeModalDialog
import com.talsazo.hrd.custom.dialog.custom.challengedetail.OnChallengeClickListener
import com.talsazo.hrd.ui.main.play.detail.ChallengeDetailActivity

internal class LearningPathScheduleContentChallengeObserver(private val fragment: LearningPathScheduleContentFragment) {
    /**
     * A suspend function, so it must be launched from a coroutine. It stays suspended for as long
     * as the collection runs.
     */
    suspend fun observeChallenges() {
        // No filtering is done, so every emission, including an empty list, opens a new dialog.
        fragment.gamificationViewModel.challengeList.collect { list->
            ChallengeModalDialog(
                style = ChallengeDetailDialogStyle.Achieve,
                title = fragment.dict.getDict("challenge_complete_msg"),
                detail = fragment.dict.getDict("challenge_complete_desc"),
                titleDetailBtn = fragment.dict.getDict("see_detail"),
                titleConfirmBtn = fragment.dict.getDict("yeah_got_it"),
                achieveList = list,
                onChallengeClickListener = object : OnChallengeClickListener {
                    override fun onGotItClicked() {
                        fragment.updateData()
                    }

                    override fun onSeeDetail() {
                        ChallengeDetailActivity.navigate(
                            fragment.requireActivity(),
                            fragment.mLearningPath.content_type?.external_code ?: "",
                            fragment.mLearningPath.id
                        )
                        // The refresh runs right after the detail screen is started, not after the
                        // user returns from it.
                        fragment.updateData()
                    }
                }
            ).show(fragment.parentFragmentManager, ChallengeModalDialog::class.java.simpleName)
        }
    }
}
