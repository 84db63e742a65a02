/*
 * Shows notifications in a RecyclerView, where a null entry becomes a progress row and every other
 * entry becomes a clickable item row. getItemViewType picks the row type from the entry,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder fills only item holders.
 * Because the list is lateinit, addAll or setAdapter must be called before the RecyclerView asks
 * for the count.
 */
package com.talsazo.hrd.ui.main.menu.notification

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.data.model.response.success.notification.Notification
import com.talsazo.hrd.ui.main.menu.notification.viewholder.NotificationItemViewHolder

class NotificationAdapter : RecyclerView.Adapter<ViewHolder>() {

    companion object {
        val VH_ITEM = 0
        val VH_PROG = 1
    }

    // A null entry stands for the loading row
    private lateinit var mNotificationList: ArrayList<Notification?>
    private var clickListener: ClickListener? = null

    fun addAll(mNotificationList: ArrayList<Notification?>) {
        this.mNotificationList = mNotificationList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mNotificationList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (mNotificationList[position] != null)
            VH_ITEM
        else
            VH_PROG
    }

    interface ClickListener {
        fun onNotificationItemClicked(mNotification: Notification)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when(holder) {
            is NotificationItemViewHolder -> {
                // An item row is bound only when a click listener is set, so setClickListener has
                // to be called before rows are shown.
                clickListener?.also {
                    with(holder) {
                        // The !! depends on getItemViewType giving VH_ITEM only for non-null
                        // entries.
                        bind(mNotificationList[position]!!, mNotificationList, position, it)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == VH_ITEM) {
            NotificationItemViewHolder.from(parent)
        } else
            BaseProgressViewHolder.from(parent)
    }

    /**
     * Swaps in the list without calling notifyDataSetChanged, unlike addAll.
     */
    fun setAdapter(mNotificationList: ArrayList<Notification?>) {
        this.mNotificationList = mNotificationList
    }

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

}
