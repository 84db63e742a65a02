/*
 * Lists a progress's check-ins as rows that each hold a nested RecyclerView, giving each row's
 * entry and position to a fresh CheckInItemAdapter. Its context, DataManager and list come from
 * setAdapter, which must be called before the adapter is attached: until then the list is empty
 * and the lateinit context is unset.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.checkin.viewholder.progress.date

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.CheckInPath
import com.talsazo.hrd.databinding.ViewRecyclerviewBinding
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.checkin.viewholder.progress.date.viewholder.CheckInItemAdapter

/**
 * One row per check-in; each row lists the check-in's header and its sessions through a
 * CheckInItemAdapter.
 */
class CheckInDateAdapter : RecyclerView.Adapter<CheckInDateAdapter.CheckInDateItemViewHolder>() {

    lateinit var context: Context
    private lateinit var mDataManager: DataManager
    /**
     * Starts empty, so no rows show before setAdapter; setAdapter stores the caller's list itself,
     * not a copy.
     */
    private var checkInDateItem: ArrayList<CheckInPath.Progress.Detail> = ArrayList()

    fun setAdapter(context: Context, mDataManager: DataManager, checkInDateItem: ArrayList<CheckInPath.Progress.Detail>) {
        this.context = context
        this.mDataManager = mDataManager
        this.checkInDateItem = checkInDateItem
    }

    override fun getItemCount() = checkInDateItem.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckInDateItemViewHolder {
        val binding = ViewRecyclerviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CheckInDateItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CheckInDateItemViewHolder, position: Int) {
        // The row's position goes to CheckInItemAdapter along with its entry.
        holder.bind(checkInDateItem[position], position)
    }

    /**
     * inner so its rows can read the adapter's context field.
     */
    inner class CheckInDateItemViewHolder(val binding: ViewRecyclerviewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(mCheckIn: CheckInPath.Progress.Detail, position: Int) {
            // A new inner adapter is built on every bind, so a recycled row never keeps another
            // entry's sessions.
            val adapter = CheckInItemAdapter()
            adapter.setAdapter(context, mCheckIn, position)
            binding.rvItem.layoutManager = LinearLayoutManager(context)
            binding.rvItem.adapter = adapter
        }
    }
}
