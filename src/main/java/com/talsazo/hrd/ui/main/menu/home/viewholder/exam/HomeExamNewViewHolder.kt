/*
 * Renders one home-screen exam section as a titled horizontal list with a see-all control, and
 * collapses the row when the list is empty. bind stores the title, list, filter (empty by default)
 * and editor-pick flag, then calls checkViewVisible. For a non-empty list it restores the margins
 * saved at construction and runs setView, setViewColor, setListener, setAdapter and
 * setRecyclerView in that order; setRecyclerView needs the adapter that setAdapter creates. An
 * exam tap opens the exam detail screen with the exam id and a fixed "exam.exam" argument, and a
 * see-all tap reports the stored title and filter to the injected listener.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.exam

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.databinding.ViewRecyclerviewSeemoreNewBinding
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailActivity
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.MarginUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import dictionary.Dictionary

class HomeExamNewViewHolder(
	val binding: ViewRecyclerviewSeemoreNewBinding,
	val clickListener: ListenerUtils.HomeSeeMore
) : RecyclerView.ViewHolder(binding.root), HomeExamAdapter.ClickListener, KoinComponent {
	private lateinit var adapter: HomeExamAdapter
	private lateinit var mExamDetailList: List<Exam>
	/**
	 * Copied before any empty bind zeroes the margins, so a non-empty rebind can restore the
	 * original spacing.
	 */
	private val originalParams =
		ViewGroup.MarginLayoutParams(binding.root.layoutParams as ViewGroup.MarginLayoutParams)
	var typeName = ""
	var isEditorPick = false
	var filter = ""

	val pref: ConfigStore by inject()
	private val dict: Dictionary by inject()

	companion object {
		fun from(parent: ViewGroup, clickListener: ListenerUtils.HomeSeeMore) : HomeExamNewViewHolder {
			val layoutInflater = LayoutInflater.from(parent.context)
			val binding = ViewRecyclerviewSeemoreNewBinding.inflate(layoutInflater, parent, false)
			return HomeExamNewViewHolder(binding, clickListener)
		}
	}

	fun bind(typeName : String,
	         mExamDetailList: List<Exam>,
	         filter: String ="",
	         isEditorPick: Boolean=false) {
		this.typeName = typeName
		this.mExamDetailList = mExamDetailList
		this.filter = filter
		this.isEditorPick = isEditorPick

		checkViewVisible()
	}

	fun checkViewVisible() {
		// The row is hidden by zero margins and zero height rather than visibility, and no adapter
		// is created in this branch.
		if(mExamDetailList.isEmpty()) {
			val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
			MarginUtils.setViewMargins(itemView.context,
				layoutParams,
				0,
				0,
				0,
				0,
				itemView)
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

	override fun onExamItemClicked(mExamDetail: Exam) {
		ExamDetailActivity.startActivity(itemView.context as Activity, mExamDetail.id, "exam.exam")
	}

	fun setAdapter() {
		// A fresh adapter on each non-empty bind keeps a recycled holder from showing a previous
		// section's exams.
		adapter = HomeExamAdapter()
		adapter.setAdapter(mExamDetailList)
		adapter.setClickListener(this)
	}

	fun setListener() {
		binding.btnSeeMore.setOnClickListener {
			// Reads typeName and filter when tapped, so the callback reflects the most recent
			// bind.
			clickListener.onExamSeeMoreClicked(typeName, filter)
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
			binding.tvSeeMore.text = dict.getDict("see_all")
		}

		binding.tvTitle.text = typeName
	}

	fun setViewColor() {
		// Only the label is tinted here, using the primary color instead of a notification color.
		binding.tvSeeMore.setTextColorExt(pref.globalColorPrimary)
	}
}
