/*
 * Shows a list of check-in progress details as a nested vertical RecyclerView inside one row of an
 * outer list. The factory inflates the row layout. bind then stores the list, builds a fresh
 * CheckInDateAdapter and attaches it with a LinearLayoutManager. The order matters because each
 * step reads a lateinit field set by the step before it.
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

import java.util.ArrayList

class CheckInDateViewHolder(
    val context: Context,
    val binding: ViewRecyclerviewBinding,
    val mDataManager: DataManager
): RecyclerView.ViewHolder(binding.root) {

    lateinit var adapter: CheckInDateAdapter
    lateinit var checkInDateItem: ArrayList<CheckInPath.Progress.Detail>

    companion object{
        fun from(parent: ViewGroup, mDataManager: DataManager): CheckInDateViewHolder{
            val context = parent.context
            val binding = ViewRecyclerviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CheckInDateViewHolder(context, binding, mDataManager)
        }
    }


    /**
     * Reads checkInDateItem, so calling this before bind throws
     * UninitializedPropertyAccessException.
     */
    fun setAdapter(){
        adapter = CheckInDateAdapter()
        adapter.setAdapter(context, mDataManager ,checkInDateItem)
    }

    private fun setReyclerView() {
        binding.rvItem.layoutManager = LinearLayoutManager(context)
        binding.rvItem.adapter = adapter
    }

    fun bind(checkInDateItem: ArrayList<CheckInPath.Progress.Detail>){
        this.checkInDateItem = checkInDateItem

        setAdapter()
        setReyclerView()
    }
}
