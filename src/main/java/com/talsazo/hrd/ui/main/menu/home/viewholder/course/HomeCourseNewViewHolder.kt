/*
 * Binds one home-screen row: a title, an optional see-all button and a horizontal list of courses
 * fed by a fresh HomeCourseAdapter. bind stores the row's data and calls checkViewVisible. That
 * method collapses the row when it has no courses. Otherwise it restores the saved layout and sets
 * up the view, color, listener, adapter and RecyclerView in that order. The holder receives course
 * clicks from the nested adapter and opens the course detail screen, while see-all clicks go to
 * the supplied HomeSeeMore listener.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.course

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.databinding.ViewRecyclerviewSeemoreNewBinding
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.MarginUtils
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HomeCourseNewViewHolder(
    val binding: ViewRecyclerviewSeemoreNewBinding,
    val clickListener: ListenerUtils.HomeSeeMore
) : RecyclerView.ViewHolder(binding.root),
    HomeCourseAdapter.ClickListener, KoinComponent {

    private val dict by inject<Dictionary>()
    private val pref by inject<ConfigStore>()

    private lateinit var adapter: HomeCourseAdapter
    private lateinit var mCourseList: List<Course>
    /**
     * A copy of the item's starting height and margins, taken at construction so a recycled row
     * that was collapsed for an empty list can be restored; because it is a copy, later edits to
     * the live params leave it unchanged.
     */
    private val originalParams =
        ViewGroup.MarginLayoutParams(binding.root.layoutParams as ViewGroup.MarginLayoutParams)
    var typeName: String = ""
    var filter: String = ""
    var isEditorPick = false

    companion object {
        fun from(
            parent: ViewGroup,
            clickListener: ListenerUtils.HomeSeeMore
        ): HomeCourseNewViewHolder {
            val binding = ViewRecyclerviewSeemoreNewBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return HomeCourseNewViewHolder(binding, clickListener)
        }
    }

    fun bind(
        typeName: String,
        filter: String,
        mCourseList: List<Course>,
        isEditorPick: Boolean = false
    ) {
        this.typeName = typeName
        this.mCourseList = mCourseList
        this.filter = filter
        this.isEditorPick = isEditorPick
        checkViewVisible()
    }

    fun checkViewVisible() {
        // An empty list shrinks the row to nothing: all margins go to 0 and the height to 0, so
        // the row takes no space while staying in the outer list.
        if (mCourseList.isEmpty()) {
            MarginUtils.setViewMargins(
                itemView.context,
                itemView.layoutParams as RecyclerView.LayoutParams,
                0,
                0,
                0,
                0,
                itemView
            )
            itemView.rootView.layoutParams.height = 0
        } else {
            // Restoring from originalParams is needed because this holder may have been collapsed
            // by an earlier empty bind; assigning layoutParams back makes the view apply the
            // change.
            val params = itemView.layoutParams as RecyclerView.LayoutParams
            params.height = originalParams.height
            params.setMargins(
                originalParams.leftMargin,
                originalParams.topMargin,
                originalParams.rightMargin,
                originalParams.bottomMargin
            )
            itemView.layoutParams = params
            setView()
            setViewColor()
            setListener()
            // setAdapter must run before setRecyclerView, which reads the lateinit adapter; each
            // bind builds a new HomeCourseAdapter rather than reusing one.
            setAdapter()
            setRecyclerView()
        }
    }

    //view color
    fun setViewColor() {
        binding.tvSeeMore.setTextColorExt(pref.getGlobalColorPrimary())

    }

    fun setAdapter() {
        adapter = HomeCourseAdapter()
        adapter.setAdapter(mCourseList)
        adapter.setClickListener(this)
    }

    override fun onCourseItemClicked(mCourse: Course) {
        // The cast assumes the item view's context is an Activity.
        CourseDetailActivity.startActivity(itemView.context as Activity, mCourse.id)
    }

    fun setListener() {
        binding.btnSeeMore.setOnClickListener {
            // Sends the typeName and filter stored by the latest bind, read when the click
            // happens.
            clickListener.onCourseSeeMoreClicked(typeName, filter)
        }
    }

    fun setRecyclerView() {
        binding.rvItem.layoutManager = LinearLayoutManager(
            itemView.context,
            LinearLayoutManager.HORIZONTAL, false
        )
        binding.rvItem.adapter = adapter
    }

    fun setView() {
        // Editor-pick rows hide the see-all button; other rows show it with text looked up under
        // the dictionary key see_all.
        if (isEditorPick) {
            binding.btnSeeMore.visibility = View.GONE
        } else {
            binding.btnSeeMore.visibility = View.VISIBLE
            binding.tvSeeMore.text = dict.getDict("see_all")
        }
        binding.tvTitle.text = typeName
    }
}
