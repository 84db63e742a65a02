/*
 * Shows per-content-provider learning statistics as rows in a RecyclerView. A caller first
 * supplies the Context, DataManager and list through setAdapter, and can later swap in a new list
 * with addAll. RecyclerView then asks for a view type per position, creates either a summary
 * holder or a progress holder, and binds summary holders to the matching list entry. Labels come
 * from DataManager.getDict, and durations are formatted by DateTimeUtils.getFullDuration. Even
 * rows get tinted shading and odd rows get none.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.contentprovidersummary

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.contentprovidersummary.ContentProviderSummary
import com.talsazo.hrd.databinding.VhDashboardContentProviderSummaryBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.util.DateTimeUtils

class ContentProviderSummaryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VH_ITEM = 1
        const val VH_PROG = 2
    }

    /**
     * The context, the DataManager and the list are lateinit, so setAdapter or addAll must run
     * before RecyclerView calls getItemCount, or the list access throws.
     */
    lateinit var context: Context
    private lateinit var mDataManager: DataManager
    private lateinit var mContentProviderSummaryList: ArrayList<ContentProviderSummary>

    /**
     * Replaces the list reference rather than appending to it, then redraws every row.
     */
    fun addAll(mContentProviderSummaryList: ArrayList<ContentProviderSummary>) {
        this.mContentProviderSummaryList = mContentProviderSummaryList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mContentProviderSummaryList.size
    }

    /**
     * A position with an entry in the list gets VH_ITEM; a position past the end gets VH_PROG.
     */
    override fun getItemViewType(position: Int): Int {
        if (mContentProviderSummaryList.getOrNull(position) != null) {
            return VH_ITEM
        }
        return VH_PROG
    }

    /**
     * Only summary holders are bound, so progress rows get no data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ContentProviderSummaryViewHolder -> {
                holder.bind(mContentProviderSummaryList[position])
            }
        }
    }

    /**
     * Any view type other than VH_ITEM falls through to the shared progress holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VH_ITEM) {
            val binding = VhDashboardContentProviderSummaryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ContentProviderSummaryViewHolder(binding)
        }
        return BaseProgressViewHolder.from(parent)
    }

    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mContentProviderSummaryList: ArrayList<ContentProviderSummary>
    ) {
        this.context = context
        this.mDataManager = mDataManager
        this.mContentProviderSummaryList = mContentProviderSummaryList
    }

    /**
     * This is an inner class so that bind can reach the adapter's mDataManager.
     */
    inner class ContentProviderSummaryViewHolder(val binding: VhDashboardContentProviderSummaryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * A missing provider name becomes an empty string, and missing totals become 0. For
         * example, a null totalAdded shows "0".
         */
        fun bind(
            contentProviderSummary: ContentProviderSummary
        ) {
            binding.root.setBackgroundResource(R.drawable.selectable_item)

            binding.tvNameContentProvider.text = contentProviderSummary.provider?.name ?: ""
            // Seconds are narrowed to Int and formatted with the short hour and minute dictionary
            // keys. The result is prefixed by the "learning_hours" label, giving "label:
            // duration".
            binding.tvLearningHours.text =
                String.format(
                    "%s: %s",
                    mDataManager.getDict("learning_hours"),
                    DateTimeUtils.getFullDuration(
                        mDataManager,
                        contentProviderSummary.totalLearningHoursSecond?.toInt() ?: 0,
                        "hr_short",
                        "min_short"
                    )
                )

            binding.tvTitleTimeSpending.text = String.format(
                "%s:",
                mDataManager.getDict("time_spending")
            )
            binding.tvTimeSpending.text =
                DateTimeUtils.getFullDuration(
                    mDataManager,
                    contentProviderSummary.totalTimeSpendingSecond?.toInt() ?: 0,
                    "hr_short",
                    "min_short"
                )

            binding.tvTitleAdded.text = String.format(
                "%s:",
                mDataManager.getDict("added")
            )
            binding.tvAdded.text = "${contentProviderSummary.totalAdded ?: 0}"

            binding.tvTitleCompleted.text = String.format(
                "%s:",
                mDataManager.getDict("completed")
            )
            binding.tvCompleted.text = "${contentProviderSummary.totalCompleted ?: 0}"

            // Alternate row shading: even rows get a tinted background
            if (this.position % 2 == 0) {
                binding.root.setBackgroundResource(R.drawable.selectable_item)
                binding.root.setBackgroundTintListExt(R.color.white_gray)
            } else {
                binding.root.background = null
            }
        }
    }
}
