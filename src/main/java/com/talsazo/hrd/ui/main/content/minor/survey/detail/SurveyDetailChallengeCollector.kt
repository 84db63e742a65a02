package com.talsazo.hrd.ui.main.content.minor.survey.detail

// Collects the gamification challenge list for as long as the calling scope lives
internal suspend fun SurveyDetailActivity.collectChallengeList() {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    gamificationViewModel.challengeList.collect(ChallengeListCollector(this))
}
