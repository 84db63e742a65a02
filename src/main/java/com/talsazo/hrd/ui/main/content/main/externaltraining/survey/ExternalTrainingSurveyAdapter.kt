/*
 * Shows a list of external-training learning-result surveys, one row each, and forwards taps to an
 * ExternalTrainingSurveyListener. The adapter hands its DiffCallBack to BaseListAdapter, inflates
 * a ViewHolder per row in setView and, in bindView, passes the item at that position to
 * ViewHolder.bind. The dictionary, listener and ConfigStore given to the adapter are passed on
 * unchanged to every holder, which reads text labels from the dictionary and the primary tint
 * colour from the store.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.survey

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingLearningResultSurveyResponse
import com.talsazo.hrd.databinding.VhExternalTrainingSurveyBinding
import com.talsazo.hrd.extension.colorStateList

class ExternalTrainingSurveyAdapter(
    private val dict: Dictionary,
    private val listener: ExternalTrainingSurveyListener,
    private val pref: ConfigStore
) : BaseListAdapter<ExternalTrainingLearningResultSurveyResponse>(
    DiffCallBack()
) {
    /**
     * Rows count as the same survey when their id values match, including when both are null;
     * contents are then compared with equals to decide whether the row must be rebound.
     */
    class DiffCallBack : DiffUtil.ItemCallback<ExternalTrainingLearningResultSurveyResponse>() {
        override fun areItemsTheSame(
            oldItem: ExternalTrainingLearningResultSurveyResponse,
            newItem: ExternalTrainingLearningResultSurveyResponse
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: ExternalTrainingLearningResultSurveyResponse,
            newItem: ExternalTrainingLearningResultSurveyResponse
        ): Boolean = oldItem == newItem
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(
            VhExternalTrainingSurveyBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            dict, listener, pref
        )

    /**
     * A holder of another type, or a null item at this position, is skipped without binding
     * anything.
     */
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ViewHolder)?.let { viewHolder ->
            getItem(position)?.let {
                viewHolder.bind(it)
            }
        }
    }

    class ViewHolder(
        private val binding: VhExternalTrainingSurveyBinding,
        private val dict: Dictionary,
        private val listener: ExternalTrainingSurveyListener,
        private val pref: ConfigStore
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ExternalTrainingLearningResultSurveyResponse) {
            binding.tvName.text = item.name ?: ""
            // Survey type shown with its first letter capitalized
            binding.tvDescription.text = dict.getDict("_for")
                .plus(" ")
                .plus(
                    item.content?.surveyTypeDisplay
                        .orEmpty()
                        .replaceFirstChar { it.uppercase() }
                )
            binding.tvDate.text = dict.getDict("no_expiry")
            // isSubmit drives the two icons: true shows the completed icon, false shows the
            // take-survey icon, and null hides both.
            binding.ivCompleteSurvey.visibility = if (item.isSubmit == true) View.VISIBLE else View.GONE
            binding.ivTakeSurvey.visibility = if (item.isSubmit == false) View.VISIBLE else View.GONE
            binding.ivTakeSurvey.backgroundTintList = colorStateList(pref.globalColorPrimary)
            binding.ivTakeSurvey.imageTintList = colorStateList(pref.globalColorPrimary)

            // The take-survey tap is wired only for unsubmitted surveys; a missing survey or row
            // id is sent as -1 and a missing name as an empty string.
            if (item.isSubmit == false) {
                binding.ivTakeSurvey.setOnClickWithDebounce {
                    listener.onSurveyIConClicked(
                        surveyId = item.content?.id ?: -1,
                        name = item.content?.name.orEmpty(),
                        contentId = item.id ?: -1,
                        type = item.content?.type
                    )
                }
            }

            // A tap anywhere on the row reports the survey id and row id, each -1 when absent,
            // whatever the submit state.
            itemView.setOnClickWithDebounce {
                listener.onSurveyClicked(
                    surveyId = item.content?.id ?: -1,
                    contentId = item.id ?: -1
                )
            }

        }
    }
}
