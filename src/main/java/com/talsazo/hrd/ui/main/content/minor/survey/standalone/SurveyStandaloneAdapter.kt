/*
 * RecyclerView adapter that shows a list of surveys, optionally preceded by a header row with a
 * total, and renders null list entries as progress rows. The view type chosen for each position
 * decides which holder is created and then bound; when the header is shown, every list index is
 * the adapter position minus one. setAdapter must run before the RecyclerView queries the adapter,
 * and setClickListener before survey rows are created or bound, because both fill lateinit fields.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.standalone

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.base.BaseTotalViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.ui.main.content.minor.survey.viewholder.SurveyFullViewHolder
import com.talsazo.hrd.ui.main.content.minor.survey.viewholder.SurveyListViewHolder
import com.talsazo.hrd.util.ListenerUtils

class SurveyStandaloneAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var activity: Activity
    private lateinit var context: Context
    private lateinit var mDataManager: DataManager
    /**
     * Null entries stand for progress rows; the caller's list is held by reference, so later
     * changes to it show up here.
     */
    private lateinit var mSurveyDetailList: ArrayList<Survey?>

    /**
     * Only used as the header's value, and only when isShowTotal is true.
     */
    private var total = 0
    private var isShowTotal = false
    private lateinit var clickListener: SurveyFullViewHolder.ClickListener
    private lateinit var multiContentListener: ListenerUtils.MultiContentListener

    companion object {
        const val VH_TOTAL = 0
        const val VH_ITEM = 1
        const val VH_PROG = 2
    }

    /**
     * Swaps in the new list reference instead of appending to the old one, then redraws every row.
     */
    fun addAll(mSurveyDetailList: ArrayList<Survey?>) {
        this.mSurveyDetailList = mSurveyDetailList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // one extra row for the total header
        return if(isShowTotal) mSurveyDetailList.size+1 else mSurveyDetailList.size
    }

    /**
     * Example with the header shown and the list [A, null]: the count is 3, position 0 is
     * VH_TOTAL, position 1 maps to A and gives VH_ITEM, and position 2 maps to null and gives
     * VH_PROG.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isShowTotal) {
            when {
                position == 0 -> VH_TOTAL
                mSurveyDetailList[position-1] != null-> VH_ITEM
                else -> VH_PROG
            }
        } else {
            when {
                mSurveyDetailList[position] != null-> VH_ITEM
                else -> VH_PROG
            }
        }
    }

    /**
     * Progress holders match no branch and get no binding; the !! calls depend on getItemViewType
     * giving VH_ITEM only to non-null entries.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BaseTotalViewHolder -> {
                holder.bind(total, "survey")
            }
            is SurveyFullViewHolder -> {
                if (isShowTotal) {
                    val item = mSurveyDetailList[position-1]!!
                    holder.bind(item, clickListener)
                } else {
                    val item = mSurveyDetailList[position]!!
                    holder.bind(item, clickListener)
                }
            }
            is SurveyListViewHolder -> {
                if (isShowTotal) {
                    val item = mSurveyDetailList[position-1]!!
                    holder.bind(item)
                } else {
                    val item = mSurveyDetailList[position]!!
                    holder.bind(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VH_TOTAL -> BaseTotalViewHolder.from(parent)
            VH_ITEM -> {
                // The DataManager flag is read each time a holder is created, so it picks between
                // the list layout and the full layout.
                if (mDataManager.getDynamicCardIsEnable()) {
                    SurveyListViewHolder.from(parent, mDataManager, multiContentListener = multiContentListener)
                } else {
                    SurveyFullViewHolder.from(parent)
                }
            }
            else -> BaseProgressViewHolder.from(parent)
        }
    }

    fun setAdapter(
        context: Context, mDataManager: DataManager,
        mSurveyDetailList: ArrayList<Survey?>, total: Int,
        isShowTotal: Boolean
    ) {
        this.context = context
        // The context must be an Activity, or this cast throws a ClassCastException.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mSurveyDetailList = mSurveyDetailList
        this.total = total
        this.isShowTotal = isShowTotal
    }

    fun setClickListener(
        clickListener: SurveyFullViewHolder.ClickListener,
        multiContentListener: ListenerUtils.MultiContentListener,
    ) {
        this.clickListener = clickListener
        this.multiContentListener = multiContentListener
    }

}
