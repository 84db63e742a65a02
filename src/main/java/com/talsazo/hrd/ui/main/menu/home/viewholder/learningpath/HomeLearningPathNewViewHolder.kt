/*
 * Binds one home-screen row of learning paths: a title, an optional see-all button and a
 * horizontal RecyclerView backed by a HomeLearningPathAdapter. bind stores its arguments and calls
 * checkViewVisible, which either collapses the row for an empty list or restores the margins and
 * height saved at construction. For a non-empty list it then sets the texts, colour, listener,
 * adapter and layout manager in that order. The holder registers itself as the adapter's
 * ClickListener, so tapping a card opens PathwayDetailActivity. The see-all button reports to the
 * HomeSeeMore listener given at creation.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.learningpath

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.databinding.ViewRecyclerviewSeemoreNewBinding
import com.talsazo.hrd.ui.main.content.main.pathway.detail.PathwayDetailActivity
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.MarginUtils
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HomeLearningPathNewViewHolder(val binding: ViewRecyclerviewSeemoreNewBinding, val clickListener: ListenerUtils.HomeSeeMore): RecyclerView.ViewHolder(binding.root),
    HomeLearningPathAdapter.ClickListener, KoinComponent {
    var typeName: String = ""
    private lateinit var adapter: HomeLearningPathAdapter
    private lateinit var mLearningPathList: List<LearningPath>
    var isEditorPick: Boolean = false
    val pref by inject<ConfigStore>()
    private val dict by inject<Dictionary>()
    var typeNameWithoutTrans: String = ""
    var filter = ""
    /**
     * Copy of the root's margins and height taken at construction, so a recycled holder zeroed by
     * an empty bind can get its size back on a later non-empty bind.
     */
    private val originalParams = ViewGroup.MarginLayoutParams(binding.root.layoutParams as ViewGroup.MarginLayoutParams)

    companion object {
        fun from(parent: ViewGroup, clickListener: ListenerUtils.HomeSeeMore) : HomeLearningPathNewViewHolder {
            val view = ViewRecyclerviewSeemoreNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return HomeLearningPathNewViewHolder(view, clickListener)
        }
    }

    /**
     * With the defaults, there is no filter and the row is not an editor pick, so the see-all
     * button is shown.
     */
    fun bind(typeName: String, typeNameWithoutTrans: String, mLearningPathList: List<LearningPath>, filter:String = "", isEditorPick: Boolean = false) {
        this.typeName = typeName
        this.typeNameWithoutTrans = typeNameWithoutTrans
        this.mLearningPathList = mLearningPathList
        this.isEditorPick = isEditorPick
        this.filter = filter
        checkViewVisible()
    }

    fun checkViewVisible() {
        if(mLearningPathList.isEmpty()) {
            // Collapse the section when there is nothing to show
            MarginUtils.setViewMargins(itemView.context, (itemView.layoutParams as RecyclerView.LayoutParams), 0,0,0,0, itemView)
            // Zero margins plus zero height hide the row while it stays in the list.
            itemView.rootView.layoutParams.height = 0
        } else {
            val params = itemView.layoutParams as RecyclerView.LayoutParams
            // Reset on every non-empty bind because a recycled holder may still carry the zero
            // margins from an earlier empty row.
            params.setMargins(originalParams.leftMargin, originalParams.topMargin, originalParams.rightMargin, originalParams.bottomMargin)
            itemView.rootView.layoutParams.height = originalParams.height
            setView()
            setViewColor()
            setListener()
            setAdapter()
            setRecyclerView()
        }
    }

    fun setViewColor() {
        binding.tvSeeMore.setTextColorExt(pref.getGlobalColorPrimary())
    }

    fun setListener() {
        binding.btnSeeMore.setOnClickListener {
            // The row's type comes from the first item's type_learning_path and falls back to 1
            // when that can't be read.
            clickListener.onLearningPathSeeMoreClicked(typeName, filter, mLearningPathList.firstOrNull()?.type_learning_path
                ?: 1)
        }
    }

    fun setAdapter() {
        // A new adapter is built on every bind, so setRecyclerView must run after this to attach
        // it.
        adapter = HomeLearningPathAdapter()
        adapter.setAdapter(mLearningPathList)
        adapter.setClickListener(this)
    }

    fun setRecyclerView() {
        binding.rvItem.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvItem.adapter = adapter
    }

    fun setView() {
        if (isEditorPick) {
            // Editor-pick rows hide the see-all button, though setListener still attaches its
            // click handler.
            binding.btnSeeMore.visibility = View.GONE
        } else {
            binding.btnSeeMore.visibility = View.VISIBLE
            binding.tvSeeMore.text = dict.getDict("see_all")
        }
        binding.tvTitle.text = typeName
    }

    override fun onLearningPathItemClicked(mLearningPath: LearningPath) {
        // The cast requires the item view's context to be an Activity; the detail screen is opened
        // with the tapped path's id.
        PathwayDetailActivity.startActivity(itemView.context as Activity, mLearningPath.id)
    }

}
