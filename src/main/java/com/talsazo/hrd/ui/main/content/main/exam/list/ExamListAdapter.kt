/*
 * Lists exams in a RecyclerView, optionally led by one header row that shows a total, with null
 * list entries drawn as loading progress rows. setAdapter has to run before the RecyclerView asks
 * for a count, and setClickListener before rows are created or bound, because the list, data
 * manager and listeners are lateinit. Whenever the header is shown, every list index is the
 * adapter position minus one, and count, view type and binding all apply that shift.
 */
package com.talsazo.hrd.ui.main.content.main.exam.list

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.base.BaseTotalViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.ui.main.content.main.exam.viewholder.ExamFullViewHolder
import com.talsazo.hrd.ui.main.content.main.exam.viewholder.ExamListViewHolder
import com.talsazo.hrd.util.ListenerUtils

class ExamListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // null entries stand for the loading progress item
    private lateinit var mExamDetailList: ArrayList<Exam?>

    private lateinit var mDataManager: DataManager
    private lateinit var context: Context
    private lateinit var activity: Activity
    private lateinit var clickListener: ExamFullViewHolder.ClickListener
    private lateinit var multiContentListener: ListenerUtils.MultiContentListener
    /**
     * Number given to the header row; it is used only when isShowTotal is true.
     */
    private var total: Int = 0
    private var isShowTotal = false



    /**
     * View types: header row, exam row, and progress row for a null entry.
     */
    companion object {
        const val VH_TOTAL = 0
        const val VH_ITEM = 1
        const val VH_PROG = 2
    }

    /**
     * Swaps in the given list object rather than adding to the current one, then redraws every
     * row.
     */
    fun addAll(mExamDetailList: ArrayList<Exam?>) {
        this.mExamDetailList = mExamDetailList
        notifyDataSetChanged()

    }

    override fun getItemCount(): Int {
        // Example: three entries with the header shown gives four rows.
        return if (isShowTotal) {
            mExamDetailList.size.plus(1)
        } else {
            mExamDetailList.size
        }
    }

    /**
     * Example: with the header shown, position 2 reads list index 1; position 0 is always the
     * header.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isShowTotal) {
            if (position == 0) {

                VH_TOTAL

            } else {
                if (mExamDetailList[position - 1] != null) VH_ITEM else VH_PROG
            }
        } else {
            if (mExamDetailList[position] != null) VH_ITEM else VH_PROG
        }
    }

    /**
     * Holders are matched by class, so progress rows get no binding; the !! depends on
     * getItemViewType giving an item type only to non-null entries.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BaseTotalViewHolder -> {
                holder.bind(total, "exam")
            }
            is ExamFullViewHolder -> {
                if (isShowTotal) {
                    val exam = mExamDetailList[position - 1]!!
                    holder.bind(exam, clickListener)
                } else {
                    val exam = mExamDetailList[position]!!
                    holder.bind(exam, clickListener)
                }
            }
            is ExamListViewHolder -> {
                if (isShowTotal) {
                    val exam = mExamDetailList[position - 1]!!
                    holder.bind(exam)
                } else {
                    val exam = mExamDetailList[position]!!
                    holder.bind(exam)
                }



            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VH_TOTAL -> BaseTotalViewHolder.from(parent)
            VH_ITEM -> {
                // The card style is chosen when a holder is created, so holders built before
                // dynamicCardIsEnable changes keep their old style.
                if (mDataManager.dynamicCardIsEnable) {
                    ExamListViewHolder.from(parent, multiContentListener = multiContentListener)
                } else {
                    ExamFullViewHolder.from(parent)
                }
            }
            else -> BaseProgressViewHolder.from(parent)
        }


    }

    /**
     * Stores state without notifying the RecyclerView; the cast throws unless context is an
     * Activity.
     */
    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mExamDetailList: ArrayList<Exam?>,
        total: Int,
        isShowTotal: Boolean
    ) {
        this.context = context
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mExamDetailList = mExamDetailList
        this.total = total
        this.isShowTotal = isShowTotal



    }

    /**
     * The full-card holder gets clickListener at bind time, while the dynamic-card holder gets
     * multiContentListener at creation.
     */
    fun setClickListener(
        clickListener: ExamFullViewHolder.ClickListener,
        multiContentListener: ListenerUtils.MultiContentListener
    ) {
        this.clickListener = clickListener
        this.multiContentListener = multiContentListener

    }
}
