/*
 * Feeds a paged list of detail rows into a RecyclerView, with two row kinds: a dashboard carousel
 * and expandable challenge groups. Each item's ordinal serves as its view type, so
 * onCreateViewHolder picks the holder class and onBindViewHolder fills it from the item's fields.
 * Expansion is kept in an adapter-level set of challenge ids. The group holder's callback toggles
 * an id in that set and then rebinds the row. Every challenge group holder is created with the
 * same RecycledViewPool.
 */
package com.talsazo.hrd.ui.main.play.detail

import dictionary.Dictionary
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.ui.challenge_detail.ChallengeDetailAchievementModal
import com.talsazo.hrd.data.model.ui.challenge_detail.CriterialModal
import com.talsazo.hrd.ui.main.play.detail.view_holder.ChallengeDetailCarouselViewHolder
import com.talsazo.hrd.ui.main.play.detail.view_holder.ChallengeDetailViewHolder
import com.talsazo.hrd.ui.main.play.detail.view_holder.EmptyViewHolder
import com.talsazo.hrd.util.ChallengeActionStatus

class ChallengeDetailPagerAdapter (
    private val dataManager: DataManager,
    private val dict: Dictionary
) : PagingDataAdapter<ChallengeDetailPagerAdapter.ItemView, RecyclerView.ViewHolder>(ChallengeDetailPagerAdapter.getDiffItemCallback()) {
    /**
     * Created once per adapter and passed into each ChallengeDetailViewHolder it creates, so all
     * group rows share one pool.
     */
    private val viewPool = RecyclerView.RecycledViewPool()
    /**
     * Expansion is stored by challenge id rather than in the holder, so it survives recycling. It
     * is not part of any ItemView, so diffing never sees it and a change needs an explicit
     * notifyItemChanged.
     */
    private var currentSelectedChallengeId: MutableSet<Long> = mutableSetOf()

    /**
     * Items that getItem returns as null yield -1, which falls to the else branch of
     * onCreateViewHolder and produces an EmptyViewHolder.
     */
    override fun getItemViewType(position: Int): Int = getItem(position)?.ordinal ?: -1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        when (val item = getItem(i)) {
            is ItemView.ChallengeGroup -> if (holder is ChallengeDetailViewHolder) {
                // This local refers to the same set object as the field, so the toggle inside the
                // callback changes the adapter's shared state.
                val currentSelectedChallengeId = currentSelectedChallengeId
                val challengeId = item.challengeId
                val isExpand = currentSelectedChallengeId.contains(challengeId)
                val achievementGroup = item.achievementGroup
                val status = item.status
                holder.bind(isExpand, achievementGroup, item.criterialList, item.totalAchievement, item.totalPoint, item.totalBadge, status) {
                    // Toggle the expanded state of this challenge group
                    if (currentSelectedChallengeId.contains(challengeId)) currentSelectedChallengeId.remove(challengeId)
                    else currentSelectedChallengeId.add(challengeId)

                    // The position is read when the callback fires rather than reusing i, because
                    // the row may have moved since it was bound. NO_POSITION means the holder is
                    // no longer attached to a valid position, so no refresh is sent.
                    val position = holder.bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) notifyItemChanged(position)
                }
            }
            is ItemView.PlayDashboard -> if (holder is ChallengeDetailCarouselViewHolder) {
                // Enrolled users see current progress against totals; otherwise only the totals
                // are bound.
                if (item.isEnrolled) {
                    holder.bindAfterEnrolled(
                        item.currentAchievement,
                        item.currentChallenge,
                        item.currentPoint,
                        item.totalAchievement,
                        item.totalBadge,
                        item.totalChallenge,
                        item.totalPoint,
                        item.gradientProgressConfigStatus
                    )
                } else {
                    holder.bindBeforeEnrolled(
                        item.totalAchievement,
                        item.totalBadge,
                        item.totalChallenge,
                        item.totalPoint,
                        item.gradientProgressConfigStatus
                    )
                }
            }
            // A null item has nothing to bind.
            null -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemView.CHALLENGE_DETAIL_PLAY_DASHBOARD_CAROUSEL -> ChallengeDetailCarouselViewHolder.create(parent.context, parent, dataManager)
            ItemView.CHALLENGE_GROUP -> ChallengeDetailViewHolder.create(parent.context, parent, dict, dataManager, viewPool)
            else -> EmptyViewHolder(parent.context)
        }
    }

    /**
     * The ordinal is the view type: 0 for the dashboard and 1 for a challenge group.
     */
    sealed class ItemView(val ordinal: Int) {
        companion object {
            const val CHALLENGE_GROUP = 1
            const val CHALLENGE_DETAIL_PLAY_DASHBOARD_CAROUSEL = 0
        }

        data class PlayDashboard(
            val isEnrolled: Boolean,
            val gradientProgressConfigStatus: Int,
            val currentChallenge: Double,
            val totalChallenge: Double,
            val currentAchievement: Double,
            val totalAchievement: Double,
            val currentPoint: Double,
            val totalPoint: Double,
            val currentBadge: Double,
            val totalBadge: Double
        ) : ItemView(CHALLENGE_DETAIL_PLAY_DASHBOARD_CAROUSEL)

        data class ChallengeGroup(
            val challengeId: Long,
            val criterialList: List<CriterialModal>,
            val achievementGroup: List<ChallengeDetailAchievementModal>,
            val totalAchievement: Double,
            val totalPoint: Double,
            val totalBadge: Double,
            val status: ChallengeActionStatus?
        ) : ItemView(CHALLENGE_GROUP)
    }

    companion object {
        fun getDiffItemCallback(): DiffUtil.ItemCallback<ItemView> {
            return object: DiffUtil.ItemCallback<ItemView>() {
                override fun areContentsTheSame(oldItem: ItemView, newItem: ItemView) = oldItem == newItem
                /**
                 * Identity is the ordinal alone, so any two challenge groups count as the same
                 * item. For example, old id 5 against new id 7 is treated as one item whose
                 * contents changed, since data-class equality differs.
                 */
                override fun areItemsTheSame(oldItem: ItemView, newItem: ItemView) = oldItem.ordinal == newItem.ordinal
            }
        }
    }

}
