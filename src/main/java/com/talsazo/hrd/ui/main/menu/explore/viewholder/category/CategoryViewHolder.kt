/*
 * Hosts a nested two-column grid of category cards as one explore row. bind collapses the row to
 * zero height for an empty list. Otherwise it restores the inflated height, builds a fresh
 * CategoryItemAdapter with the list and listener, and attaches it to the lazily configured grid.
 */
package com.talsazo.hrd.ui.main.menu.explore.viewholder.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.model.response.success.explore.Explore
import com.talsazo.hrd.databinding.ViewRecyclerviewBinding
import com.talsazo.hrd.helper.GridSpacingItemDecoration

class CategoryViewHolder(
    val binding: ViewRecyclerviewBinding,
    val clickListener: CategoryItemAdapter.ClickListener
) : RecyclerView.ViewHolder(binding.root) {

    private var mExploreContentList: List<Explore.Content> = mutableListOf()
    /**
     * Read when the holder is constructed, before any bind can zero it, so it always holds the
     * inflated height.
     */
    private val mDefaultHeight = binding.root.layoutParams.height
    lateinit var adapter: CategoryItemAdapter

    companion object {
        fun from(
            parent: ViewGroup,
            clickListener: CategoryItemAdapter.ClickListener
        ): CategoryViewHolder {
            val binding = ViewRecyclerviewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return CategoryViewHolder(binding, clickListener)
        }
    }

    fun bind(mExploreContentList: List<Explore.Content>) {
        this.mExploreContentList = mExploreContentList

        if (mExploreContentList.isEmpty()) {
            itemView.layoutParams.height = 0
            return
        }
        itemView.layoutParams.height = mDefaultHeight

        setAdapter()
        setRecyclerView()
    }

    // Initialize RecyclerView Attributes with Lazy Load
    private val recyclerView by lazy {
        binding.rvItem.apply {
            layoutManager = GridLayoutManager(context, 2)
            // The decoration's span count of 2 matches the layout manager's two columns.
            addItemDecoration(GridSpacingItemDecoration(2, 24, true, 0))
        }
    }

    fun setAdapter() {
        // A new adapter is created on every bind, so no state from a previous list carries over.
        adapter = CategoryItemAdapter()
        adapter.setAdapter(mExploreContentList)
        adapter.setClickListener(clickListener)
    }

    fun setRecyclerView() {
        recyclerView.adapter = adapter
    }

}
