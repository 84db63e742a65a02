/*
 * Shows team members' learning stats in a RecyclerView, where a null entry in the list stands for
 * a loading row drawn by BaseProgressViewHolder. getItemViewType picks the row type from whether
 * the entry is null, onCreateViewHolder builds the matching holder, and onBindViewHolder fills
 * only member rows. setAdapter must run before any member row binds, because bind reads the
 * lateinit mDataManager for labels and colours. addAll swaps the whole list and redraws it, and
 * row taps go to the optional Listener.
 */
package com.talsazo.hrd.ui.main.menu.more.teamdashboard.teamlist

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningplaylist.TeamDashboard
import com.talsazo.hrd.databinding.VhTeamDashboardListBinding
import com.talsazo.hrd.extension.setImageProfile

class TeamDashboardListAdapter :RecyclerView.Adapter<RecyclerView.ViewHolder>(){


    companion object {
        const val VH_ITEM = 1
        const val VH_PROG = 2
    }

    private lateinit var context: Context
    /**
     * Set only by setAdapter, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mDataManager: DataManager

    private var teamList: ArrayList<TeamDashboard?> = ArrayList()


    /**
     * Keeps the caller's list object itself rather than a copy, so later edits to that list are
     * seen by the adapter.
     */
    fun addAll(teamList: ArrayList<TeamDashboard?>) {
        this.teamList = teamList
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return teamList.size
    }

    /**
     * getOrNull also returns null past the end of the list, so out-of-range positions map to
     * VH_PROG instead of throwing.
     */
    override fun getItemViewType(position: Int): Int {
        return if(teamList.getOrNull(position) != null)
            VH_ITEM else VH_PROG
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Progress holders need no data. Member holders are only created for positions whose entry
        // was non-null, and the !! depends on that.
        if(holder is SlotItemTeamDashboardViewHolder) {
            holder.bind(teamList[position]!!)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == VH_ITEM) {
            val binding = VhTeamDashboardListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SlotItemTeamDashboardViewHolder(binding)
        } else {
            BaseProgressViewHolder.from(parent)
        }
    }

    /**
     * Unlike addAll, this sends no change notification to the RecyclerView.
     */
    fun setAdapter(context: Context, mDataManager: DataManager, teamList: ArrayList<TeamDashboard?>) {

        this.context = context
        this.mDataManager = mDataManager
        this.teamList = teamList
    }

    /**
     * Stays null until setClickListener runs, and the safe call in bind ignores taps until then.
     */
    private var listener:Listener? = null

    interface Listener{
        fun onItemClicked(teamDashboard: TeamDashboard)
    }

    fun setClickListener(listener: Listener) {
        this.listener = listener
    }

    inner class SlotItemTeamDashboardViewHolder(val binding: VhTeamDashboardListBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(teamDashboard: TeamDashboard) {
            val account = teamDashboard.account

            with(binding) {

                imgProfile.setImageProfile(account.image)

                this.tvName.text = String.format("%s %s", account.first_name, account.last_name)

                // A null position shows a dash.
                this.tvPosition.text = account.position ?: "-"
                // Each label is bolded through HTML, and an empty department string shows a dash
                // in place of the value.
                this.tvDepartment.text = Html.fromHtml("<b>${mDataManager.getDict("department")}:</b> ${if (account.department != "") account.department else "-"}")
                this.tvLearningHour.text = Html.fromHtml("<b>${mDataManager.getDict("learning_hours")}:</b> ${teamDashboard.learning_hour}")
                this.tvInProgress.text = Html.fromHtml("<b>${mDataManager.getDict("in_progress")}:</b> ${teamDashboard.learner_in_progress}")
                this.tvDone.text = Html.fromHtml("<b>${mDataManager.getDict("done")}:</b> ${teamDashboard.learner_done}")
                // A null total_notification counts as zero: a count of 3 tints the bell with the
                // data manager's red, while 0 or null tints it gray.
                if((teamDashboard.total_notification ?: 0) > 0) {
                    this.icNotification.setImageTintListExt(mDataManager.getRedColor())
                }else{
                    this.icNotification.setImageTintListResExt(R.color.gray)
                }
                // The listener is read at click time, so one set after binding still receives the
                // tap.
                binding.root.setOnClickListener {
                    listener?.onItemClicked(teamDashboard)
                }
            }
        }
    }
}
