/*
 * Turns the list of learning-content covers into card views built by CreateMaterialViewHolder, and
 * sends taps to the listener given in setAdapter. Every lateinit field is filled only by
 * setAdapter, so that call must happen before the RecyclerView asks for an item count or binds a
 * row. The fragment does this by calling setAdapter before it assigns the adapter.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.list

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse

class CreateMaterialAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * This is the only value getItemViewType returns, so onCreateViewHolder builds a
         * CreateMaterialViewHolder for every row.
         */
        val VH_ITEM = 0
    }

    lateinit var context: Context
    lateinit var activity: Activity
    private lateinit var mDataManager: DataManager 
    lateinit var clickListener: CreateMaterialViewHolder.ClickListener
    /**
     * getItemCount reads this field, so a RecyclerView that queries the adapter before setAdapter
     * runs throws an uninitialized-lateinit error.
     */
    lateinit var coverList: ArrayList<UgcMainResponse.LearningContentCover>

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CreateMaterialViewHolder -> {
                // Position indexes coverList directly, and its range matches the size reported by
                // getItemCount.
                val item = coverList[position]
                holder.bind(item ,clickListener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VH_ITEM) {
            CreateMaterialViewHolder.from(parent)
        }else {
            BaseProgressViewHolder.from(parent)
        } 
    }

    override fun getItemCount(): Int {
        return coverList.size
    }

    override fun getItemViewType(position: Int): Int {
        return VH_ITEM
    }

    fun setAdapter(
        context: Context,
        mDataManager: DataManager, 
        coverList: ArrayList<UgcMainResponse.LearningContentCover> ,
        clickListener: CreateMaterialViewHolder.ClickListener
    ) {
        this.context = context
        // Throws ClassCastException if the given context is not an Activity.
        this.activity = context as Activity
        this.mDataManager = mDataManager 
        // Stores a reference to the caller's list, not a copy.
        this.coverList = coverList
        this.clickListener = clickListener
    }
}
