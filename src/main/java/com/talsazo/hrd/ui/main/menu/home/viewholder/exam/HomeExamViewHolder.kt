/*
 * Shows one home-screen section of exams as a horizontal row with a see-more button, or collapses
 * the section when it has no exams. bind stores the section data and calls checkViewVisible. That
 * method either zeroes the item's margins and height, or restores the layout captured at
 * construction and then sets texts, colors, the see-more listener, a fresh HomeExamAdapter and the
 * RecyclerView, in that order. Item taps come back through onExamItemClicked, and see-more taps go
 * to the listener passed in.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.exam

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.databinding.ViewRecyclerviewSeemoreBinding
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailActivity
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.MarginUtils
import app.config.ConfigStore
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HomeExamViewHolder(
    val binding: ViewRecyclerviewSeemoreBinding,
    val clickListener: ListenerUtils.HomeSeeMore
) : RecyclerView.ViewHolder(binding.root), HomeExamAdapter.ClickListener,
    KoinComponent {

    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()
    private lateinit var mExamDetailList: List<Exam>
    /**
     * Copied once when the holder is built, so it keeps the margins the inflated layout had before
     * any collapse; the cast throws if the root's layout params are not MarginLayoutParams.
     */
    private val originalParams =
        ViewGroup.MarginLayoutParams(binding.root.layoutParams as ViewGroup.MarginLayoutParams)
    private lateinit var adapter: HomeExamAdapter

    var typeName: String = ""
    var isEditorPick: Boolean = false
    var filter: String = ""

    /**
     * Must run before checkViewVisible or any set method, since they read the lateinit list;
     * filter defaults to empty and isEditorPick to false.
     */
    fun bind(typeName: String, mExamDetailList: List<Exam>, filter: String = "", isEditorPick: Boolean = false) {
        this.typeName = typeName
        this.mExamDetailList = mExamDetailList
        this.isEditorPick = isEditorPick
        this.filter = filter

        checkViewVisible()
    }

    fun checkViewVisible(){
        if (mExamDetailList.isEmpty()) {
            val params: RecyclerView.LayoutParams =
                itemView.layoutParams as RecyclerView.LayoutParams

            MarginUtils.setViewMargins(
                itemView.context,
                params,
                0,
                0,
                0,
                0,
                itemView
            )
            // Together with the zero margins, a zero height leaves the empty section taking no
            // visible space in the list.
            itemView.rootView.layoutParams.height = 0
        } else {
            // Undoes an earlier collapse, because a recycled holder may have been shown empty
            // before this bind.
            MarginUtils.restoreViewParams(itemView, originalParams)
            setView()
            setViewColor()
            setListener()
            // setAdapter has to run before setRecyclerView, which reads the lateinit adapter field
            // and would throw if it were still unset.
            setAdapter()
            setRecyclerView()
        }
    }

    fun setAdapter(){
        adapter = HomeExamAdapter()
        adapter.setAdapter(mExamDetailList)
        adapter.setClickListener(this)
    }

    fun setListener(){
        binding.btnSeeMore.setOnClickListener {
            clickListener.onExamSeeMoreClicked(typeName, filter)
        }
    }

    fun setRecyclerView(){
        binding.rvItem.layoutManager = LinearLayoutManager(this.itemView.context, RecyclerView.HORIZONTAL, false)
        binding.rvItem.adapter = adapter
    }

    fun setView(){
        if (isEditorPick) {
            binding.btnSeeMore.visibility = View.GONE
        } else {
            binding.btnSeeMore.visibility = View.VISIBLE
            binding.tvSeeMore.text = dict.getDict("see_more")
        }
        binding.tvTitle.text = typeName
    }

    fun setViewColor() {
        binding.tvSeeMore.setTextColorExt(pref.notificationColor)
        // Color.parseColor throws IllegalArgumentException if the stored color string cannot be
        // parsed.
        binding.iconSeeMore.setColorFilter(Color.parseColor(pref.notificationColor))
    }
    override fun onExamItemClicked(mExamDetail: Exam) {
        // Assumes the item's context is an Activity, since the cast throws otherwise; the exam id
        // and a fixed type string are passed to the detail screen.
        ExamDetailActivity.startActivity((itemView.context as Activity), mExamDetail.id, "exam.exam")
    }

    companion object {
        fun from(parent: ViewGroup, clickListener: ListenerUtils.HomeSeeMore): HomeExamViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ViewRecyclerviewSeemoreBinding.inflate(layoutInflater, parent, false)
            return HomeExamViewHolder(binding, clickListener)
        }
    }
}
