/*
 * Draws the list shared with CriteriaDetailActivity, where a null entry becomes a progress row and
 * every other entry becomes a result row. setAdapter must run before the RecyclerView asks for a
 * count, because the list is lateinit. After that, addAll swaps in the list reference and redraws
 * every row.
 */
package com.talsazo.hrd.ui.main.criteria

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.criteria.ChallengeResult
import com.talsazo.hrd.data.model.response.success.criteria.CriteriaResult
import com.talsazo.hrd.ui.main.criteria.viewholder.CriteriaItemViewHolder
import com.talsazo.hrd.util.MarginUtils

class CriteriaDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var total: Int = 0
    private lateinit var mCriteriaList: ArrayList<ChallengeResult?>
    private var mCriteriaDetail: BaseResponseList? = null
    private var mCriteriaResult: CriteriaResult? = null
    private lateinit var mDataManager: DataManager
    lateinit var context: Context
    lateinit var activity: Activity

    fun addAll(mCriteriaList: ArrayList<ChallengeResult?>) {
        this.mCriteriaList = mCriteriaList
        // A full refresh is used, so the caller need not report which rows changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mCriteriaList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The view type follows nullness alone, so the placeholder needs no separate marker.
        return if (mCriteriaList[position] != null) {
            VH_ITEM
        } else VH_PROG
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is CriteriaItemViewHolder) {
            // Safe to assert non-null here because only non-null entries get the VH_ITEM type and
            // so a CriteriaItemViewHolder.
            val mCriteriaResult: ChallengeResult = mCriteriaList[i]!!
            holder.bind(mCriteriaResult, i, mDataManager)
        }

        // Only the row bound at the last position gets 16 on every side, whether it is a result or
        // the progress row.
        if (i == mCriteriaList.size - 1) {
            val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
            MarginUtils.setViewMargins(context, params, 16, 16, 16, 16, holder.itemView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VH_ITEM -> CriteriaItemViewHolder.from(parent)
            else -> BaseProgressViewHolder.from(parent)
        }
    }

    fun setAdapter(
        context: Context,
        mCriteriaList: ArrayList<ChallengeResult?>,
        mDataManager: DataManager
    ) {
        this.context = context
        // The context is cast to Activity, so it must be passed an Activity.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mCriteriaList = mCriteriaList
    }

    companion object {
        val VH_ITEM = 0
        val VH_PROG = 1
        val VH_ITEM2 = 2
    }
}
