/*
 * Shows a challenge-completion modal for every value the gamification challenge flow emits while
 * the exam post screen collects it. Dialog texts come from the dictionary, and the emitted value
 * is passed straight to the dialog. The only action wired up opens the challenge detail screen for
 * this exam.
 */
package com.talsazo.hrd.ui.main.content.main.exam.detail.post

import com.talsazo.hrd.custom.dialog.custom.challengedetail.ChallengeDetailDialogStyle
import com.talsazo.hrd.custom.dialog.custom.challengedetail.ChallengeModalDialog
import com.talsazo.hrd.custom.dialog.custom.challengedetail.OnChallengeClickListener
import com.talsazo.hrd.ui.main.play.detail.ChallengeDetailActivity

/**
 * Suspends until the flow completes, so it must be launched from a coroutine tied to the
 * fragment's lifecycle.
 */
internal suspend fun ExamPostFragment.collectChallengeList() {

    // Each emission builds and shows a new dialog, tagged with the dialog class name.
    gamificationViewModel.challengeList.collect {
        ChallengeModalDialog(
            ChallengeDetailDialogStyle.Achieve,
            dict.getDict("challenge_complete_msg"),
            dict.getDict("challenge_complete_desc"),
            dict.getDict("see_detail"),
            dict.getDict("yeah_got_it"),
            it,
            object : OnChallengeClickListener {
                override fun onGotItClicked() {

                }

                override fun onSeeDetail() {
                    // A null content type falls back to an empty external code, and the exam id is
                    // always passed.
                    ChallengeDetailActivity.navigate(
                        requireActivity(),
                        myExam.content_type?.external_code ?: "",
                        myExam.id
                    )
                }
            }
        ).show(
            childFragmentManager,
            ChallengeModalDialog::class.java.simpleName
        )
    }
}
