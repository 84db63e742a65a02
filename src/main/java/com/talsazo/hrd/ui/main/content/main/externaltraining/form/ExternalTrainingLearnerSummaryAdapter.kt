/*
 * Shows groups of external-training learners as summary cards, where each outer row holds one
 * learner list and renders it as a table in its own nested RecyclerView. The outer adapter
 * inflates one card per list and hands the list to that card's LearnerTableAdapter. The inner
 * adapter picks a header, content or bottom row purely from position and list size. Content and
 * bottom rows fill the same fields and read the configured orange colour through the outer
 * adapter's injected ConfigStore.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.form

import app.config.ConfigStore
import app.config.SemanticColor
import dictionary.Dictionary

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.talsazo.commo.model.ui.OmProfile
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.databinding.LayoutExternalTrainingFormSummaryLearnerBinding
import com.talsazo.hrd.databinding.LayoutExternalTrainingFormSummaryLearnerBottomBinding
import com.talsazo.hrd.databinding.LayoutExternalTrainingFormSummaryLearnerContentBinding
import com.talsazo.hrd.databinding.LayoutExternalTrainingFormSummaryLearnerHeaderBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageProfile
import com.talsazo.hrd.ui.main.content.main.externaltraining.form.model.ExternalTrainingLearnerModel
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ExternalTrainingLearnerSummaryAdapter :
    ListAdapter<List<ExternalTrainingLearnerModel>, RecyclerView.ViewHolder>(ListOmProfileDiffUtil()),
    KoinComponent {
    /**
     * Shared by the content and bottom holders, which are inner classes and reach this store
     * through the outer instance.
     */
    private val pref: ConfigStore by inject()

    inner class LearnerViewHolderLayout(val binding: LayoutExternalTrainingFormSummaryLearnerBinding) :
        RecyclerView.ViewHolder(binding.root), KoinComponent {
        private val dict: Dictionary by inject()

        // Created once per card holder and reused each time the holder is rebound to a different
        // learner list.
        private val learnerAdapter: LearnerTableAdapter = LearnerTableAdapter()
        fun bind(item: List<ExternalTrainingLearnerModel>) {
            binding.tvHeaderLearner.run {
                text = dict.getDict("learner")
            }
            binding.rvLearner.run {
                adapter = learnerAdapter
            }
            // The callback runs once the new list is committed and rebinds every row. Row type and
            // row number depend on position and list size, so a diff alone could leave a row that
            // is no longer last still drawn as the bottom row.
            learnerAdapter.submitList(item) {
                learnerAdapter.notifyDataSetChanged()
            }
        }
    }


    /**
     * Only one view type exists at this level, so every outer row is a learner card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutExternalTrainingFormSummaryLearnerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return LearnerViewHolderLayout(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns LearnerViewHolderLayout.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as LearnerViewHolderLayout).bind(item)
    }

    inner class LearnerTableAdapter :
        ListAdapter<ExternalTrainingLearnerModel, RecyclerView.ViewHolder>(OmProfileDiffUtil()) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

            return if (viewType == VH_HEADER) {
                val binding =
                    LayoutExternalTrainingFormSummaryLearnerHeaderBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                LearnerViewHolderHeader(binding)
            } else if (viewType == VH_BOTTOM) {
                val binding =
                    LayoutExternalTrainingFormSummaryLearnerBottomBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                LearnerViewHolderBottom(binding)
            } else {
                val binding =
                    LayoutExternalTrainingFormSummaryLearnerContentBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                LearnerViewHolderContent(binding)
            }
        }

        // The first row is the table header and the last row is the bottom row.
        override fun getItemViewType(position: Int): Int {
            return if (position == 0) {
                VH_HEADER
            } else if (position == currentList.lastIndex) {
                VH_BOTTOM
            } else {
                VH_CONTENT
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The header holder does not read its item, so the element at position 0 never appears
            // as a learner. Other rows use their own element's profile.
            when (holder) {
                is LearnerViewHolderHeader -> {
                    holder.bind()
                }
                is LearnerViewHolderBottom -> {
                    // The position is passed as the row number, and the header takes position 0.
                    // With four items, the rows after the header are therefore numbered 1, 2 and
                    // 3.
                    holder.bind(getItem(position).profile, position)
                }
                else -> {
                    (holder as LearnerViewHolderContent).bind(getItem(position).profile, position)
                }
            }
        }


    }

    /**
     * Fills the column titles with text looked up from the injected Dictionary, using the keys no,
     * image, name and department.
     */
    inner class LearnerViewHolderHeader(val binding: LayoutExternalTrainingFormSummaryLearnerHeaderBinding) :
        RecyclerView.ViewHolder(binding.root),KoinComponent {
        val dict: Dictionary by inject()
        fun bind() {
            binding.tvHeaderLearnerNo.run {
                text = dict.getDict("no")
            }
            binding.tvHeaderLearnerImage.run {
                text = dict.getDict("image")
            }
            binding.tvHeaderLearnerName.run {
                text = dict.getDict("name")
            }
            binding.tvHeaderLearnerDepartment.run {
                text = dict.getDict("department")
            }
        }
    }

    /**
     * Renders one learner: the row number, code, first and last name joined by a space, department
     * and profile image. The code field is then tinted.
     */
    inner class LearnerViewHolderContent(val binding: LayoutExternalTrainingFormSummaryLearnerContentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OmProfile, position: Int) {
            binding.tvLearnerNo.run {
                // This is the adapter position, so the first learner after the header shows 1.
                text = position.toString()
            }
            binding.tvLearnerCode.run {
                text = item.code
            }
            binding.tvLearnerName.run {
                text = item.firstName + " " + item.lastName
            }
            binding.tvLearnerDepartment.run {
                text = item.department
            }
            binding.ivLearner.run {
                setImageProfile(item.image)
            }

            // The background uses shade 50 and the text uses shade 500 of the same orange semantic
            // colour read from ConfigStore. Both are re-read on every bind, so the row follows the
            // current configuration.
            binding.tvLearnerCode.run {
                val colorKey =
                    ColorsUtils.getColorConfigHexString(
                        pref.getSemanticColor(SemanticColor.ORANGE),
                        ColorShade.SHADE_50
                    )
                this.setBackgroundTintListExt(colorKey)

                val colorKeyText =
                    ColorsUtils.getColorConfigHexString(
                        pref.getSemanticColor(SemanticColor.ORANGE),
                        ColorShade.SHADE_500
                    )
                this.setTextColorExt(colorKeyText)
            }
        }
    }

    /**
     * Fills the same fields the same way as the content holder. Only the inflated layout differs,
     * which lets the final row of the table look different.
     */
    inner class LearnerViewHolderBottom(val binding: LayoutExternalTrainingFormSummaryLearnerBottomBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OmProfile, position: Int) {
            binding.tvLearnerNo.run {
                text = position.toString()
            }
            binding.tvLearnerCode.run {
                text = item.code
            }
            binding.tvLearnerName.run {
                text = item.firstName + " " + item.lastName
            }
            binding.tvLearnerDepartment.run {
                text = item.department
            }
            binding.ivLearner.run {
                setImageProfile(item.image)
            }
            binding.tvLearnerCode.run {
                val colorKey =
                    ColorsUtils.getColorConfigHexString(
                        pref.getSemanticColor(SemanticColor.ORANGE),
                        ColorShade.SHADE_50
                    )
                this.setBackgroundTintListExt(colorKey)

                val colorKeyText =
                    ColorsUtils.getColorConfigHexString(
                        pref.getSemanticColor(SemanticColor.ORANGE),
                        ColorShade.SHADE_500
                    )
                this.setTextColorExt(colorKeyText)
            }
        }
    }

    /**
     * These view-type constants are read by the inner table adapter. They only need to be
     * distinct, and each value maps to one of the three row layouts.
     */
    private var VH_HEADER = 0
    private val VH_CONTENT = 1
    private val VH_BOTTOM = 3
}
