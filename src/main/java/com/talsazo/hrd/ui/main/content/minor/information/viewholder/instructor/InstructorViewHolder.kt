/*
 * Shows an instructor section in an information list: a title, a nested list of instructors and a
 * see-more button. Each bind overload stores an instructor list, taken from a course, from a class
 * or given directly, and then calls checkViewVisible. That method either collapses the item or
 * restores its margins and runs setView, setListener, setAdapter and setRecyclerView in that
 * order. Tapping an instructor opens the detail screen, while see-more goes to an outside listener
 * if one was set. DataManager, ConfigStore and Dictionary come from Koin injection.
 */
package com.talsazo.hrd.ui.main.content.minor.information.viewholder.instructor

import dictionary.Dictionary
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.instructor.Instructor
import com.talsazo.hrd.databinding.VhInformationRecyclerviewBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.instructor.list.InstructorListActivity
import com.talsazo.hrd.ui.main.instructor.detail.InstructorDetailActivity
import com.talsazo.hrd.util.MarginUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class InstructorViewHolder(private val binding: VhInformationRecyclerviewBinding) : RecyclerView.ViewHolder(binding.root), InstructorItemAdapter.ClickListener, KoinComponent {

    private lateinit var adapter: InstructorItemAdapter
    private val dataManager: DataManager by inject()
    private var mClass: Classes? = null
    private var mCourse: Course? = null
    private var mInstructorListener: ClickListener? = null
    private var mInstructorList: ArrayList<Instructor>? = null
    /**
     * Copies the inflated margin params at construction, before any collapse changes them, so
     * restoreViewParams can bring back the original margins when a collapsed holder is bound to
     * data again.
     */
    private val originalParams =
        ViewGroup.MarginLayoutParams(binding.root.layoutParams as ViewGroup.MarginLayoutParams)
    /**
     * This cast runs at construction, so the item view's context must be an Activity; it is used
     * to start the detail and list screens.
     */
    val activity = itemView.context as Activity
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    /**
     * Keeps the course so it can be passed to the item adapter.
     */
    fun bind(mCourse: Course) {
        this.mCourse = mCourse
        mInstructorList = mCourse.instructor_list
        checkViewVisible()
    }

    fun bind(mClass: Classes) {
        this.mClass = mClass
        mInstructorList = mClass.instructor_list
        checkViewVisible()
    }

    /**
     * Shows a list that arrives without a course or class.
     */
    fun bind(mInstructorList: ArrayList<Instructor>?) {
        this.mInstructorList = mInstructorList
        checkViewVisible()
    }

    fun checkViewVisible() {
        // Collapses when the list is null or empty, or when instructors are disabled in
        // DataManager; for example, an empty list leaves an item with zero height and zero
        // margins.
        if (mInstructorList.isNullOrEmpty() || !dataManager.instructorIsEnabled) {
            // Collapse the item when there is nothing to show
            val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
            MarginUtils.setViewMargins(itemView.context, layoutParams, 0, 0, 0, 0, itemView.rootView)
            itemView.rootView.layoutParams.height = 0
        } else {
            // The list is non-null in this branch, so the non-null assertions in setAdapter and in
            // the see-more handler hold.
            MarginUtils.restoreViewParams(itemView, originalParams)
            setView()
            setListener()
            // Must run before setRecyclerView, which reads the lateinit adapter field.
            setAdapter()
            setRecyclerView()
        }
    }

    override fun onInstructorItemClicked(mInstructor: Instructor) {
        InstructorDetailActivity.startActivity(activity, mInstructor.id)
    }

    /**
     * Builds a new adapter on every bind, passing the stored class and course, and registers this
     * holder to receive instructor taps.
     */
    fun setAdapter() {
        adapter = InstructorItemAdapter(mClass, mCourse)
        adapter.setAdapter(itemView.context, dataManager, mInstructorList!!)
        adapter.setClickListener(this)
    }

    fun setClickListener(mInstructorListener: ClickListener) {
        this.mInstructorListener = mInstructorListener
    }

    fun setListener() {
        binding.btnSeeMore.setOnClickListener {
            // The full list screen opens only when no listener has been set, because the Elvis
            // fallback runs only on a null result.
            mInstructorListener?.onInstructorSeeAllClicked()
                ?: InstructorListActivity.startActviity(
                    activity,
                    mInstructorList!!
                )
        }
    }

    fun setRecyclerView() {
        binding.rvItem.layoutManager = LinearLayoutManager(itemView.context)
        binding.rvItem.adapter = adapter
        binding.rvItem.isNestedScrollingEnabled = false
    }

    fun setView() {
        binding.tvTitle.text = dict.getDict("instructor")
        binding.btnSeeMore.visibility = View.VISIBLE
        binding.btnSeeMore.setBackgroundResource(2131230982)
        binding.btnSeeMore.setTextColorExt(pref.globalColorPrimary)
        binding.btnSeeMore.setColorStrokeGradientDrawableExt(2, pref.globalColorPrimary)
        binding.btnSeeMore.text = dict.getDict("see_more")
        // The button is first set visible so a reused holder shows it again, then hidden for two
        // or fewer instructors: two gives GONE and three stays VISIBLE.
        if (mInstructorList.isNullOrEmpty() || mInstructorList!!.size <= 2) binding.btnSeeMore.visibility = View.GONE
    }

    /**
     * Lets the host handle see-more instead of the default list screen.
     */
    interface ClickListener {
        fun onInstructorSeeAllClicked()
    }

    companion object {

        fun from(parent: ViewGroup): InstructorViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Passes attachToParent as false because the RecyclerView attaches the view itself.
            val binding = VhInformationRecyclerviewBinding.inflate(inflater, parent, false)
            return InstructorViewHolder(binding)
        }
    }
}
