/*
 * Binds one home-screen row: a title, an optional "see more" button and a horizontal list of
 * learning paths. bind stores the row's data and calls checkViewVisible, which either collapses
 * the row for an empty list or restores its margins and rebuilds the view, colors, listener,
 * adapter and list. The holder is also the inner adapter's click listener. An item tap opens the
 * pathway detail screen, and "see more" goes to the outer listener.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.learningpath

import dictionary.Dictionary
import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.databinding.ViewRecyclerviewSeemoreBinding
import com.talsazo.hrd.ui.main.content.main.pathway.detail.PathwayDetailActivity
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.MarginUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HomeLearningPathViewHolder(
    val binding: ViewRecyclerviewSeemoreBinding,
    val clickListener: ListenerUtils.HomeSeeMore
) : RecyclerView.ViewHolder(binding.root), HomeLearningPathAdapter.ClickListener, KoinComponent {

    companion object {

        fun from(parent: ViewGroup, clickListener: ListenerUtils.HomeSeeMore): HomeLearningPathViewHolder {
            val binding = ViewRecyclerviewSeemoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return HomeLearningPathViewHolder(binding, clickListener)
        }
    }

    var typeName = ""
    var typeNameWithoutTrans = ""
    private lateinit var mLearningPathList : List<LearningPath>
    /**
     * Copied once at construction, before any collapse, so a recycled holder that was zeroed for
     * an empty list can get its first margins back.
     */
    private val originalParams =
        ViewGroup.MarginLayoutParams(binding.root.layoutParams as ViewGroup.MarginLayoutParams)
    private val dict by inject<Dictionary>()
    private lateinit var adapter: HomeLearningPathAdapter
    var filter: String = ""
    var isEditorPick: Boolean = false

    /**
     * Must run before the other methods, since mLearningPathList is lateinit and checkViewVisible
     * reads it.
     */
    fun bind(
        typeName: String,
        typeNameWithoutTrans: String,
        mLearningPathList: List<LearningPath>,
        filter: String = "",
        isEditorPick: Boolean = false,
    ) {
        this.typeName = typeName
        this.typeNameWithoutTrans = typeNameWithoutTrans
        this.mLearningPathList = mLearningPathList
        this.isEditorPick = isEditorPick
        this.filter = filter
        checkViewVisible()
    }
    private val pref by inject<ConfigStore>()

    fun checkViewVisible() {
        // Collapsing zeroes both the margins and the height. The non-empty branch below undoes
        // both through originalParams.
        if (mLearningPathList.isEmpty()) {
            // Collapse the row when there is nothing to show
            val param = itemView.layoutParams as RecyclerView.LayoutParams
            MarginUtils.setViewMargins(itemView.context, param, 0,0,0,0, itemView)
            itemView.rootView.layoutParams.height = 0
        } else {
            MarginUtils.restoreViewParams(itemView, originalParams)
            setView()
            setViewColor()
            setListener()
            // setAdapter must come before setRecyclerView, which reads the lateinit adapter and
            // would throw if it were still unset.
            setAdapter()
            setRecyclerView()
        }
    }

    override fun onLearningPathItemClicked(mLearningPath: LearningPath) {
        // This assumes the row's context is an Activity; the cast throws otherwise.
        PathwayDetailActivity.startActivity(itemView.context as Activity, mLearningPath.id)
    }

    fun setAdapter() {
        adapter = HomeLearningPathAdapter()
        adapter.setAdapter(mLearningPathList)
        adapter.setClickListener(this)
    }

    fun setListener() {
        binding.btnSeeMore.setOnClickListener {
            // The click reads mLearningPathList when it fires, not when it is set. If that list is
            // empty, the type falls back to 1.
            clickListener.onLearningPathSeeMoreClicked(typeName, filter, mLearningPathList.firstOrNull()?.type_learning_path ?: 1)
        }
    }

    fun setRecyclerView() {
        binding.rvItem.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        binding.rvItem.adapter = adapter
    }

    fun setView() {
        // Editor-pick rows have no "see more" button, so its label is only loaded when the button
        // is shown.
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
        // Color.parseColor throws IllegalArgumentException if notificationColor is not a parsable
        // color string.
        binding.iconSeeMore.setColorFilter(Color.parseColor(pref.notificationColor))
    }
}
