/*
 * Feeds a list of classes to a RecyclerView and picks one of two card holders based on a
 * DataManager flag. setAdapter must be called first, since the item count, the view type and
 * binding all read the fields it sets. setClickListener must be called before any row binds. Every
 * row also gets position-based margins after binding.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.classes

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.ui.main.content.main.classes.viewholder.ClassesHalfViewHolder
import com.talsazo.hrd.ui.main.content.main.classes.viewholder.NewClassesHalfViewHolder
import com.talsazo.hrd.util.MarginUtils

class HomeClassesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var mClassesList: List<Classes>
    /**
     * A snapshot of the list size taken in setAdapter. While it is 0, before setAdapter, no rows
     * are requested, so nothing reads the lateinit fields.
     */
    var SIZE = 0
    private lateinit var clickListener: ClickListener
    private lateinit var mDataManager: DataManager
    var filter = ""

    override fun getItemCount(): Int {
        return SIZE
    }

    override fun getItemViewType(position: Int): Int {
        // The flag is read on each call, and every position gets the same type, so all rows use
        // one holder kind at a time.
        return if (mDataManager.getDynamicCardIsEnable()) VH_NEW else VH_OLD
    }

    companion object{
        const val VH_OLD = 0
        const val VH_NEW = 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ClassesHalfViewHolder -> {
                val classes = mClassesList[position]
                holder.bind(classes, clickListener)
            }
            is NewClassesHalfViewHolder -> {
                val classes = mClassesList[position]
                holder.bind(classes, clickListener)
            }
        }
        val rvParams = (holder.itemView.layoutParams as RecyclerView.LayoutParams)
        // Margins are applied after binding, whichever holder type was used.
        MarginUtils.setViewMarginsRecyclerView(holder.itemView.context, rvParams, holder.itemView, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, view: Int): RecyclerView.ViewHolder {
        return when (view) {
            VH_OLD -> ClassesHalfViewHolder.from(parent,mDataManager)
            VH_NEW -> NewClassesHalfViewHolder.from(parent,mDataManager,filter)
            else -> NewClassesHalfViewHolder.from(parent,mDataManager,filter)
        }
    }

    interface ClickListener{
        fun onClassesItemClicked(mClasses: Classes)
    }

    /**
     * filter only reaches holders when they are created. A holder that gets reused keeps the
     * filter it was created with.
     */
    fun setAdapter(mDataManager: DataManager, mClassesList: List<Classes>,filter: String) {
        this.mDataManager = mDataManager
        this.mClassesList = mClassesList
        this.filter = filter
        SIZE = mClassesList.size
    }

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

}
