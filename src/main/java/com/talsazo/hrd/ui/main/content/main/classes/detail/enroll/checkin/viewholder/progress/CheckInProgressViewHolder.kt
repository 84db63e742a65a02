/*
 * Shows the user's progress through a class's check-ins: a heading, a done-of-total line built
 * from check_in_progress, and a nested list whose rows come from CheckInDateAdapter. It binds
 * once, in from, from the CheckInPath it was built with.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.checkin.viewholder.progress

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.CheckInPath
import com.talsazo.hrd.databinding.VhCheckInHistoryBinding
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.checkin.viewholder.progress.date.CheckInDateAdapter

/**
 * The check-in progress row: how many of the class's check-ins the user has done, then one entry
 * per check-in of the progress list.
 */
class CheckInProgressViewHolder(
    val binding: VhCheckInHistoryBinding,
    val mDataManager: DataManager,
    val mCheckInPath: CheckInPath
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun from(parent: ViewGroup, mDataManager: DataManager, mCheckInPath: CheckInPath): CheckInProgressViewHolder {
            val binding = VhCheckInHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CheckInProgressViewHolder(binding, mDataManager, mCheckInPath).apply { bind() }
        }
    }

    fun bind() {
        val progress = mCheckInPath.check_in_progress
        binding.tvTitle.text = mDataManager.getDict("check_in")
        // For user_check_in 2 and count_check_in 4 the line reads "<you_have_checkedin> 2 <out_of>
        // 4".
        binding.tvCheckInCount.text = String.format(
            "%s %d %s %d",
            mDataManager.getDict("you_have_checkedin"),
            progress.user_check_in,
            mDataManager.getDict("out_of"),
            progress.count_check_in
        )

        val adapter = CheckInDateAdapter()
        // setAdapter must run before the adapter is attached, because binding a row reads the
        // lateinit context it stores.
        adapter.setAdapter(itemView.context, mDataManager, progress.check_in_list)
        binding.rvCheckInProgress.layoutManager = LinearLayoutManager(itemView.context)
        binding.rvCheckInProgress.adapter = adapter
    }
}
