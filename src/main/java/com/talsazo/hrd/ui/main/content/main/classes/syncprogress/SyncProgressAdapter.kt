/*
 * Shows one of two lists in a RecyclerView: sync progress entries or class events, depending on
 * which setAdapter overload ran last. That call stores the list, fixes a single view type for
 * every row and captures the item count. onCreateViewHolder builds the matching holder and hands
 * it the shared DataManager and the click listener for that holder type, and onBindViewHolder
 * fills the row and sets its margins. setClickListener has to run before holders are created,
 * because each holder keeps the listener it was built with.
 */
package com.talsazo.hrd.ui.main.content.main.classes.syncprogress

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.material.Content
import com.talsazo.hrd.data.model.response.success.syncprogress.SyncProgress
import com.talsazo.hrd.databinding.VhSyncProgressItemBinding
import com.talsazo.hrd.databinding.VhSyncProgressSelectClassItemBinding
import com.talsazo.hrd.ui.main.content.main.classes.syncprogress.viewholder.SyncProgressClassesProgramViewHolder
import com.talsazo.hrd.ui.main.content.main.classes.syncprogress.viewholder.SyncProgressViewHolder
import com.talsazo.hrd.util.MarginUtils

/**
 * Only the list named by the current type is initialised, so binding reads from just that one.
 */
class SyncProgressAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val VH_SYNC_PROGRESS = 0
        const val VH_CLASSES_PROGRAM_SELECT_CLASS = 1
    }

    private lateinit var mDataManager: DataManager
    private lateinit var mProgressList: ArrayList<SyncProgress.Progress>
    private lateinit var mEventList: ArrayList<Content.Event>

    private var mSyncProgress: SyncProgress? = null

    /**
     * Set by the setAdapter overload and read by getItemViewType; the same value applies to every
     * position.
     */
    private var type = 0
    /**
     * Holds the list size from the last setAdapter call and is 0 before any call. Adding to the
     * list afterwards does not change the count until setAdapter is called again.
     */
    private var SIZE = 0

    lateinit var context: Context
    lateinit var activity: Activity

    private var syncProgressClickListener: SyncProgressViewHolder.ClickListener? = null
    private var syncProgressClassesClickListener: SyncProgressClassesProgramViewHolder.ClickListener? = null

    /**
     * The context must be an Activity, or the cast throws ClassCastException. Use this overload
     * for progress rows; mSyncProgress is passed to each progress holder as the fallback name
     * source.
     */
    fun setAdapter(
            context: Context,
            mDataManager: DataManager,
            mProgressList: ArrayList<SyncProgress.Progress>,
            mSyncProgress: SyncProgress?
    ) {
        this.context = context
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mProgressList = mProgressList
        this.mSyncProgress = mSyncProgress

        type = VH_SYNC_PROGRESS
        SIZE = mProgressList.size
    }

    /**
     * This overload switches the adapter to class-event rows and leaves the progress list
     * untouched.
     */
    fun setAdapter(
            context: Context,
            mDataManager: DataManager,
            mEventList: ArrayList<Content.Event>
    ) {
        this.context = context
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mEventList = mEventList

        type = VH_CLASSES_PROGRAM_SELECT_CLASS
        SIZE = mEventList.size
    }


    override fun getItemCount(): Int {
        return SIZE
    }

    /**
     * Every row gets the same view type, so the adapter never mixes both kinds of row. An unknown
     * type falls back to progress rows.
     */
    override fun getItemViewType(position: Int): Int {
        return when (type) {
            VH_SYNC_PROGRESS -> VH_SYNC_PROGRESS
            VH_CLASSES_PROGRAM_SELECT_CLASS -> VH_CLASSES_PROGRAM_SELECT_CLASS
            else -> VH_SYNC_PROGRESS
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SyncProgressViewHolder -> holder.bind(mProgressList[position])
            is SyncProgressClassesProgramViewHolder -> holder.bind(mEventList[position])
        }

        // Both branches set all four margins, so a recycled view that was once at position 0 does
        // not keep its margins elsewhere. Only the second value differs: 8 for the first row and 0
        // for the rest.
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        if (position == 0) {
            MarginUtils.setViewMargins(
                    context, layoutParams, 16, 8, 16, 8, holder.itemView
            )
        } else {
            MarginUtils.setViewMargins(
                    context, layoutParams, 16, 0, 16, 8, holder.itemView
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VH_SYNC_PROGRESS -> {
                val binding = VhSyncProgressItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                )
                // The listener is read here, at creation, so calling setClickListener after
                // holders exist does not reach those holders.
                SyncProgressViewHolder(binding, mDataManager, mSyncProgress, syncProgressClickListener)
            }

            else -> {
                val binding = VhSyncProgressSelectClassItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                )
                SyncProgressClassesProgramViewHolder(binding, mDataManager, syncProgressClassesClickListener)
            }
        }
    }

    fun setClickListener(
            syncProgressClickListener: SyncProgressViewHolder.ClickListener,
            syncProgressClassesClickListener: SyncProgressClassesProgramViewHolder.ClickListener
    ) {
        this.syncProgressClickListener = syncProgressClickListener
        this.syncProgressClassesClickListener = syncProgressClassesClickListener
    }
}
