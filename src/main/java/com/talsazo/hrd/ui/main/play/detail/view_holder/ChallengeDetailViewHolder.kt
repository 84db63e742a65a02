/*
 * Renders one challenge group row of the challenge detail list: a numbered header, chips for the
 * achievement, point and optional badge totals, a collapsible list of criteria rows, a nested list
 * of achievement groups and a status banner. The caller passes the expansion state on each bind
 * and receives taps on the collapse button, so the adapter owns that state and rebinds to change
 * it. The nested achievement list is set up once at construction and reuses the item-view pool
 * handed to create. When a list is empty, its views are hidden. When status is null, the banner is
 * left as the previous bind set it.
 */
package com.talsazo.hrd.ui.main.play.detail.view_holder

import app.config.SemanticColor

import dictionary.Dictionary

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.forEachIndexed
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.uppercaseFirst
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.ui.challenge_detail.ChallengeDetailAchievementModal
import com.talsazo.hrd.data.model.ui.challenge_detail.CriterialModal
import com.talsazo.hrd.databinding.VhChallengeDetailItemBinding
import com.talsazo.hrd.extension.abbreviateNumberToSuffix
import com.talsazo.hrd.extension.show
import com.talsazo.hrd.ui.main.play.detail.AchievementGroupAdapter
import com.talsazo.hrd.ui.main.play.detail.widgets.list_item.ChallengeDetailCriteriaView
import com.talsazo.hrd.util.ChallengeActionStatus
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils

