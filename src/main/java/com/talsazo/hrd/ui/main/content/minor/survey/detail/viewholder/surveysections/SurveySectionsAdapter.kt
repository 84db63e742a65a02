/*
 * Shows a vertical list of survey sections, each row giving the section name and a line about its
 * questions. The owner must call setAdapter with a list before the RecyclerView asks for items.
 * Each row holder gets its own Dictionary through Koin and uses it to build the localized question
 * text.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.detail.viewholder.surveysections

import dictionary.Dictionary
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.hrd.databinding.VhSurveySectionsItemBinding
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.content.minor.survey.detail.viewholder.surveysections.SurveySectionsAdapter.SurveySectionsItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SurveySectionsAdapter : RecyclerView.Adapter<SurveySectionsItem>() {
    /**
     * This list is lateinit. Calling getItemCount or onBindViewHolder before setAdapter throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mSurveySectionsList: List<SurveySection>

    override fun onBindViewHolder(holder: SurveySectionsItem, position: Int) {
        holder.bind(mSurveySectionsList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveySectionsItem {
        return SurveySectionsItem(
            VhSurveySectionsItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return mSurveySectionsList.size
    }

    /**
     * Only replaces the list reference and sends no change notification. For that reason,
     * SurveySectionsViewHolder sets the list before it attaches the adapter.
     */
    fun setAdapter(mSurveySectionsList: List<SurveySection>) {
        this.mSurveySectionsList = mSurveySectionsList
    }

    /**
     * An inner class, so every row holder keeps a reference to its adapter. The Dictionary is
     * resolved lazily on first use.
     */
    open inner class SurveySectionsItem(val binding: VhSurveySectionsItemBinding) :
        RecyclerView.ViewHolder(binding.root), KoinComponent {
        private val dict: Dictionary by inject()
        fun bind(mSurveySection: SurveySection) {
            binding.apply {
                tvName.text = mSurveySection.name

                // A section with zero questions shows the "information" entry instead of a count.
                if (mSurveySection.question_count == 0) {
                    tvQuestion.text = dict.getDict("information")
                } else {
                    // For a count such as 3, the "questions" pattern is formatted with 3 through
                    // messageChoice. This lets the pattern pick its singular or plural form.
                    tvQuestion.text = MessageFormatHelper.messageChoice(
                        dict.getDict("questions"),
                        mSurveySection.question_count
                    )
                }
            }
        }
    }

    lateinit var activity: Activity
    lateinit var context: Context
}
