/*
 * Shows point-history entries in a RecyclerView, where each non-null entry becomes a data row and
 * each null entry becomes a loading row. The caller fills the mutable collection. getItemViewType
 * picks the row kind from nullness, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder fills only data rows. Tapping a row passes the entry's detail name to the
 * listener given at construction.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.tabFragment.pointHistory.adapter

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.data.model.response.success.pointGamification.PointHistories
import com.talsazo.hrd.databinding.VhGamificationPointHistoryBinding
import java.text.SimpleDateFormat

class PointHistoryAdapter(private val dict : Dictionary, private val listener: PointHistoryListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes shared by getItemViewType and onCreateViewHolder; any type other than
     * VH_ITEM gets a progress holder.
     */
    companion object {
        val VH_ITEM = 0
        val VH_LOADING = 1
    }

    /**
     * Rows in display order; a null slot stands for a loading row and is never bound to data.
     */
    var collection = mutableListOf<PointHistories.History?>()

    override fun getItemCount() = collection.size

    override fun getItemViewType(position: Int): Int {
        return when(collection[position]) {
            null -> {
                VH_LOADING
            }
            else -> {
                VH_ITEM
            }
        }
    }

    /**
     * Progress holders fall through the when untouched, and a null slot is skipped by the let.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is PointHistoryViewHolder -> {
                val item = collection[position]
                item?.let {
                    holder.bind(it, position, listener)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == VH_ITEM) {
            PointHistoryViewHolder(
                VhGamificationPointHistoryBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        } else {
            BaseProgressViewHolder.from(parent)
        }
    }

    /**
     * Inner so the holder can read the adapter's dictionary when building the activity label.
     */
    inner class PointHistoryViewHolder(val binding: VhGamificationPointHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PointHistories.History, position: Int, listener: PointHistoryListener){
            with(binding){
                root.setOnClickListener {
                    listener.onClicked(item.detail.name)
                }

                val dateTimeFormat = SimpleDateFormat("dd-MM-yyyy, HH:mm")
                tvHistoryDateTime.text = dateTimeFormat.format(item.datetime)
                // Both the "activity" label and the entry's activity key are translated through
                // the dictionary.
                tvHistoryActivity.text = "${dict.getDict("activity")}: ${dict.getDict(item.activity)}"
                tvHistoryDetail.text = item.detail.name
                tvHistoryId.text = item.detail.code
                // Uses the default locale's grouping, e.g. 1500 points show as "+ 1,500" in an
                // English locale.
                tvHistoryPoint.text = "+ ${String.format("%,d", item.point)}"

                // Alternate row background colours
                if (position % 2 != 0) {
                    // Odd positions get grey and even ones white, so row 0 is white and row 1
                    // grey; both branches set a colour because a recycled holder keeps its
                    // previous one.
                    layoutPointHistory.setBackgroundColorExt(R.color.grey_1)
                } else {
                    layoutPointHistory.setBackgroundColorExt(R.color.white)
                }
            }
        }
    }

    interface PointHistoryListener{
        fun onClicked(detail : String)
    }
}
