/*
 * Loads a gamification summary for one content item and, once it is stored, checks whether a
 * completion modal should show, then emits the non-zero totals as a list of UI models.
 * fetchChallengeSummary saves the summary in challengeSummary and then calls
 * fetchChallengeCompleted, which reads that saved state two seconds later. If
 * fetchChallengeCompleted is called on its own, it reads whatever summary was stored last, or the
 * default Data(). Results reach the UI only through challengeList.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main

import dictionary.Dictionary
import androidx.lifecycle.viewModelScope
import com.talsazo.core.utils.extension.uppercaseFirst
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.criteria.ChallengeType
import com.talsazo.hrd.data.model.response.success.criteria.ChallengeUIModel
import com.talsazo.hrd.data.model.response.success.pointGamification.ChallengeSummary
import com.talsazo.hrd.data.repository.EngagementRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GamificationViewModelImpl(private val engagementRepository: EngagementRepository) : GamificationViewModel(), GamificationViewModel.Input,
    KoinComponent {

    private val dict: Dictionary by inject()

    /**
     * Replaced on each successful summary fetch and read later by fetchChallengeCompleted, so the
     * completion list reflects the most recent summary.
     */
    private var challengeSummary: ChallengeSummary.Data = ChallengeSummary.Data()

    /**
     * With the default settings there is no replay, so a list emitted while nothing is collecting
     * is lost.
     */
    private val _challengeList = MutableSharedFlow<List<ChallengeUIModel>>()

    override fun fetchChallengeCompleted(contentType: String, contentId: Int) {
        viewModelScope.launch {
            // Suspends this coroutine for two seconds before the completion request starts.
            delay(2000)
            engagementRepository.fetchChallengeCompleted(contentType, contentId).onSuccess { data ->
                val challenges = arrayListOf<ChallengeUIModel?>()
                // When the modal flag is false, nothing is emitted and challengeList stays silent.
                if (data.isCompletedModal) {
                    // Only totals above zero from the last summary are shown
                    challenges.addAll(
                        listOf(
                            when {
                                // Example: with 3 achievements, 0 points and 2 badges, the list
                                // becomes [achievements, badges], because the point entry is null
                                // and is filtered out. The order is fixed as achievements, points,
                                // badges.
                                challengeSummary.totalAchievement > 0 -> ChallengeUIModel(
                                    icon = R.drawable.ic_gamification_achievements,
                                    point = challengeSummary.totalAchievement,
                                    title = dict.getDictWithChoice("achievement_unit", 1).uppercaseFirst(),
                                    challengeType = ChallengeType.ACHIEVEMENTS
                                )
                                else -> null
                            },
                            when {
                                challengeSummary.totalPoint > 0 -> ChallengeUIModel(
                                    icon = R.drawable.ic_gamification_points,
                                    point = challengeSummary.totalPoint,
                                    title = dict.getDict("point"),
                                    challengeType = ChallengeType.POINT
                                )
                                else -> null
                            },
                            when {
                                challengeSummary.totalBadge > 0 -> ChallengeUIModel(
                                    icon = R.drawable.ic_gamification_badge,
                                    point = challengeSummary.totalBadge,
                                    title = dict.getDictWithChoice("badge_unit", 1).uppercaseFirst(),
                                    challengeType = ChallengeType.BADGES
                                )
                                else -> null
                            }
                        )
                    )

                    val filtered = challenges.filterNotNull()
                    // If all three totals are zero, the list is empty and is not emitted, so
                    // collectors never receive an empty list.
                    filtered.takeIf { it.isNotEmpty() }?.let {
                        _challengeList.emit(it)
                    }
                }
            }
        }
    }

    override fun fetchChallengeSummary(contentType: String, contentId: Int) {
        viewModelScope.launch {
            engagementRepository.fetchChallengeSummary(contentType, contentId).onSuccess { data ->
                challengeSummary = data
                // This runs after the assignment, so the completion step launches its own
                // coroutine and reads the summary that was just stored.
                fetchChallengeCompleted(contentType, contentId)
            }
        }
    }

    /**
     * Exposes the mutable flow as a read-only SharedFlow.
     */
    override val challengeList: SharedFlow<List<ChallengeUIModel>>
        get() = _challengeList

    /**
     * The ViewModel acts as its own Input.
     */
    override val input: GamificationViewModel.Input
        get() = this
}
