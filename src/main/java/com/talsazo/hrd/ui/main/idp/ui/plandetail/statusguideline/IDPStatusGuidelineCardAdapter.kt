/*
 * Turns each section key into a card with a title and a nested list of status entries. bind picks
 * the title text and a hard-coded list of IDPStatusGuidelineDetail from the key. It then submits
 * that list to an IDPStatusGuidelineItemAdapter owned by the holder and attaches it to the card's
 * inner RecyclerView. The strings are dictionary keys, so all visible text goes through dict,
 * either here or in the item adapter.
 */
package com.talsazo.hrd.ui.main.idp.ui.plandetail.statusguideline

import app.config.ConfigStore
import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.hrd.databinding.VhIdpStatusGuidelineCardBinding
import com.talsazo.hrd.ui.main.idp.model.IDPStatusGuidelineDetail

class IDPStatusGuidelineCardAdapter(
    private val pref: ConfigStore,
    private val dict:Dictionary,
): BaseListAdapter<String>(DiffCallBack()) {
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is IdpProfileViewHolder) {
            val item = getItem(position)
            // A null item is skipped, which leaves the holder showing whatever it was last bound
            // to.
            item?.let { holder.bind(it) }
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = VhIdpStatusGuidelineCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return IdpProfileViewHolder(bindingView = binding)
    }

    private inner class IdpProfileViewHolder(
        private val bindingView: VhIdpStatusGuidelineCardBinding
    ) : RecyclerView.ViewHolder(bindingView.root) {
        /**
         * There is one inner adapter per holder, made lazily on the first bind and reused when the
         * holder is rebound to another key.
         */
        private val adapter by lazy { IDPStatusGuidelineItemAdapter(pref = pref, dict = dict) }
        fun bind(titleName: String) {
            with(bindingView) {
                // Only exact matches of "idp_plan_status" and "idp_plan_status_progress" have
                // their own branches; any other key, including an unknown or misspelled one, falls
                // through to the plan-and-goal result entries.
                val listStatus = if(titleName == "idp_plan_status") {
                    bindingView.tvTitleStatus.text = dict.getDict(titleName)
                    // Plan status has two entries, codes 1 and 2; statusType and statusCode later
                    // pick their colors in IDPProgressColorUtils.
                    listOf(
                        IDPStatusGuidelineDetail(
                            statusType = "idp_plan_status",
                            statusCode = 1,
                            statusName = "idp_planning_status",
                            statusDesc = "idp_planning_status_desc"
                        ),
                        IDPStatusGuidelineDetail(
                            statusType = "idp_plan_status",
                            statusCode = 2,
                            statusName = "idp_approved_status",
                            statusDesc = "idp_approved_status_desc"
                        ),
                    )
                } else if(titleName == "idp_plan_status_progress") {
                    // The title joins four lookups; with translations P, G, A and "and" it reads
                    // "P, G and A", and the comma and spaces are fixed in the template.
                    bindingView.tvTitleStatus.text =
                        "${dict.getDict("idp_plan_status_progress")}, ${dict.getDict("idp_goal_status_progress")} ${dict.getDict("and")} ${dict.getDict("idp_action_status_progress")}"
                    // Four progress entries with codes 1 to 4 all share statusType
                    // "idp_plan_status_progress", even though the title also names goal and action
                    // progress.
                    listOf(
                        IDPStatusGuidelineDetail(
                            statusType = "idp_plan_status_progress",
                            statusCode = 1,
                            statusName = "idp_not_start_status",
                            statusDesc = "idp_todo_status_desc"
                        ),
                        IDPStatusGuidelineDetail(
                            statusType = "idp_plan_status_progress",
                            statusCode = 2,
                            statusName = "idp_inprogress_status",
                            statusDesc = "idp_inprogress_status_desc"
                        ),
                        IDPStatusGuidelineDetail(
                            statusType = "idp_plan_status_progress",
                            statusCode = 3,
                            statusName = "idp_completed_status",
                            statusDesc = "idp_completed_status_desc"
                        ),
                        IDPStatusGuidelineDetail(
                            statusType = "idp_plan_status_progress",
                            statusCode = 4,
                            statusName = "idp_failed_status",
                            statusDesc = "idp_incompleted_status_desc"
                        )
                    )
                } else {
                    // This title reads "R and G", built from the plan result, "and" and goal
                    // result lookups.
                    bindingView.tvTitleStatus.text =
                        "${dict.getDict("idp_plan_result")} ${dict.getDict("and")} ${dict.getDict("idp_goal_result")}"
                    listOf(
                        IDPStatusGuidelineDetail(
                            statusType = "idp_plan_result",
                            statusCode = 1,
                            statusName = "idp_pass_review_result",
                            statusDesc = "idp_pass_review_result_desc"
                        ),
                        IDPStatusGuidelineDetail(
                            statusType = "idp_plan_result",
                            statusCode = 2,
                            statusName = "idp_not_pass_review_result",
                            statusDesc = "idp_not_pass_review_result_desc"
                        )
                    )
                }
                // Each bind replaces the inner list through submitList and then sets the same
                // holder-owned adapter on rvStatus again.
                adapter.submitList(listStatus)
                bindingView.rvStatus.adapter = adapter
            }
        }
    }

    /**
     * This uses the same string-equality diff as the button adapter, so equal keys count as one
     * unchanged item.
     */
    private class DiffCallBack : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return newItem == oldItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }
}
