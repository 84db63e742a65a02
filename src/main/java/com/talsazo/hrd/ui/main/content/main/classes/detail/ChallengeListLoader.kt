/*
 * Suspends while collecting the activity's challenge list into a ChallengeListCollector.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.loadChallengeList(activity: ClassesDetailActivity) {
    activity.gamificationViewModel.challengeList.collect(ChallengeListCollector(activity))
}
