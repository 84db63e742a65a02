/*
 * Shows a class's optional check-in activities as a nested list inside one row of an outer
 * RecyclerView. The holder binds itself once, in from, using the CheckInPath it was built with, so
 * it shows that data for as long as it lives. The inner OptionalAdapter then binds one item row
 * per entry of check_in_activity.check_in_list.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.checkin.viewholder.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.CheckInPath
import com.talsazo.hrd.databinding.VhCheckInOptionalBinding
import com.talsazo.hrd.databinding.VhCheckInOptionalItemBinding

/**
 * The optional check-in activities of a class: how many the user has done, then one row per
 * activity with its done mark.
 */
class CheckInActivityViewHolder(
    val binding: VhCheckInOptionalBinding,
    val mDataManager: DataManager,
    val mCheckInPath: CheckInPath
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun from(parent: ViewGroup, mDataManager: DataManager, mCheckInPath: CheckInPath): CheckInActivityViewHolder {
            val binding = VhCheckInOptionalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // bind runs right after inflation rather than from an onBindViewHolder, so showing
            // other data needs a new holder or another bind call.
            return CheckInActivityViewHolder(binding, mDataManager, mCheckInPath).apply { bind() }
        }
    }

    fun bind() {
        val activity = mCheckInPath.check_in_activity
        binding.tvTitle.text = mDataManager.getDict("activity")
        // With user_check_in 3 and count_check_in 5 the line reads "<you_have_checkedin> 3
        // <out_of> 5"; %d throws if either count is not an integer type.
        binding.tvCheckInCount.text = String.format(
            "%s %d %s %d",
            mDataManager.getDict("you_have_checkedin"),
            activity.user_check_in,
            mDataManager.getDict("out_of"),
            activity.count_check_in
        )
        binding.rvCheckInOptional.layoutManager = LinearLayoutManager(itemView.context)
        // A new adapter is set on each bind, replacing any earlier one.
        binding.rvCheckInOptional.adapter = OptionalAdapter(activity.check_in_list)
    }

    class OptionalAdapter(private val checkInList: List<CheckInPath.Progress.Detail>) :
        RecyclerView.Adapter<OptionalAdapter.OptionalItemViewHolder>() {

        override fun getItemCount() = checkInList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionalItemViewHolder {
            val binding = VhCheckInOptionalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return OptionalItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: OptionalItemViewHolder, position: Int) {
            holder.bind(checkInList[position])
        }

        class OptionalItemViewHolder(val binding: VhCheckInOptionalItemBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(mCheckIn: CheckInPath.Progress.Detail) {
                binding.tvName.text = mCheckIn.name
                binding.tvDesc.text = mCheckIn.desc
                // A null or empty desc hides the description so the row keeps no blank line.
                binding.tvDesc.visibility = if (mCheckIn.desc.isNullOrEmpty()) View.GONE else View.VISIBLE
                // The time layout stays hidden for every activity row.
                binding.layoutTime.visibility = View.GONE
                // is_check_in true shows the done icon; false shows the not-done icon.
                binding.imgCheckIn.setImageResource(if (mCheckIn.is_check_in) R.drawable.ic_25_done else R.drawable.ic_12_not)
            }
        }
    }
}
