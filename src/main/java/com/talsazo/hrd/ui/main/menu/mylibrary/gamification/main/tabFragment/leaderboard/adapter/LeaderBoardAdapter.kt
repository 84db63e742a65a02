/*
 * Shows leaderboard rows in a RecyclerView, each with the person's name, position, department,
 * points, avatar and rank. Ranks 1 to 3 get a medal image, and any other rank is written as an
 * English ordinal. Rows get alternating background colours. When the my-rank flag is set, the
 * first row is drawn as the viewer's own entry, with a red tab and extra bottom margin. The host
 * assigns `collection` and may toggle the flag, and each bind reads both. Tapping a row passes the
 * department text to the `LeaderBoardListener`.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.tabFragment.leaderboard.adapter

import dictionary.Dictionary

import android.icu.text.MessageFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.pointGamification.TopRanks
import com.talsazo.hrd.databinding.VhGamificationLeaderboardBinding
import com.talsazo.hrd.helper.GlideApp
import com.talsazo.hrd.util.MarginUtils

import java.util.Locale

class LeaderBoardAdapter(
    private val dict: Dictionary,
    private val listener: LeaderBoardListener,
    private var isMyRank: Boolean = false
) : RecyclerView.Adapter<LeaderBoardAdapter.ViewHolder>() {

    /**
     * Assigning a new list does not notify the RecyclerView by itself, so the caller has to
     * trigger a refresh after setting it.
     */
    var collection: List<TopRanks.Data> = mutableListOf()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(collection.get(position), position, listener = listener, isMyRank = isMyRank)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderBoardAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = VhGamificationLeaderboardBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = collection.size

    /**
     * Only stores the flag and calls no notify method, so rows already on screen keep their old
     * styling until they are bound again.
     */
    fun setDisplayMyRank(isShow: Boolean) {
        isMyRank = isShow
    }

    inner class ViewHolder(val binding: VhGamificationLeaderboardBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Ordinal output follows ICU's en-US rules whatever the device locale is; for example,
         * rank 4 gives "4th" and rank 22 gives "22nd".
         */
        val formatter = MessageFormat("{0,ordinal}", Locale("en", "US"))
        fun bind(item: TopRanks.Data, position: Int, listener: LeaderBoardListener, isMyRank: Boolean = false) {
            binding.apply {
                tvName.text = item.account.name.ifEmpty { "-" }
                tvPosition.text = item.account.position.ifEmpty { "-" }
                tvDepartment.text = item.account.department.ifEmpty { "-" }
                // Zero points show as "-". Other values use the default locale's grouping, so
                // 12345 becomes "12,345" in English locales.
                tvPoint.text = if (item.point == 0) "-" else String.format("%,d", item.point)

                GlideApp.with(root.context)
                    .load(item.account.image_url)
                    .error(R.drawable.no_user_image)
                    .into(imgAvatar)

                // Both views are set in each branch because holders are recycled; otherwise a
                // medal from a top-three row could stay on a later row.
                if (item.rank > 0 && item.rank < 4) {
                    this.tvRank.visibility = View.GONE
                    this.imgMedal.visibility = View.VISIBLE
                    when (item.rank) {
                        1 -> {
                            this.imgMedal.setImageResource(R.drawable.ic_medal_gold)
                        }
                        2 -> {
                            this.imgMedal.setImageResource(R.drawable.ic_medal_silver)
                        }
                        3 -> this.imgMedal.setImageResource(R.drawable.ic_medal_bronze)
                    }
                } else {
                    this.tvRank.visibility = View.VISIBLE
                    this.imgMedal.visibility = View.GONE
                    this.tvRank.text = formatter.format(arrayOf(item.rank))
                }

                // Margins are reset in the else branch for the same recycling reason, so only the
                // highlighted row keeps the 16dp bottom gap.
                if (position == 0 && isMyRank) {
                    this.layoutRank.setBackgroundColorExt(R.color.red_200)
                    this.imgRedTab.visibility = View.VISIBLE
                    val params = this.root.layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(0, 0, 0, MarginUtils.getDpToPx(this.root.context, 16))
                    this.root.layoutParams = params
                } else {
                    this.imgRedTab.visibility = View.GONE
                    val params = this.root.layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(0, 0, 0, 0)
                    this.root.layoutParams = params
                    // The stripe parity flips when the first row is the viewer's own entry, so the
                    // first ranking row below it is still blush. With the flag, position 1 is
                    // blush and position 2 is the container colour. Without it, position 0 is
                    // blush and position 1 is the container colour.
                    if (isMyRank) {
                        if (position % 2 == 0) {
                            this.layoutRank.setBackgroundColorExt(R.color.textFieldContainerColor)
                        } else {
                            this.layoutRank.setBackgroundColorExt(R.color.blush)
                        }
                    } else {
                        if (position % 2 == 0) {
                            this.layoutRank.setBackgroundColorExt(R.color.blush)
                        } else {
                            this.layoutRank.setBackgroundColorExt(R.color.textFieldContainerColor)
                        }
                    }

                }

                // Only report the department when its text is cut off in the layout
                root.setOnClickListener {
                    if (tvDepartment.text != tvDepartment.layout.text) {
                        listener.onClicked(item.account.department)
                    }
                }

            }
        }
    }
    /**
     * Receives the full department string of the tapped row.
     */
    interface LeaderBoardListener {
        fun onClicked(detail: String)
    }
}
