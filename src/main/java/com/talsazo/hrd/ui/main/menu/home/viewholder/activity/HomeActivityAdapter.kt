/*
 * Shows a list of activity models in a RecyclerView and picks one of two view holder layouts for
 * the rows from a flag in DataManager. Both lateinit fields, the list and the click listener, are
 * read in onBindViewHolder. So setAdapter and setClickListener must both be called before any row
 * binds. setAdapter copies the list size into SIZE, which getItemCount returns.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.activity

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.ui.main.content.main.activity.viewholder.ActivityHalfViewHolder
import com.talsazo.hrd.ui.main.content.main.activity.viewholder.NewActivityHalfViewHolder
import com.talsazo.hrd.util.MarginUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HomeActivityAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    companion object {
        const val VH_OLD = 0
        const val VH_NEW = 1
    }

    private lateinit var mActivityList: List<com.talsazo.hrd.data.model.response.success.activity.Activity>
    private lateinit var clickListener: ClickListener
    private val mDataManager: DataManager by inject()

    lateinit var activity: Activity

    /**
     * SIZE stays 0 until setAdapter runs, so the RecyclerView asks for no rows and the
     * uninitialised list is never read.
     */
    var SIZE = 0
    override fun getItemCount(): Int = SIZE

    override fun getItemViewType(position: Int): Int {
        // Position is ignored and the flag is read on every call, so at any moment every row gets
        // the same type.
        return if (mDataManager.getDynamicCardIsEnable() ) VH_NEW else VH_OLD
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ActivityHalfViewHolder -> {
                val activity = mActivityList[position]
                holder.bind(activity, clickListener)
            }
            is NewActivityHalfViewHolder -> {
                val activity = mActivityList[position]
                holder.bind(activity, clickListener)
            }
        }

        // The cast expects the item view to carry RecyclerView.LayoutParams. Margins are then set
        // from the row's position through MarginUtils.
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        MarginUtils.setViewMarginsRecyclerView(holder.itemView.context, layoutParams,
            holder.itemView, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Any other viewType, VH_NEW included, falls through to NewActivityHalfViewHolder.
            VH_OLD -> ActivityHalfViewHolder.from(parent)
            else -> NewActivityHalfViewHolder.from(parent)
        }
    }

    /**
     * No notify call is made here. The list should be set before the adapter is attached, as
     * HomeActivityNewViewHolder does.
     */
    fun setAdapter(mActivityList: List<com.talsazo.hrd.data.model.response.success.activity.Activity>) {
        this.mActivityList = mActivityList
        SIZE = mActivityList.size
    }

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    interface ClickListener {
        fun onActivityItemClicked(mActivity: com.talsazo.hrd.data.model.response.success.activity.Activity)
    }
}
