/*
 * Supplies course cards to a RecyclerView. It picks one of two half-width card holders from a
 * config flag and sets each card's margins by position. Callers must call setAdapter and
 * setClickListener before the list binds. Both fields are lateinit, and getItemCount reads SIZE.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.course

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.ui.main.content.main.course.viewholder.CourseHalfViewHolder
import com.talsazo.hrd.ui.main.content.main.course.viewholder.NewCourseHalfViewHolder
import com.talsazo.hrd.util.MarginUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HomeCourseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    companion object {
        const val VH_OLD = 0
        const val VH_NEW = 1
    }

    /**
     * Item count reported to RecyclerView; it stays 0 until setAdapter copies the list size in.
     */
    var SIZE = 0
    private lateinit var mCourseList: List<Course>
    private lateinit var clickListener: ClickListener

    private val pref by inject<ConfigStore>()

    interface ClickListener {
        fun onCourseItemClicked(mCourse: Course)
    }

    override fun getItemCount(): Int {
        return SIZE
    }

    /**
     * The type ignores position: with the dynamic-card flag on every item is VH_NEW, otherwise
     * every item is VH_OLD, so one list never mixes the two holders.
     */
    override fun getItemViewType(position: Int): Int {
        var type = VH_OLD
        if (pref.isDynamicCardIsEnable()) {
            type = VH_NEW
        }
        return type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CourseHalfViewHolder) {
            holder.bind(mCourseList[position], clickListener)
        } else if (holder is NewCourseHalfViewHolder) {
            holder.bind(mCourseList[position], clickListener)
        }

        // Margins are applied for every holder after binding and depend on position; the cast
        // assumes the item view carries RecyclerView.LayoutParams.
        MarginUtils.setViewMarginsRecyclerView(
            holder.itemView.context,
            holder.itemView.layoutParams as RecyclerView.LayoutParams,
            holder.itemView,
            position
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than VH_OLD falls through to the new holder.
        if (viewType == VH_OLD) {
            return CourseHalfViewHolder.from(parent)
        }
        return NewCourseHalfViewHolder.from(parent)
    }

    /**
     * Replaces the list and size without notifying RecyclerView, so this method alone does not
     * redraw a list that is already attached.
     */
    fun setAdapter(mClassesList: List<Course>) {
        mCourseList = mClassesList
        SIZE = mCourseList.size
    }

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }
}
