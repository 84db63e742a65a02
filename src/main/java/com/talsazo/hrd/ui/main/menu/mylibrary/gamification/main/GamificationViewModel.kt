/*
 * Declares an abstract view-model contract with an Input for requesting challenge summaries or
 * completed challenges by content type and id, a SharedFlow of challenge lists, and a mutable
 * pager position.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main

import com.talsazo.core.base.BaseViewModel2

import com.talsazo.hrd.data.model.response.success.criteria.ChallengeUIModel
import kotlinx.coroutines.flow.SharedFlow

abstract class GamificationViewModel: BaseViewModel2() {

    abstract val input: Input

    abstract val challengeList: SharedFlow<List<ChallengeUIModel>>

    interface Input {
        fun fetchChallengeSummary(contentType: String, contentId: Int)
        fun fetchChallengeCompleted(contentType: String, contentId: Int)
    }

    var viewPagerPosition = 0
}
