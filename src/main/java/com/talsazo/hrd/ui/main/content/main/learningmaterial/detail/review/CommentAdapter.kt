/*
 * Binds a list of review messages into a RecyclerView, showing at most 12 of them. setAdapter must
 * run before any rows are created or bound, because it supplies the context, display mode, message
 * list and isReadAll flag that onCreateViewHolder and onBindViewHolder read. In compact mode each
 * bound row also gets fixed margins and a fixed height.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.review

import app.content.DisplayHelper

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.util.MarginUtils

import java.util.ArrayList

class CommentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VH_COMMENT = 0
        const val VH_PROG = 1
    }

    /**
     * Left uninitialised until setAdapter, so binding a compact row before that call throws.
     */
    lateinit var context: Context
    private lateinit var mDataManager: DataManager

    /**
     * setAdapter swaps in the caller's list by reference and does not notify the adapter itself.
     */
    private var mReviewMessage: ArrayList<ReviewMessage> = ArrayList()
    private var isShowFullSize: Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VH_COMMENT) {
            CommentViewHolder.from(parent, false, isReadAll)
        } else {
            BaseProgressViewHolder.from(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CommentViewHolder)
            holder.bind(mReviewMessage[position])

        // Compact mode: fixed-height items with side margins, extra leading margin on the first item
        if (!isShowFullSize){
            val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
            MarginUtils.setViewMargins(
                context = context,
                layoutParams = params,
                top = 0,
                bottom = 0,
                left = 16,
                right = 0,
                view = holder.itemView
            )
            // Position 0 gets a second call with top 16, and other rows keep top 0 from the first
            // call.
            if (position == 0)
                MarginUtils.setViewMargins(
                    context = context,
                    layoutParams = params,
                    top = 16,
                    bottom = 0,
                    left = 16,
                    right = 0,
                    view = holder.itemView
                )
           // The height of 200 is converted from dp to pixels for the current display, and it is
           // assigned back on the next line.
           params.height = DisplayHelper(context).dpToPx(200)
            holder.itemView.layoutParams = params
        }
    }

    override fun getItemCount(): Int {
      // Caps the row count at 12, so 20 messages show 12 rows and 5 show 5.
      return if (mReviewMessage.size>12) 12 else mReviewMessage.size
    }

    override fun getItemViewType(position: Int): Int {
        return VH_COMMENT
    }

    fun setAdapter(
        context: Context,
        dataManager: DataManager,
        isShowFullSize: Boolean,
        mReviewMessage: ArrayList<ReviewMessage>
        ,isReadAll: Boolean
    ) {
        this.context = context
        this.mDataManager = dataManager
        this.isShowFullSize = isShowFullSize
        this.mReviewMessage = mReviewMessage
        this.isReadAll = isReadAll
    }

    private var isReadAll = false

}
