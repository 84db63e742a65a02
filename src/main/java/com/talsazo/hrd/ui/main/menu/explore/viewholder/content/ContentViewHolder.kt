/*
 * Hosts one row of the explore screen: a nested RecyclerView that lists content entries
 * horizontally through its own ContentItemAdapter. Each bind either hides the row when the list is
 * null or empty, or restores its height, builds a new adapter and attaches it. setAdapter must
 * come before setRecyclerView, because setRecyclerView attaches the lateinit adapter field.
 */
package com.talsazo.hrd.ui.main.menu.explore.viewholder.content

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.explore.Explore
import com.talsazo.hrd.databinding.ViewRecyclerviewBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ContentViewHolder(
    private val binding: ViewRecyclerviewBinding,
    private val clickListener: ContentItemAdapter.ClickListener
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val mDataManager: DataManager by inject()
    private var mExploreContentList: List<Explore.Content> = arrayListOf()
    private lateinit var adapter: ContentItemAdapter
    /**
     * Read at construction, so a row that was collapsed to zero height can be restored when it is
     * rebound to a non-empty list.
     */
    private val mDefaultHeight = binding.root.layoutParams.height

    fun bind(mContentList: MutableList<Explore.Content>?) {
        mExploreContentList = mContentList ?: arrayListOf()
        // Zero height hides the row while it keeps its place in the outer list.
        if(mExploreContentList.isEmpty()) itemView.rootView.layoutParams.height= 0
        else{
            itemView.rootView.layoutParams.height = mDefaultHeight
            setAdapter()
            setRecyclerView()
        }
    }

    fun setAdapter() {
        // A new adapter on each bind means nothing from an earlier row's list carries over.
        adapter = ContentItemAdapter()
        adapter.setAdapter(itemView.context,mDataManager, mExploreContentList)
        adapter.setClickListener(clickListener)
    }

    fun setRecyclerView() {
        val llm = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        binding.rvItem.layoutManager = llm
        binding.rvItem.adapter = adapter
    }

    companion object {
        fun from(
            parent: ViewGroup,
            clickListener: ContentItemAdapter.ClickListener
        ): ContentViewHolder {
            // Inflating against parent gives the root layout params, which mDefaultHeight reads
            // during construction.
            val layoutInflater = LayoutInflater.from(parent.context)
            return ContentViewHolder(
                ViewRecyclerviewBinding.inflate(layoutInflater, parent, false),
                clickListener
            )
        }
    }
}
