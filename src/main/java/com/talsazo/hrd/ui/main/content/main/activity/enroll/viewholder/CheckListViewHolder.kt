/*
 * Shows an activity's checklist as a titled block with its total score above a nested list driven
 * by CheckListAdapter. Nothing is bound at construction. The caller must invoke checkViewVisible,
 * which either collapses the row when checklist_list is empty or runs setView, setAdapter and
 * setRecyclerView in that order. Item taps go to a listener of type
 * CheckListViewHolder.ClickListener from the checklist package, not from this class.
 */
package com.talsazo.hrd.ui.main.content.main.activity.enroll.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseCheckList
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.databinding.VhActivityCheckListBinding
import com.talsazo.hrd.ui.main.content.main.activity.adapter.CheckListAdapter
import com.talsazo.hrd.util.EnrollUtils

import java.util.Locale

class CheckListViewHolder(val context:Context, val binding : VhActivityCheckListBinding,
                          val mDataManager: DataManager,
                          val mActivity: Activity,
                          val mBaseCheckList: BaseCheckList,
                          val clickListener: com.talsazo.hrd.ui.main.content.main.activity.checklist.viewholder.CheckListViewHolder.ClickListener
)
    : RecyclerView.ViewHolder(binding.root)  {
    /**
     * context must be an android.app.Activity, or this cast throws ClassCastException. from()
     * supplies parent.context here.
     */
    val activity: android.app.Activity = context as android.app.Activity
    /**
     * setAdapter assigns this field, so setRecyclerView must run after it. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: CheckListAdapter


    companion object {

        fun from(parent: ViewGroup, mDataManager: DataManager,mActivity: Activity,mBaseCheckList: BaseCheckList,
                 checklistClickListener: com.talsazo.hrd.ui.main.content.main.activity.checklist.viewholder.CheckListViewHolder.ClickListener): CheckListViewHolder {

            val binding = VhActivityCheckListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return CheckListViewHolder(
                parent.context,
                binding,
                mDataManager,
                mActivity,
                mBaseCheckList,
                checklistClickListener
            )
        }
    }


    fun checkViewVisible(binding: VhActivityCheckListBinding)
    {
        // Collapse the item when there is no checklist to show
        if(mBaseCheckList.checklist_list.isEmpty()){
            // Zero height hides an empty checklist while the row stays in the list. The change
            // applies to the layout params of itemView's root view.
            itemView.rootView.layoutParams.height = 0

        }
        else{
            setView()
            setAdapter()
            setRecyclerView()
        }
    }


    fun setAdapter() {

        adapter = CheckListAdapter()

          // The items are told whether the user is enrolled, which is derived from the activity's
          // transaction.
          adapter.setAdapter(
               context,
               mDataManager,
               mActivity,
               mBaseCheckList.checklist_list,
               EnrollUtils.isEnrolled(mActivity.transaction)
          )

        adapter.setOnClickListener(clickListener)
    }


    fun setRecyclerView(){
        with(binding) {
            rvItem.layoutManager = LinearLayoutManager(context)
            rvItem.adapter = adapter
            // With nested scrolling disabled, the inner list moves with its scrolling parent
            // rather than scrolling on its own.
            rvItem.isNestedScrollingEnabled = false

        }
    }


    fun setView(){
        with(binding){
            // %d requires count_full_score to be an integer type. With a dictionary value of
            // "Total score" and a count of 10, the text reads "Total score: 10".
            tvInfo.text =  String.format("%s: %d",mDataManager.getDict("total_score"),mBaseCheckList.count_full_score)
            // Locale.ROOT makes the uppercase title the same whatever language the device uses.
            tvTitle.text = mDataManager.getDict("checklist").uppercase(Locale.ROOT)
        }
    }

}
