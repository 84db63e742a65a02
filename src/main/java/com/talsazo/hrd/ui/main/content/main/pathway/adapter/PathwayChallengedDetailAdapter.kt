/*
 * This adapter always exposes exactly one row, a PathwayChallengeDetailViewHolder. It holds the
 * latest LearningPath and challenge summary, and each update replaces one of them and notifies
 * item 0 with the new object as payload. Binding ignores payloads and redraws the whole row from
 * the stored summary, hiding the row until a summary exists. The learning path only supplies the
 * click values, which are read when the holder is created.
 */
package com.talsazo.hrd.ui.main.content.main.pathway.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.databinding.VhPathwayBeforeEnrolledChallengeDetailBinding
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener

class PathwayChallengedDetailAdapter(
    private val preference: ConfigStore,
    private val dataManager: DataManager,
    private val challengeDetailDashboardListener: OnChallengeDetailDashboardListener
) : RecyclerView.Adapter<PathwayChallengeDetailViewHolder>() {

    /**
     * This field supplies the id and external code to new holders; it is never read during
     * binding.
     */
    private var learningPath: LearningPath? = null

    /**
     * Null means no summary has arrived yet, and onBindViewHolder then hides the row.
     */
    private var challengeDetailDTO: ChallengeDetailSummaryModel? = null

    fun update(challengeDetail: ChallengeDetailSummaryModel) {
        this@PathwayChallengedDetailAdapter.challengeDetailDTO = challengeDetail
        // The payload is not inspected; the default payload-aware bind falls through to
        // onBindViewHolder, which rereads the stored fields.
        notifyItemChanged(0, challengeDetail)
    }

    fun update(learningPath: LearningPath) {
        this@PathwayChallengedDetailAdapter.learningPath = learningPath
        notifyItemChanged(0, learningPath)
    }

    /**
     * The count is one even before any data arrives, so position 0 always exists for the
     * notifyItemChanged calls above.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PathwayChallengeDetailViewHolder {
        // The click values are taken at creation time. If the learning path or summary is still
        // unset, they fall back to id 0, an empty code and not enrolled, and update calls that
        // only rebind the holder do not refresh them.
        return PathwayChallengeDetailViewHolder(
            VhPathwayBeforeEnrolledChallengeDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            preference,
            dataManager,
            challengeDetailDashboardListener,
            learningPath?.id ?: 0,
            learningPath?.content_type?.external_code ?: "",
            challengeDetailDTO?.isEnrolled ?: false
        )
    }

    override fun onBindViewHolder(holder: PathwayChallengeDetailViewHolder, position: Int) {
        challengeDetailDTO?.let {
            holder.itemView.visibility = View.VISIBLE
            // For example, a summary with isEnrolled false shows only the totals. Once it is true,
            // the current challenge, achievement and point counts are shown alongside those same
            // totals.
            if (!it.isEnrolled) {
                holder.bindBeforeEnrolled(
                    it.totalChallenge,
                    it.totalAchievement,
                    it.totalPoint,
                    it.totalBadge,
                    it.hasChallenge
                )
            } else {
                holder.bindAfterEnrolled(
                    it.currentChallenge,
                    it.currentAchievement,
                    it.currentPoint,
                    it.totalChallenge,
                    it.totalAchievement,
                    it.totalPoint,
                    it.totalBadge,
                    it.hasChallenge
                )
            }
        } ?: kotlin.run {
            // The row is collapsed rather than removed, so the item count stays at one while the
            // summary is missing.
            holder.itemView.visibility = View.GONE
        }
    }
}
