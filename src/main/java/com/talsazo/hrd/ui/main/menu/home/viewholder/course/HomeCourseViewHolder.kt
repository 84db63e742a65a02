/*
 * Renders one home-screen section as a titled horizontal list of courses with a see-more control,
 * and collapses the row when the list is empty. bind stores the title, filter, list and
 * editor-pick flag, then calls checkViewVisible. For a non-empty list it restores the saved
 * margins and runs setView, setViewColor, setListener, setAdapter and setRecyclerView in that
 * order; setAdapter must precede setRecyclerView, which reads the lateinit adapter. Item taps come
 * back through onCourseItemClicked and open the course detail screen, while see-more taps go to
 * the injected listener.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.course

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.databinding.ViewRecyclerviewSeemoreBinding
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.MarginUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import dictionary.Dictionary

class HomeCourseViewHolder(
	val binding: ViewRecyclerviewSeemoreBinding,
	val clickListener: ListenerUtils.HomeSeeMore
) : RecyclerView.ViewHolder(binding.root), HomeCourseAdapter.ClickListener, KoinComponent {
	private lateinit var adapter: HomeCourseAdapter
	private lateinit var mCourseList: List<Course>
	/**
	 * Copied at construction, before any empty bind zeroes the margins, so a later non-empty bind
	 * on this recycled holder can put the original spacing back.
	 */
	private val originalParams =
		ViewGroup.MarginLayoutParams(binding.root.layoutParams as ViewGroup.MarginLayoutParams)
	var typeName = ""
	var isEditorPick = false
	var filter = ""

	private val dict: Dictionary by inject()
	private val pref: ConfigStore by inject()

	companion object {
		fun from(parent: ViewGroup, clickListener: ListenerUtils.HomeSeeMore) : HomeCourseViewHolder {
			val layoutInflater = LayoutInflater.from(parent.context)
			val binding = ViewRecyclerviewSeemoreBinding.inflate(layoutInflater, parent, false)
			return HomeCourseViewHolder(binding, clickListener)
		}
	}

	fun bind(typeName : String, filter: String, mCourseList: List<Course>, isEditorPick: Boolean=false) {
		this.typeName = typeName
		this.mCourseList = mCourseList
		this.filter = filter
		this.isEditorPick = isEditorPick

		checkViewVisible()
	}

	fun checkViewVisible() {
		// An empty list hides the row by zeroing its margins and height instead of changing
		// visibility, and it skips every setup step, so adapter stays uninitialized until a
		// non-empty bind.
		if(mCourseList.isEmpty()) {
			val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
			MarginUtils.setViewMargins(itemView.context, layoutParams, 0, 0, 0, 0, itemView)
			itemView.rootView.layoutParams.height = 0
		}else {
			MarginUtils.restoreViewParams(itemView, originalParams)
			setView()
			setViewColor()
			setListener()
			setAdapter()
			setRecyclerView()
		}
	}

	override fun onCourseItemClicked(mCourse: Course) {
		CourseDetailActivity.startActivity(itemView.context as Activity, mCourse.id)
	}

	fun setAdapter() {
		// A new adapter is built on each non-empty bind, so a recycled holder does not keep the
		// previous section's courses.
		adapter = HomeCourseAdapter()
		adapter.setAdapter(mCourseList)
		adapter.setClickListener(this)
	}

	fun setListener() {
		binding.btnSeeMore.setOnClickListener {
			// typeName and filter are read at tap time, so the callback gets the values from the
			// latest bind.
			clickListener.onCourseSeeMoreClicked(typeName, filter)
		}
	}

	fun setRecyclerView() {
		binding.rvItem.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
		binding.rvItem.adapter = adapter
	}

	fun setView() {
		// hide see more button when editor pick
		if(isEditorPick) {
			binding.btnSeeMore.visibility = View.GONE
		}else {
			binding.btnSeeMore.visibility = View.VISIBLE
			binding.tvSeeMore.text = dict.getDict("see_more")
		}

		binding.tvTitle.text = typeName
	}

	fun setViewColor() {
		binding.tvSeeMore.setTextColorExt(pref.notificationColor)

		// Color.parseColor throws IllegalArgumentException when the configured string is not a
		// recognised color format.
		val notificationColor = Color.parseColor(pref.notificationColor)
		binding.iconSeeMore.setColorFilter(notificationColor)
	}
}
