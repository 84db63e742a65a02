/*
 * Shows a user's learning-history records in a RecyclerView, with a progress row standing in for
 * any null entry. setAdapter must run before any binding: it supplies the DataManager that every
 * label lookup and colour choice depends on, and the list itself. addAll later swaps in a new list
 * and redraws everything. Taps on a row's description icon are passed to the registered
 * ClickListener.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.history

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learninghistory.LearningHistory
import com.talsazo.hrd.databinding.VhMyLibraryLearningHistoryItemBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.ProgressUtils

class MyLibraryHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes returned by getItemViewType and matched again in onCreateViewHolder.
     */
    companion object {
        const val VH_ITEM = 0
        const val VH_PROG = 1
    }

    private lateinit var mDataManager: DataManager
    private lateinit var mLearningHistoryList: ArrayList<LearningHistory>
    lateinit var context: Context
    lateinit var activity: Activity
    private var clickListener: ClickListener? = null

    fun addAll(mLearningHistoryList: ArrayList<LearningHistory>){
        this.mLearningHistoryList = mLearningHistoryList
        notifyDataSetChanged()
    }
    /**
     * Throws if neither setAdapter nor addAll has assigned the list yet.
     */
    override fun getItemCount(): Int {
        return mLearningHistoryList.size
    }

    /**
     * A null entry gets the progress type, so one can be placed in the list to show a loading row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mLearningHistoryList[position] != null) VH_ITEM else VH_PROG
    }

    /**
     * Progress holders need no data, so only item holders are bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is LearningHistoryListItemViewHolder -> {
                holder.bind(mLearningHistoryList[position])
            }
        }
    }

    /**
     * Any type other than VH_ITEM falls through to the shared progress holder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when(viewType){
            VH_ITEM -> {
                LearningHistoryListItemViewHolder(
                    VhMyLibraryLearningHistoryItemBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false))
            }
            else ->  BaseProgressViewHolder.from(parent)
        }
    }


    /**
     * The context must be an Activity or the cast throws. No redraw is triggered here, unlike
     * addAll.
     */
    fun setAdapter(context: Context, mDataManager: DataManager, mLearningHistoryList: ArrayList<LearningHistory>) {
        this.context = context
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mLearningHistoryList = mLearningHistoryList
    }

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    inner class LearningHistoryListItemViewHolder(
        val binding: VhMyLibraryLearningHistoryItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Null text fields become empty strings, and label words come from the DataManager
         * dictionary.
         */
        fun bind(mLearningHistory: LearningHistory) {
            binding.apply {
                tvName.text = mLearningHistory.content_name ?: ""
                // A duration of "2" yields "(2 " followed by the "full_hour" entry and ")".
                tvTime.text = String.format("(%s %s)", mLearningHistory.duration ?: "", mDataManager.getDict("full_hour"))
                // The ID badge's text and 2-width stroke share the colour chosen for the content
                // type code.
                val mColor = ColorsUtils.getContentTypeColor(mDataManager, mLearningHistory.content_type?.code?: "")
                tvId.setTextColorExt(mColor)
                tvId.setColorStrokeGradientDrawableExt(2, mColor)
                tvId.text = String.format("%s : %s", mDataManager.getDict("id"), mLearningHistory.code ?: "")
                tvDateStart.text = String.format("%s : %s", mDataManager.getDict("start"), DateTimeUtils.convertDateFormatToDate(DateTimeUtils.isoDateTimeFormat(mLearningHistory.datetime_start)))
                tvDateEnd.text = String.format("%s : %s", mDataManager.getDict("end"), DateTimeUtils.convertDateFormatToDate(DateTimeUtils.isoDateTimeFormat(mLearningHistory.datetime_end)))
                tvStatus.text = mDataManager.getDict(mLearningHistory.status?.status_label ?: "")
                // A missing status counts as progress 0 when picking the status colour.
                val mProgress = mLearningHistory.status?.status ?: 0
                tvStatus.setTextColorExt(ProgressUtils.getColor(mDataManager, mProgress))

                // If no listener has been set, the tap does nothing.
                iconDesc.setOnClickListener {
                    clickListener?.onButtonDescriptionClicked(mLearningHistory)
                }
            }
        }

    }

    interface ClickListener{
        fun onButtonDescriptionClicked(mLearningHistory: LearningHistory)
    }
}
