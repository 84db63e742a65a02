/*
 * Shows a header row followed by survey slot rows in a RecyclerView. Position 0 always uses the
 * header holder, built from the whole slot list, and positions 1..SIZE use item holders bound to
 * surveySlotList[position - 1]. setAdapter must run before setSize and before any holder is
 * created, because both read the lateinit list. setClickListener must also run before holders are
 * created, since each item holder receives the listener when it is built.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.list

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.survey.SurveySlot
import com.talsazo.hrd.databinding.VhSurveyItemBinding
import com.talsazo.hrd.ui.main.content.minor.survey.list.viewholder.SurveyListItemViewHolder
import com.talsazo.hrd.ui.main.content.minor.survey.list.viewholder.TotalViewHolder

import java.util.ArrayList

import org.koin.java.KoinJavaComponent

class SurveyListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Resolved lazily from Koin on first use and handed to every item holder.
     */
    private val mDataManager: DataManager by KoinJavaComponent.inject(DataManager::class.java)
    private var clickListener: SurveyListItemViewHolder.ClickListener? = null
    private lateinit var surveySlotList: ArrayList<SurveySlot>
    lateinit var activity: Activity
    /**
     * Number of survey rows shown, excluding the header; it is set only by setSize and does not
     * follow later changes to the list.
     */
    var SIZE = 0
    lateinit var context: Context
    var type = 0
    var MAX_SIZE = 0

    companion object {
        const val VH_TOTAL = 0
        const val VH_SURVEY = 1
    }

    /**
     * One extra row for the header at position 0, so a SIZE of 3 gives 4 rows.
     */
    override fun getItemCount(): Int {
        return SIZE + 1
    }

    /**
     * Only position 0 equals VH_TOTAL, so the view type doubles as a position check.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == VH_TOTAL) VH_TOTAL else VH_SURVEY
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SurveyListItemViewHolder) {
            // Shifts by one to skip the header: position 1 binds the first slot.
            val mSurveySlot = surveySlotList[position - 1]
            holder.bind(mSurveySlot)
        } else if (holder is TotalViewHolder) {
            holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VH_TOTAL) TotalViewHolder.from(parent, surveySlotList) else {
            val binding = VhSurveyItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
            )
            SurveyListItemViewHolder(binding, mDataManager, clickListener)
        }
    }

    fun setClickListener(clickListener: SurveyListItemViewHolder.ClickListener) {
        this.clickListener = clickListener
    }

    fun setAdapter(surveySlotList: ArrayList<SurveySlot>, type: Int) {
        this.surveySlotList = surveySlotList
        this.type = type
    }

    /**
     * A size of 2 caps the rows at two slots: with 5 slots SIZE is 2, and with 1 slot it is 1. Any
     * other value, such as 999, shows the whole list.
     */
    fun setSize(size: Int) {
        MAX_SIZE = size
        SIZE = if (MAX_SIZE == 2) {
            if (surveySlotList.size < 2) surveySlotList.size else 2
        } else {
            surveySlotList.size
        }
    }


}
