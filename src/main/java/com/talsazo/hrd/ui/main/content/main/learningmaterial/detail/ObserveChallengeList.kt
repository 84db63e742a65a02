/*
 * Suspends forever, handing each emitted challenge list to ChallengeListCollector. Only
 * cancellation ends it.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

internal suspend fun LearningMaterialDetailActivity.observeChallengeList(): Nothing = gamificationViewModel.challengeList.collect(ChallengeListCollector(this))
