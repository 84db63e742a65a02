/*
 * Renders one home-screen row holding a title, an optional "see more" button and a horizontal list
 * of learning materials, and opens a detail screen when an item is tapped. The host builds the
 * holder with from, then calls bind. bind stores the row data in fields, and checkViewVisible
 * either collapses the row for an empty list or restores the saved layout and wires views, colors,
 * listener, adapter and list in order. The holder is also the inner adapter's click listener, so
 * item taps come back to onLearningMaterialItemClicked.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.learingmaterial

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
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.databinding.ViewRecyclerviewSeemoreBinding
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailActivity
import com.talsazo.hrd.ui.main.menu.home.viewholder.learningpath.HomeLearningPathViewHolder
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.MarginUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HomeLearningMaterialViewHolder(
    val binding: ViewRecyclerviewSeemoreBinding,
    val clickListener: ListenerUtils.HomeSeeMore
) :
    RecyclerView.ViewHolder(binding.root), KoinComponent, HomeLearningMaterialAdapter.ClickListener {
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()

    private lateinit var adapter: HomeLearningMaterialAdapter

    private lateinit var mLearningMaterialList: List<LearningMaterial>
    /**
     * Copy of the root's margin params, taken when the holder is created and before any collapse,
     * so a later non-empty bind can undo the zeroed margins and height.
     */
    private val originalParams =
        ViewGroup.MarginLayoutParams(binding.root.layoutParams as ViewGroup.MarginLayoutParams)
    var typeName: String = ""
    var isEditorPick: Boolean = false
    var filter: String = ""

    /**
     * When callers omit the last two arguments, the see-more button is shown and an empty filter
     * is sent on click.
     */
    fun bind(
        typeName: String,
        mLearningMaterialList: List<LearningMaterial>,
        filter: String = "",
        isEditorPick: Boolean = false
    ) {
        this.typeName = typeName
        this.mLearningMaterialList = mLearningMaterialList
        this.isEditorPick = isEditorPick
        this.filter = filter

        checkViewVisible()
    }

    fun checkViewVisible() {
        if (mLearningMaterialList.isEmpty()) {
            // Collapse the row when there is nothing to show
            val params = itemView.layoutParams as RecyclerView.LayoutParams
            MarginUtils.setViewMargins(
                itemView.context, params, 0, 0,
                0, 0, itemView
            )

            // The empty branch returns before any views, listeners or adapter are set up; the
            // non-empty path below puts the height and margins back.
            itemView.rootView.layoutParams.height = 0
            return
        }

        // A recycled holder may have been collapsed by an earlier empty bind, so the layout is
        // restored before the views are set up.
        MarginUtils.restoreViewParams(itemView, originalParams)
        setView()
        setViewColor()
        setListener()
        // setAdapter must run before setRecyclerView, which reads the lateinit adapter; each bind
        // builds a fresh adapter.
        setAdapter()
        setRecyclerView()
    }

    override fun onLearningMaterialItemClicked(mLearningMaterial: LearningMaterial) {
        // Items with the "material.article" code open the article screen; all others go to the
        // generic detail screen, and a missing type is sent as 1. Both casts need the item view's
        // context to be an Activity.
        if (mLearningMaterial.content_type?.code == "material.article") {
            LearningMaterialArticleDetailActivity.startActivity(
                itemView.context as Activity, mLearningMaterial.id
            )
        } else {
            LearningMaterialDetailActivity.startActivity(
                itemView.context as Activity, mLearningMaterial.id, mLearningMaterial.content_type?.code!!,
                mLearningMaterial.type ?: 1)
        }
    }

    fun setAdapter() {
        adapter = HomeLearningMaterialAdapter()
        adapter.setAdapter(mLearningMaterialList)
        adapter.setClickListener(this)
    }

    fun setListener() {
        binding.btnSeeMore.setOnClickListener {
            // typeName and filter are read when the click happens, so a rebind changes what is
            // sent.
            clickListener.onLearningMaterialSeeMoreClicked(typeName,filter)
        }
    }

    fun setRecyclerView() {
        with(binding) {
            rvItem.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            rvItem.adapter = adapter
        }
    }

    fun setView() {
        with(binding) {
            if (isEditorPick) {
                btnSeeMore.visibility = View.GONE
            } else {
                btnSeeMore.visibility = View.VISIBLE
                tvSeeMore.text = dict.getDict("see_more")
            }

            tvTitle.text = typeName
        }
    }

    fun setViewColor() {
        with(binding) {
            // Color.parseColor throws IllegalArgumentException if the configured string cannot be
            // parsed.
            tvSeeMore.setTextColorExt(pref.notificationColor)
            iconSeeMore.setColorFilter(Color.parseColor(pref.notificationColor))
        }
    }

    companion object {

        fun from(parent: ViewGroup, clickListener: ListenerUtils.HomeSeeMore): HomeLearningMaterialViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because the RecyclerView adds item views itself.
            val binding = ViewRecyclerviewSeemoreBinding.inflate(layoutInflater, parent, false)
            return HomeLearningMaterialViewHolder(binding, clickListener)
        }
    }
}
