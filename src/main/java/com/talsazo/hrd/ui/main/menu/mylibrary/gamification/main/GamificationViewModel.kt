package com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main

import com.talsazo.core.base.BaseViewModel2

import kotlinx.coroutines.flow.N_2

abstract class GamificationViewModel: BaseViewModel2() {

    abstract val input: Input

    abstract val challengeList: N_2<Result<List<ChallengeResponse>>>

    interface Input {
        fun fetchChallengeSummary(contentType: String, contentId: Int)
        fun fetchChallengeCompleted(contentType: String, contentId: Int)
    }

    /**
     * setAdapter restores this page index; 0 selects the first tab.
     */
    var viewPagerPosition = 0
}
