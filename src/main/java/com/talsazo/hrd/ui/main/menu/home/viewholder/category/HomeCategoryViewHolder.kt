/*
 * Shows one home-screen row: a title, a horizontal list of categories and a "see more" button.
 * bind stores the row's data, then checkViewVisible either collapses the row when the list is
 * empty or restores its margins and runs the setup steps in order. setAdapter must run before
 * setRecyclerView, because setRecyclerView reads the adapter it builds. Taps on an item come back
 * through onCategoryItemClicked and open the detail screen, while "see more" taps go to
 * clickListener with typeName and filter.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.category

import dictionary.Dictionary
import app.config.ConfigStore
import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.model.response.success.category.Category
import com.talsazo.hrd.databinding.ViewRecyclerviewSeemoreBinding
import com.talsazo.hrd.ui.main.category.detail.NewCategoryDetailActivity
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.MarginUtils

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HomeCategoryViewHolder(val binding: ViewRecyclerviewSeemoreBinding, val clickListener: ListenerUtils.HomeSeeMore) : RecyclerView.ViewHolder(binding.root), CategoryHalfViewHolder.ClickListener, KoinComponent {

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    private lateinit var adapter: HomeCategoryAdapter
    private lateinit var categoryList: List<Category>
    /**
     * A copy of the row's margin params, taken when the holder is built. The empty-list branch
     * zeroes the live params, so this copy is what lets a later non-empty bind put the original
     * margins back.
     */
    private val originalParams =
        ViewGroup.MarginLayoutParams(binding.root.layoutParams as ViewGroup.MarginLayoutParams)
    var isEditorPick = false
    var typeName = ""
    var filter = ""

    companion object {
        fun from(parent: ViewGroup, clickListener: ListenerUtils.HomeSeeMore): HomeCategoryViewHolder {
            val binding = ViewRecyclerviewSeemoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return HomeCategoryViewHolder(binding, clickListener)
        }
    }

    /**
     * categoryList is lateinit, so it must be set here before checkViewVisible reads it.
     * isEditorPick defaults to false, which keeps the "see more" button shown.
     */
    fun bind(typeName: String, categoryList: List<Category>, isEditorPick: Boolean = false) {
        this.typeName = typeName
        this.categoryList = categoryList
        this.isEditorPick = isEditorPick
        checkViewVisible()
    }

    /**
     * Reads categoryList, so calling this before bind throws UninitializedPropertyAccessException.
     */
    fun checkViewVisible() {
        if (categoryList.isEmpty()) {
            // Collapse the row when there is nothing to show
            val rvParams = itemView.layoutParams as RecyclerView.LayoutParams
            MarginUtils.setViewMargins(itemView.context, rvParams, 0, 0, 0, 0, itemView)
            // An empty list collapses the row to zero height and zero margins. The non-empty
            // branch below puts both back.
            itemView.rootView.layoutParams.height = 0
        } else {
            MarginUtils.restoreViewParams(itemView, originalParams)
            setView()
            setViewColor()
            setListener()
            // Each bind builds a new adapter, and setRecyclerView then attaches it in place of the
            // old one.
            setAdapter()
            setRecyclerView()
        }
    }

    override fun onCategoryItemClicked(category: Category) {
        // Assumes the row's context is an Activity. The cast throws if it is not.
        NewCategoryDetailActivity.startActivity(itemView.context as Activity, category.id)
    }

    fun setRecyclerView() {
        binding.rvItem.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        binding.rvItem.adapter = adapter
    }

    fun setListener() {
        binding.btnSeeMore.setOnClickListener {
            // filter is never assigned inside this class, so it sends "" unless a caller sets the
            // public field.
            clickListener.onCategorySeeMoreCLicked(typeName, filter)
        }
    }

    fun setAdapter() {
        adapter = HomeCategoryAdapter()
        adapter.setAdapter(categoryList)
        adapter.setClickListener(this)
    }

    fun setView() {
        // GONE removes the button from the layout as well as hiding it, so editor-pick rows show
        // only the title and list.
        if (isEditorPick)
            binding.btnSeeMore.visibility = View.GONE
        else {
            binding.btnSeeMore.visibility = View.VISIBLE
            binding.tvSeeMore.text = dict.getDict("see_more")
        }

        binding.tvTitle.text = typeName
    }

    fun setViewColor() {
        binding.tvSeeMore.setTextColorExt(pref.getNotificationColor())
        // The same color string tints both the text and the icon. Color.parseColor throws
        // IllegalArgumentException if the stored string cannot be parsed.
        binding.iconSeeMore.setColorFilter(Color.parseColor(pref.getNotificationColor()))
    }

}
