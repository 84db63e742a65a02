/*
 * Shows a nested vertical list of survey slots as one row of the outer list, passing the given
 * slots and click listener to a SurveyListAdapter. init builds the adapter first and then attaches
 * it to the inner RecyclerView. That order is required because the adapter property is lateinit.
 * Taps on individual surveys go straight to the listener passed in.
 */
package com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.model.response.success.survey.SurveySlot
import com.talsazo.hrd.databinding.ViewRecyclerviewBinding
import com.talsazo.hrd.ui.main.content.minor.survey.list.SurveyListAdapter
import com.talsazo.hrd.ui.main.content.minor.survey.list.viewholder.SurveyListItemViewHolder
import java.util.ArrayList

class SurveyViewHolder(val binding: ViewRecyclerviewBinding
                       , val mSurveyList: ArrayList<SurveySlot>
                       , val surveyClickListener: SurveyListItemViewHolder.ClickListener
): RecyclerView.ViewHolder(binding.root) {

    /**
     * Assigned in setAdapter, and reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: SurveyListAdapter

    init {
        setAdapter()
        setRecyclerView()
    }

    /**
     * Creates a new adapter on every call and replaces any adapter already held in the field.
     */
    fun setAdapter(){
        adapter = SurveyListAdapter()
        adapter.setAdapter(mSurveyList, 990)
        adapter.setClickListener(surveyClickListener)
        adapter.setSize(999)


    }

    fun setRecyclerView(){
        binding.apply {
            // The layout manager uses the holder's own context and, with its default settings,
            // lays the items out vertically.
            rvItem.layoutManager = LinearLayoutManager(itemView.context)
            rvItem.adapter = adapter
        }


    }

    companion object{
        fun from(
                parent: ViewGroup
                , mSurveyList: ArrayList<SurveySlot>
                , surveyClickListener: SurveyListItemViewHolder.ClickListener): SurveyViewHolder {
            // Inflated with attachToRoot false, because RecyclerView attaches item views itself.
            val binding = ViewRecyclerviewBinding.inflate(LayoutInflater.from(parent.context), parent,  false)

            return SurveyViewHolder(binding, mSurveyList, surveyClickListener)

        }
    }

}
