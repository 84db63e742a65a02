/*
 * Hosts a nested RecyclerView that lists Explore.Content cards through ExploreItemAdapter and
 * passes the outer ClickListener to every card. For a non-empty list, bind stores the list,
 * restores the captured height, then builds a fresh adapter and attaches it. For an empty list it
 * zeroes the height and leaves any earlier adapter attached.
 */
package com.talsazo.hrd.ui.main.menu.explore.viewholder.explore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.model.response.success.explore.Explore
import com.talsazo.hrd.databinding.ViewRecyclerviewBinding

class ExploreViewHolder(private val binding: ViewRecyclerviewBinding, private val clickListener : ExploreItemAdapter.ClickListener) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun from(parent: ViewGroup, clickListener: ExploreItemAdapter.ClickListener): ExploreViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            return ExploreViewHolder(
                ViewRecyclerviewBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ), clickListener
            )
        }

    }

    lateinit var adapter: ExploreItemAdapter

    /**
     * Lazy, so the LinearLayoutManager is set only once, on the first setRecyclerView call.
     */
    private val recyclerView by lazy {
        binding.rvItem.apply {
            layoutManager = LinearLayoutManager(context)
        }
    }

    private var mExploreContentList: List<Explore.Content> = ArrayList()

    private val mDefaultHeight = itemView.layoutParams.height

    fun setAdapter() {
        adapter = ExploreItemAdapter()
        // Reads mExploreContentList, so bind must assign the list before calling this.
        // itemView.context must be an Activity, because the adapter casts it.
        adapter.setAdapter(itemView.context, mExploreContentList)
        adapter.setClickListener(clickListener)
    }

    fun bind(mExploreContentList: List<Explore.Content>) {
        this.mExploreContentList = mExploreContentList
        if (mExploreContentList.isNotEmpty()) {
            itemView.rootView.layoutParams.height = mDefaultHeight
            setAdapter()
            setRecyclerView()
        } else {
            // Collapse the row when there is nothing to show
            itemView.rootView.layoutParams.height = 0
        }
    }

    fun setRecyclerView() {
        // setAdapter must have run first, since adapter is lateinit.
        recyclerView.adapter = adapter
    }
}
