/*
 * Shows a list of ContentConflict items in a RecyclerView, binding each row to its item by
 * position. The owner must call setAdapter before the list is laid out: onCreateViewHolder reads
 * the lateinit listener and would throw if it were never set. The alert flag and listener are
 * handed to every new holder, and the list count drives getItemCount.
 */
package com.talsazo.hrd.ui.main.content.minor.scheduleconflict

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.schduleconflict.ContentConflict
import com.talsazo.hrd.util.ListenerUtils

class ScheduleConflictContentAdapter : RecyclerView.Adapter<ConflictContentViewHolder>() {

    private lateinit var context: Context
    private lateinit var activity: Activity
    private lateinit var mDataManager: DataManager
    private var contentConflictList = arrayListOf<ContentConflict>()
    private var isAlertContent = true
    private lateinit var multiContentListener: ListenerUtils.MultiContentListener

    override fun onBindViewHolder(holder: ConflictContentViewHolder, position: Int) {
        val contentConflict = contentConflictList[position]
        holder.bind(contentConflict)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConflictContentViewHolder {
        // Each holder takes the alert flag and listener when it is created, so values passed to a
        // later setAdapter reach only holders created after that call.
        return ConflictContentViewHolder.from(parent, isAlertContent, multiContentListener)
    }

    override fun getItemCount(): Int {
        return contentConflictList.size
    }

    public fun setAdapter(context: Context, mDataManager: DataManager, contentConflictList: ArrayList<ContentConflict>, isAlertContent: Boolean, multiContentListener: ListenerUtils.MultiContentListener) {
        this.context = context
        // The cast throws a ClassCastException if the given context is not an Activity.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.contentConflictList = contentConflictList
        this.isAlertContent = isAlertContent
        this.multiContentListener = multiContentListener
    }
}
