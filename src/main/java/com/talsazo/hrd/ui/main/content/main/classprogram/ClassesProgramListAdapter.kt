/*
 * Feeds a RecyclerView with a header row showing a total, followed by one row per class entry,
 * where null entries become loading progress rows. Adapter position 0 is the header, so every list
 * lookup uses position minus one. setAdapter must run before the RecyclerView queries the adapter,
 * and setClickListener must run before item rows are created, or the lateinit fields throw on
 * access. Which item holder is built depends on DataManager's dynamicCardIsEnable flag.
 */
package com.talsazo.hrd.ui.main.content.main.classprogram

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.base.BaseTotalViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.ui.main.content.main.classprogram.viewholder.ClassesProgramFullViewHolder
import com.talsazo.hrd.ui.main.content.main.classprogram.viewholder.ClassesProgramListViewHolder
import com.talsazo.hrd.util.ListenerUtils

class ClassesProgramListAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var context: Context
    lateinit var activity: Activity
    private lateinit var mDataManager: DataManager
    private lateinit var classesProgramClickListener: ClassesProgramFullViewHolder.ClickListener
    private lateinit var multiContentListener: ListenerUtils.MultiContentListener

    private var classType: String = ""

    private var total: Int = 0

    companion object {
        /**
         * View type codes returned by getItemViewType and matched in onCreateViewHolder.
         */
        const val VH_TOTAL = 0
        const val VH_ITEM = 1
        const val VH_PROG = 2
    }

    // A null entry stands for the loading progress row
    private lateinit var mClassesList: ArrayList<Classes?>

    fun addAll(mClassesList: ArrayList<Classes?>) {
        // Stores the caller's list reference and redraws every row.
        this.mClassesList = mClassesList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The extra row is the total header; for example, 3 entries give 4 rows.
        return mClassesList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) return VH_TOTAL
        // With the one-row shift, position 2 reads list index 1.
        if (mClassesList[position - 1] != null)
            return VH_ITEM
        return VH_PROG
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BaseTotalViewHolder) {
            holder.bind(total, "event_program.eventprogram")
        } else if (holder is ClassesProgramFullViewHolder) {
            // The non-null assertion holds because item holders are only created for the VH_ITEM
            // type, which requires a non-null entry.
            holder.bind(mClassesList[position - 1]!!)
        } else if (holder is ClassesProgramListViewHolder) {
            holder.bind(mClassesList[position - 1]!!)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            VH_TOTAL -> {
                BaseTotalViewHolder.from(parent)
            }
            VH_ITEM -> {
                // The flag is read each time an item holder is created, and each branch needs its
                // own listener to be set.
                if (mDataManager.dynamicCardIsEnable)
                    ClassesProgramListViewHolder.from(parent, mDataManager, multiContentListener = multiContentListener)
                else
                    ClassesProgramFullViewHolder.from(parent, mDataManager, classesProgramClickListener)
            }
            else -> {
                BaseProgressViewHolder.from(parent)
            }
        }
    }

    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mClassesList: ArrayList<Classes?>,
        total: Int
    ) {
        this.context = context
        // Throws ClassCastException if the context is not an Activity.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mClassesList = mClassesList
        // Does not notify the adapter; the header shows this value on its next bind.
        this.total = total
    }

    fun setClickListener(
        classesProgramClickListener: ClassesProgramFullViewHolder.ClickListener,
        multiContentListener: ListenerUtils.MultiContentListener
    ) {
        this.classesProgramClickListener = classesProgramClickListener
        this.multiContentListener = multiContentListener
    }
}