class ChallengeDetailViewHolder(
    val binding: VhChallengeDetailItemBinding,
    val dict: Dictionary,
    val dataManager: DataManager
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Created on first access, which happens in init through initRecyclerview, so each holder gets
     * its own adapter.
     */
    private val achievementGroupAdapter by lazy {
        AchievementGroupAdapter()
    }

    /**
     * Runs once per holder, so the layout manager and adapter are not reassigned on rebind.
     */
    init {
        initRecyclerview()
    }

    /**
     * Keeps only the first criteria row visible and hides the rest, along with groupCollapse. With
     * zero or one child the rows stay as they are. With three rows, row 0 stays shown and rows 1
     * and 2 become GONE.
     */
    private fun collapse() {
        // For Criteria list
        binding.groupCollapse.visibility = View.GONE
        if (binding.llCriteriaItems.childCount > 1) {
            binding.llCriteriaItems.forEachIndexed { index, child ->
                if (index > 0) child.visibility = View.GONE
            }
        }
    }

    /**
     * Undoes collapse by showing groupCollapse and every criteria row, whatever their count.
     */
    private fun expand() {
        // For Criteria list
        binding.groupCollapse.visibility = View.VISIBLE
        binding.llCriteriaItems.forEachIndexed { _, child ->
            child.visibility = View.VISIBLE
        }
    }

    /**
     * Applies the caller's expanded flag to the criteria rows, swaps the image on the collapse
     * button and shows the bottom blur view only while collapsed.
     */
    private fun setInitialExpandState(
        shouldExpanding: Boolean
    ) {
        if (shouldExpanding) {
            expand()
            binding.imgCollapsableButton.show(2131231902)
            binding.vBlurBottom.visibility = View.GONE
        } else {
            collapse()
            binding.imgCollapsableButton.show(2131231905)
            binding.vBlurBottom.visibility = View.VISIBLE
        }
    }

    private fun initRecyclerview(){
        binding.rvAchievementsGroup.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = achievementGroupAdapter
        }
    }

    fun bind(
        shouldExpanding: Boolean,
        achievementList: List<ChallengeDetailAchievementModal>,
        criteriaList: List<CriterialModal>,
        totalAchievement: Double,
        totalPoint: Double,
        totalBadge: Double,
        status: ChallengeActionStatus?,
        onGroupViewClick: View.OnClickListener,
    ) {
        // This first pass sets the button and the blur for the case where no criteria rows are
        // rebuilt below.
        setInitialExpandState(shouldExpanding)

        // The header number is the holder's adapter position as a string, so the row at position 2
        // formats "2" into the challenge_order template.
        dict.getDict("challenge_order").format(bindingAdapterPosition.toString()).let {
            binding.tvGroupHeader.text = it
        }

        // The click only reaches the caller's listener. Expansion changes when the caller binds
        // again with a new flag.
        binding.imgCollapsableButton.setOnClickListener(onGroupViewClick)

        // Flag, Star and Bow
        binding.apply {
            vFlagChip.init(
                2131231278,
                totalAchievement.abbreviateNumberToSuffix(1)
            )
            vStarChip.init(2131231282, totalPoint.abbreviateNumberToSuffix(1))
            // The badge chip is shown and filled only when the quest-badge flag is on.
            if (dataManager.getIsQuestBadge()) {
                vBowChip.isVisible = true
                vBowChip.init(2131231279, totalBadge.abbreviateNumberToSuffix(1))
            }
        }

        // Criteria items
        binding.llCriteriaItems.isVisible = criteriaList.isNotEmpty()
        // Rows are cleared and recreated on every bind, so a recycled holder drops another group's
        // criteria. With an empty list the container is hidden instead, and its old rows stay in
        // place.
        if (criteriaList.isNotEmpty()){
            binding.llCriteriaItems.removeAllViews()
            criteriaList.forEach {
                val criteriaView = ChallengeDetailCriteriaView.create(binding.root.context)
                binding.llCriteriaItems.addView(criteriaView)
                // Each label comes from the dictionary, keyed by the criterion's code.
                criteriaView.init(it.isCompleted, dict.getDict(it.criteriaCode))
            }
            // The second pass is needed because freshly added rows start visible. Without it, a
            // collapsed group would show all its criteria.
            setInitialExpandState(shouldExpanding)
        }

        // Achievement
        binding.apply {
            rvAchievementsGroup.isVisible = achievementList.isNotEmpty()
            // With an empty list nothing is submitted, so the hidden recycler keeps its previous
            // list.
            if (achievementList.isNotEmpty()) achievementGroupAdapter.submitList(achievementList)
        }

        // A null status leaves the banner images and label as the previous bind set them.
        status?.let {
            // Each case tints the left and right images and paints the middle label's background
            // with one color, then sets the label's text color and dictionary text.
            when (it) {
                ChallengeActionStatus.LET_START -> {
                    // LET_START and EXPIRED use the same fixed color for the label background and
                    // the same images. Only LET_START also tints the images with it.
                    val letStartBG = ContextCompat.getColor(binding.root.context, 2131099892)
                    binding.imgChallengeLeftStatus.let { image ->
                        image.show(2131231504)
                        image.setImageTintListExt(letStartBG)
                    }
                    binding.imgChallengeRightStatus.let { image ->
                        image.show(2131231704)
                        image.setImageTintListExt(letStartBG)
                    }
                    binding.tvChallengeMiddleStatus.apply {
                        background = ColorDrawable(letStartBG)
                        setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                2131099898
                            )
                        )
                        text = dict.getDict("let_start")
                    }
                }

                ChallengeActionStatus.PLAYING -> {
                    // PLAYING, DONE and FAILED take their color from the configured semantic
                    // palette at a set shade, so the color follows DataManager's color config
                    // rather than a fixed resource.
                    val playingColor =
                        ColorsUtils.getColorConfigIntColor(dataManager.getSemanticColor(SemanticColor.YELLOW), ColorShade.SHADE_500)
                    binding.imgChallengeLeftStatus.let { image ->
                        image.show(2131231505)
                        image.setImageTintListExt(playingColor)
                    }
                    binding.imgChallengeRightStatus.let { image ->
                        image.show(2131231705)
                        image.setImageTintListExt(playingColor)
                    }
                    binding.tvChallengeMiddleStatus.apply {
                        background = ColorDrawable(playingColor)
                        setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                2131100485
                            )
                        )
                        // The dictionary word is formatted into a string resource, then only its
                        // first letter is uppercased.
                        text =
                            binding.root.context.getString(2131951902, dict.getDict("playing")).uppercaseFirst()
                    }
                }

                ChallengeActionStatus.DONE -> {
                    val doneColor =
                        ColorsUtils.getColorConfigIntColor(dataManager.getSemanticColor(SemanticColor.GREEN), ColorShade.SHADE_700)
                    binding.imgChallengeLeftStatus.let { image ->
                        image.show(2131231502)
                        image.setImageTintListExt(doneColor)
                    }
                    binding.imgChallengeRightStatus.let { image ->
                        image.show(2131231702)
                        image.setImageTintListExt(doneColor)
                    }
                    binding.tvChallengeMiddleStatus.apply {
                        background = ColorDrawable(doneColor)
                        setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                2131100485
                            )
                        )
                        text =
                            binding.root.context.getString(2131951901, dict.getDict("done")).uppercaseFirst()
                    }
                }

                ChallengeActionStatus.FAILED -> {
                    val failedColor =
                        ColorsUtils.getColorConfigIntColor(dataManager.getSemanticColor(SemanticColor.RED), ColorShade.SHADE_500)
                    binding.imgChallengeLeftStatus.let { image ->
                        image.show(2131231503)
                        image.setImageTintListExt(failedColor)
                    }
                    binding.imgChallengeRightStatus.let { image ->
                        image.show(2131231703)
                        image.setImageTintListExt(failedColor)
                    }
                    binding.tvChallengeMiddleStatus.apply {
                        background = ColorDrawable(failedColor)
                        setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                2131100485
                            )
                        )
                        // FAILED uses the dictionary word directly, without a wrapping string
                        // resource.
                        text = dict.getDict("failed").uppercaseFirst()
                    }
                }

                ChallengeActionStatus.EXPIRED -> {
                    binding.imgChallengeLeftStatus.let { image ->
                        image.show(2131231504)
                        // Clearing the tint lets the images draw in their own colors, unlike every
                        // other status.
                        image.imageTintList = null
                    }
                    binding.imgChallengeRightStatus.let { image ->
                        image.show(2131231704)
                        image.imageTintList = null
                    }
                    binding.tvChallengeMiddleStatus.apply {
                        background = ColorDrawable(
                            ContextCompat.getColor(
                                binding.root.context,
                                2131099892
                            )
                        )
                        setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                2131099898
                            )
                        )
                        text = dict.getDict("expired").uppercaseFirst()
                    }
                }
            }
        }
    }

    companion object {
        fun create(
            context: Context,
            parent: ViewGroup,
            dict: Dictionary,
            dataManager: DataManager,
            mainViewPool: RecyclerView.RecycledViewPool,
        ): ChallengeDetailViewHolder {
            val vhBinding =
                VhChallengeDetailItemBinding.inflate(LayoutInflater.from(context), parent, false)

            // The pool is shared before construction, so nested achievement rows can be recycled
            // across every challenge row given the same pool.
            vhBinding.rvAchievementsGroup.setRecycledViewPool(mainViewPool)

            return ChallengeDetailViewHolder(
                binding = vhBinding,
                dict = dict,
                dataManager = dataManager
            )
        }
    }
}
