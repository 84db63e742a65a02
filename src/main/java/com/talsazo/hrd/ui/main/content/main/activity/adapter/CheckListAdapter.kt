/*
 * RecyclerView adapter that lists one checklist card for each CheckList, built by
 * CheckListViewHolder. Call setAdapter before the list is shown, because it fills the lateinit
 * data fields and sets the item count. Call setOnClickListener before the first holder is created,
 * because onCreateViewHolder reads the listener.
 */
package com.talsazo.hrd.ui.main.content.main.activity.adapter

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.activity.CheckList
import com.talsazo.hrd.extension.inflate
import com.talsazo.hrd.ui.main.content.main.activity.checklist.viewholder.CheckListViewHolder
import com.talsazo.hrd.util.MarginUtils

class CheckListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds checklistList.size as taken in setAdapter. It stays 0 until then, so no rows are
     * created or bound.
     */
    var SIZE = 0
    lateinit var activity: Activity
    lateinit var context: Context
    private lateinit var mDataManager: DataManager
    private lateinit var mActivity: com.talsazo.hrd.data.model.response.success.activity.Activity
    private lateinit var checklistList: List<CheckList>
    private var isEnrolled = false
    private lateinit var clickListener: CheckListViewHolder.ClickListener


    override fun getItemCount(): Int {
        return this.SIZE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CheckListViewHolder) {
            holder.bind(this.checklistList[position])
        }
        val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // Every card gets the same bottom margin of 8, applied through MarginUtils on each bind.
        MarginUtils.setViewMargins(this.context, params, 0, 0, 0, 8, holder.itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        parent.inflate(R.layout.layout_cardview_checklist)
        return CheckListViewHolder.from(parent, mDataManager, mActivity, isEnrolled, true, clickListener)
    }


    fun setAdapter(context: Context, mDataManager: DataManager, mActivity: com.talsazo.hrd.data.model.response.success.activity.Activity, checklistList : List<CheckList>, isEnrolled: Boolean) {
        this.context = context
        // The context given must be an Activity, otherwise this cast throws ClassCastException.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mActivity = mActivity
        this.checklistList = checklistList
        this.isEnrolled = isEnrolled
        this.SIZE = checklistList.size
    }

    fun setOnClickListener(clickListener: CheckListViewHolder.ClickListener) {
        this.clickListener = clickListener
    }


}
