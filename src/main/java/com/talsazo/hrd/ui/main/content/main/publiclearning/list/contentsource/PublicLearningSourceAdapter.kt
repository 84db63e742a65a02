/*
 * Shows public learning sources in a RecyclerView: a header row with a total count at position 0,
 * then one row per list entry. Non-null entries get an image card and null entries get a progress
 * row. Adapter positions are therefore shifted by one against list indices. setAdapter must run
 * before the RecyclerView asks for counts or views. addAll swaps in a new list, and card clicks go
 * to the registered ClickListener.
 */
package com.talsazo.hrd.ui.main.content.main.publiclearning.list.contentsource

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.base.BaseTotalViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.publiclearning.PublicLearning
import com.talsazo.hrd.databinding.ViewCardPublicLearningSourceBinding
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.util.MarginUtils
import java.util.ArrayList

class PublicLearningSourceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var mDataManager: DataManager
    /**
     * A null entry stands for a progress row, not a missing item.
     */
    private lateinit var mPublicLearningSourceList: ArrayList<PublicLearning?>
    /**
     * Shown in the header as passed in, not derived from the list size; only setAdapter changes
     * it.
     */
    private var total: Int = 0

    lateinit var context: Context
    lateinit var activity: Activity
    private var clickListener: ClickListener? = null

    companion object {
        const val VH_TOTAL = 0
        const val VH_ITEM = 1
        const val VH_PROG = 2
    }

    /**
     * Fills the lateinit fields; any adapter callback before this throws
     * UninitializedPropertyAccessException, and a non-Activity context throws ClassCastException
     * on the cast below.
     */
    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mPublicLearningSourceList: ArrayList<PublicLearning?>,
        total: Int
    ) {
        this.context = context
        activity = context as Activity
        this.mDataManager = mDataManager
        this.mPublicLearningSourceList = mPublicLearningSourceList
        this.total = total
    }

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    /**
     * Replaces the list reference rather than appending to it, and leaves total unchanged.
     */
    fun addAll(mPublicLearningSourceList: java.util.ArrayList<PublicLearning?>) {
        this.mPublicLearningSourceList = mPublicLearningSourceList
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The first row is the total header
        if (position == 0) {
            return VH_TOTAL
        }

        // Position 3 reads list index 2; null there yields VH_PROG.
        return if (mPublicLearningSourceList[position - 1] != null) {
            VH_ITEM
        } else {
            VH_PROG
        }
    }

    override fun getItemCount(): Int {
        // One extra row for the total header
        return mPublicLearningSourceList.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Any type other than VH_ITEM or VH_TOTAL falls through to a progress row.
            VH_ITEM -> PublicLearningSourceViewHolder(ViewCardPublicLearningSourceBinding.inflate(LayoutInflater.from(parent.context),parent,false))
            VH_TOTAL -> BaseTotalViewHolder.from(parent)
            else -> BaseProgressViewHolder.from(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Progress holders need no data, so they are not bound.
        when (holder) {
            is BaseTotalViewHolder -> holder.bind(total, "public_learning_source")
            is PublicLearningSourceViewHolder -> {
                // Safe only because getItemViewType picked VH_ITEM for this position after finding
                // a non-null entry.
                val mPublicLearning = mPublicLearningSourceList[position - 1]!!
                holder.bind(mPublicLearning)
                MarginUtils.setViewMargins(
                    context,
                    holder.itemView.layoutParams as RecyclerView.LayoutParams,
                    left = 8,
                    top = 0,
                    right = 8,
                    bottom = 8,
                    view = holder.itemView
                )
            }
        }
    }


    open inner class PublicLearningSourceViewHolder(val binding: ViewCardPublicLearningSourceBinding)
        : RecyclerView.ViewHolder(binding.root){
        fun bind(mPublicLearning: PublicLearning) {
            binding.imgItem.setImageFitCenter(mPublicLearning.image)

            // The listener is read when the click happens, so a listener set after binding still
            // applies; with none set, clicks do nothing.
            binding.root.setOnClickListener { clickListener?.onPublicLearningContentSourceClicked(mPublicLearning) }

        }
    }

    interface ClickListener {
        fun onPublicLearningContentSourceClicked(mPublicLearning: PublicLearning)
    }

}
