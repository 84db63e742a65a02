/*
 * Lists courses, with an optional header row showing a total and null entries shown as loading
 * rows. setAdapter must run before the RecyclerView asks for counts or rows, because the list and
 * data manager are lateinit. setClickListener must run before rows are created or bound. When the
 * header is on, every list index is one less than the adapter position. The data manager's
 * dynamicCardIsEnable flag, read as each holder is created, picks the header and course holder
 * classes.
 */
package com.talsazo.hrd.ui.main.content.main.course.list

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.base.BaseTotalNewViewHolder
import com.talsazo.hrd.base.BaseTotalViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.ui.main.content.main.course.viewholder.CourseFullViewHolder
import com.talsazo.hrd.ui.main.content.main.course.viewholder.CourseListViewHolder
import com.talsazo.hrd.util.ListenerUtils

class CourseListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var context: Context
    lateinit var activity: Activity
    private lateinit var clickListener: CourseFullViewHolder.ClickListener
    private lateinit var multiContentListener: ListenerUtils.MultiContentListener
    private lateinit var mDataManager : DataManager

    // A null entry stands for the loading row
    private lateinit var mCourseList : ArrayList<Course?>
    /**
     * This count is shown in the header and is set apart from the list size.
     */
    private var total = 0
    private var isShowTotal = false
    private var isTalsazoX = false

    /**
     * Keeps the given list reference and redraws every row; total and isShowTotal stay unchanged.
     */
    fun addAll(mCourseList: ArrayList<Course?>) { this.mCourseList = mCourseList; notifyDataSetChanged() }

    /**
     * The header adds one row, so three courses with isShowTotal give four rows.
     */
    override fun getItemCount(): Int {
        return if (this.isShowTotal) {
            this.mCourseList.size + 1
        } else { this.mCourseList.size }
    }

    /**
     * With the header on, position 2 maps to mCourseList[1], and position 0 is always the header.
     */
    override fun getItemViewType(position: Int): Int {
        return if (this.isShowTotal) {
            when {
                position == 0 -> VH_TOTAL
                this.mCourseList[position - 1] != null -> VH_ITEM
                else -> VH_PROG
            }
        } else {
            when {
                this.mCourseList[position] != null -> VH_ITEM
                else -> VH_PROG
            }
        }
    }

    /**
     * The !! calls depend on getItemViewType giving course holders only to non-null entries. Both
     * header kinds get the key "course_coniclex" when isTalsazoX is set, and "course" otherwise.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BaseTotalViewHolder) {
            if(isTalsazoX) holder.bind(this.total,"course_coniclex")
            else holder.bind(this.total,"course")
        } else if (holder is BaseTotalNewViewHolder) {
            if(isTalsazoX) holder.bind(this.total,"course_coniclex")
            else holder.bind(this.total,"course")
        } else if (holder is CourseFullViewHolder) {
            if (this.isShowTotal) {
                this.mCourseList[position - 1]!!.also { holder.bind(it, this.clickListener) }
            } else this.mCourseList[position]!!.also { holder.bind(it, this.clickListener) }
        } else if (holder is CourseListViewHolder) {
            if (this.isShowTotal) {
                this.mCourseList[position - 1]!!.also { holder.bind(it) }
            } else this.mCourseList[position]!!.also { holder.bind(it) }
        }
    }

    /**
     * The literals 0 and 1 match VH_TOTAL and VH_ITEM; any other type, such as VH_PROG, gets a
     * progress holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val dynamicCardIsEnable = this.mDataManager.dynamicCardIsEnable
        return when (viewType) {
            0 -> if (dynamicCardIsEnable) BaseTotalNewViewHolder.from(parent) else
                BaseTotalViewHolder.from(parent)
            1 -> if (this.mDataManager.dynamicCardIsEnable) CourseListViewHolder.from(parent, multiContentListener = this.multiContentListener) else CourseFullViewHolder.from(parent)
            else -> BaseProgressViewHolder.from(parent)
        }
    }

    /**
     * The context is cast to Activity, so any other Context throws ClassCastException. Unlike
     * addAll, this does not notify the adapter.
     */
    fun setAdapter(context: Context, mDataManager: DataManager,
                   mCourseList: ArrayList<Course?>, total: Int, isShowTotal: Boolean,isTalsazoX:Boolean) {
        this.context = context
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mCourseList = mCourseList
        this.total = total; this.isShowTotal = isShowTotal; this.isTalsazoX = isTalsazoX
    }

    fun setClickListener(clickListener: CourseFullViewHolder.ClickListener, multiContentListener: ListenerUtils.MultiContentListener) {
        this.clickListener = clickListener; this.multiContentListener = multiContentListener
    }

    companion object {
        /**
         * These values must match the literals used in onCreateViewHolder.
         */
        const val VH_TOTAL = 0
        const val VH_ITEM = 1
        const val VH_PROG = 2
    }
}
