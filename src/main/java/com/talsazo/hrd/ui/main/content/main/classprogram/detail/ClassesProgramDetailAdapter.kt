/*
 * Shows a class program's detail as a fixed two-row list: a header row and a classes row, both
 * built from the same Classes object. setAdapter and setClickListener must both run before the
 * RecyclerView creates views. onCreateViewHolder reads those lateinit fields and would throw if
 * either were unset.
 */
package com.talsazo.hrd.ui.main.content.main.classprogram.detail

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.ui.main.content.main.classprogram.detail.viewholder.ClassesProgramHeaderViewHolder
import com.talsazo.hrd.ui.main.content.main.classprogram.detail.viewholder.ClassesTypeViewHolder
import com.talsazo.hrd.util.MarginUtils
import com.talsazo.hrd.util.TagUtils

class ClassesProgramDetailAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    private lateinit var tagClickListener: TagUtils.TagContentClick
    lateinit var context: Context
    lateinit var activity: Activity
    private lateinit var mDataManager: DataManager
    private lateinit var mClasses: Classes

    companion object {
        val SIZE = 2
        const val VH_HEADER = 0
        const val VH_CLASSES = 1
    }

    override fun getItemCount(): Int {
        return SIZE
    }

    /**
     * Any position other than 1 maps to the header type; for example, position 0 or 5 gives
     * VH_HEADER.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VH_HEADER
            1 -> VH_CLASSES
            else -> VH_HEADER
        }
    }

    /**
     * This only adjusts margins: the bottom is set to 16 and the others to 0. Row content is fixed
     * when the holder is created, so changing mClasses later does not reach rows that already
     * exist.
     */
    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, i: Int) {
        MarginUtils.setViewMargins(context, holder.itemView.layoutParams as androidx.recyclerview.widget.RecyclerView.LayoutParams, 0, 0, 0, 16, holder.itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return when (i) {
            VH_HEADER -> ClassesProgramHeaderViewHolder.from(parent, mClasses, tagClickListener)
            else -> ClassesTypeViewHolder.from(parent, mClasses)
        }
    }

    fun setAdapter(context: Context, mDataManager: DataManager, mClasses: Classes) {
        this.context = context
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mClasses = mClasses
    }

    fun setClickListener(tagClickListener: TagUtils.TagContentClick) {
        this.tagClickListener = tagClickListener
    }
}
