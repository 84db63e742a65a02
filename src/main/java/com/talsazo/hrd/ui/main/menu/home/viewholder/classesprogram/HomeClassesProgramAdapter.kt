/*
 * Shows a list of Classes in a RecyclerView, using one of two half-card view holders chosen by a
 * DataManager flag. setAdapter must run before the adapter is attached, because the create, count
 * and bind paths all read the lateinit fields it fills. The click listener for the chosen holder
 * kind must also be set before binding. The item count comes from SIZE rather than from the list,
 * so callers can cap how many items show.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.classesprogram

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.ui.main.content.main.classprogram.viewholder.ClassesProgramHalfViewHolder
import com.talsazo.hrd.ui.main.content.main.classprogram.viewholder.NewClassesProgramHalfViewHolder
import com.talsazo.hrd.util.MarginUtils

class HomeClassesProgramAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var activity: Activity
    private lateinit var mDataManager: DataManager
    private lateinit var mClassesList: List<Classes>
    lateinit var context: Context
    private lateinit var clickListener: ClassesProgramHalfViewHolder.ClickListener
    private lateinit var clickListener2: NewClassesProgramHalfViewHolder.ClickListener
    /**
     * Item count reported to the RecyclerView. setAdapter sets it to the list size and setSIZE may
     * change it, but it must stay at or below mClassesList.size because binding indexes the list
     * by position.
     */
    private var SIZE: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored, and the holder kind follows dynamicCardIsEnable when the holder is
        // created: false gives the classic half card and true gives the new one.
        return if (!mDataManager.dynamicCardIsEnable) {
            ClassesProgramHalfViewHolder.from(parent, mDataManager)
        } else {
            NewClassesProgramHalfViewHolder.from(parent, mDataManager)
        }
    }

    override fun getItemCount(): Int {
        return SIZE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ClassesProgramHalfViewHolder) {
            val classes = mClassesList[position]
            // clickListener is lateinit, so setClickListener must be called before this holder
            // kind is bound, or an UninitializedPropertyAccessException is thrown.
            holder.bind(classes, clickListener)
            val lp = holder.itemView.layoutParams as RecyclerView.LayoutParams
            // Margins are computed from the position, so they are applied on every bind, since
            // recycled holders move between positions.
            MarginUtils.setViewMarginsRecyclerView(context, lp, holder.itemView, position)
        } else if (holder is NewClassesProgramHalfViewHolder) {
            val classes = mClassesList[position]
            // Needs setClickListener2 to have been called first, for the same lateinit reason as
            // the classic holder.
            holder.bind(classes, clickListener2)
            val lp = holder.itemView.layoutParams as RecyclerView.LayoutParams
            MarginUtils.setViewMarginsRecyclerView(context, lp, holder.itemView, position)
        }
    }

    fun setAdapter(context: Context, mDataManager: DataManager, mClassesList: List<Classes>) {
        this.context = context
        // The cast throws ClassCastException when the context is not an Activity, such as an
        // application context.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mClassesList = mClassesList
        this.SIZE = mClassesList.size
    }

    fun setClickListener(clickListener: ClassesProgramHalfViewHolder.ClickListener) {
        this.clickListener = clickListener
    }

    fun setClickListener2(clickListener2: NewClassesProgramHalfViewHolder.ClickListener) {
        this.clickListener2 = clickListener2
    }

    /**
     * Overrides the count set by setAdapter. For example, a list of 10 with setSIZE(4) shows only
     * the first four items.
     */
    fun setSIZE(SIZE: Int) {
        this.SIZE = SIZE
    }

    fun getSIZE(): Int {
        return SIZE
    }

}
