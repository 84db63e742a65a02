/*
 * Shows a titled "survey sections" block inside the survey detail list. All work happens in the
 * constructor from the given Survey, so each holder shows exactly one survey. The init block sets
 * the title, builds a SurveySectionsAdapter with the section list, and then attaches it to the
 * inner RecyclerView.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.detail.viewholder.surveysections

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.databinding.VhSurveyDetailSurveySectionsBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SurveySectionsViewHolder(val binding: VhSurveyDetailSurveySectionsBinding, val mSurveyDetail: Survey):
    RecyclerView.ViewHolder(binding.root), KoinComponent {

    private lateinit var adapter: SurveySectionsAdapter
    private val dict: Dictionary by inject()

    companion object {
        // Inflates the binding without attaching it to the parent, because RecyclerView does the
        // attaching itself.
        fun from(parent: ViewGroup, mSurveyDetail: Survey): SurveySectionsViewHolder {
            return SurveySectionsViewHolder(
                VhSurveyDetailSurveySectionsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), mSurveyDetail
            )
        }
    }

    /**
     * setAdapter must run before setRecyclerView, because setRecyclerView reads the lateinit
     * adapter field.
     */
    init {
        setView()
        setAdapter()
        setRecyclerView()
    }

    fun setAdapter() {
        adapter = SurveySectionsAdapter()
        // When section_list is null, the adapter's list is never set.
        mSurveyDetail.section_list?.let { adapter.setAdapter(it) }
    }

    fun setRecyclerView() {
        binding.rvItem.layoutManager = LinearLayoutManager(itemView.context)
        // The adapter is attached only for a non-null list, which keeps the RecyclerView from
        // reading the adapter's uninitialized list.
        if (mSurveyDetail.section_list != null) binding.rvItem.adapter = adapter
    }

    fun setView() {
        binding.tvTitle.text = dict.getDict("survey_sections")
    }
}
