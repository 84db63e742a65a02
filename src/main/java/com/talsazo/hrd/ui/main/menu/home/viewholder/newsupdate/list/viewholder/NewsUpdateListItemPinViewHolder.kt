/*
 * Builds the pinned-news row of the news list: a horizontal RecyclerView fed by
 * NewsUpdateListPinAdapter with the pin list given at construction. All setup runs once from init,
 * so it happens when the holder is created, not each time a position is bound. An empty pin list
 * collapses the row to zero height instead of filling it.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list.viewholder

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.model.response.success.newsupdate.NewsUpdate
import com.talsazo.hrd.databinding.VhNewsUpdateItemPinBinding
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list.NewsUpdateListAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NewsUpdateListItemPinViewHolder(private val binding: VhNewsUpdateItemPinBinding, private val mPinList: ArrayList<NewsUpdate>, private val clickListener: NewsUpdateListAdapter.ClickListener?) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val dict by inject<Dictionary>()
    private lateinit var adapter: NewsUpdateListPinAdapter

    init {
        checkViewVisible()
    }

    fun checkViewVisible() {
        if (mPinList.isNullOrEmpty()) {
            // Nothing else is set up on this path, so the lateinit adapter stays uninitialised and
            // setRecyclerView must not be called afterwards.
            binding.root.layoutParams.height = 0
        }
        else {
            // setAdapter must run before setRecyclerView, because setRecyclerView reads the
            // lateinit adapter and would throw if it were still unset.
            setView()
            setListener()
            setAdapter()
            setRecyclerView()
        }
    }

    fun setView() {
        binding.tvTitle.text = dict.getDict("pinned_news")
    }

    fun setListener() {

    }

    fun setAdapter() {
        adapter = NewsUpdateListPinAdapter()
        adapter.setAdapter(mPinList)
        adapter.setClickListener(clickListener)
    }

    fun setRecyclerView() {
        // The last argument false keeps the pinned items in normal order rather than reversed.
        binding.rvItem.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvItem.adapter = adapter
    }

    companion object {
        fun from(
            parent: ViewGroup,
            mPinList: ArrayList<NewsUpdate>,
            listener: NewsUpdateListAdapter.ClickListener?
        ): NewsUpdateListItemPinViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = VhNewsUpdateItemPinBinding.inflate(layoutInflater, parent, false)
            return NewsUpdateListItemPinViewHolder(binding, mPinList, listener)
        }
    }

}
