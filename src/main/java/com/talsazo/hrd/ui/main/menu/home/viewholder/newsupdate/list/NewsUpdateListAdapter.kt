/*
 * Adapter with three row kinds chosen by position alone: the pin strip at 0, the first news at 1
 * and plain rows after that. It reads the two lists it is given by reference and reports clicks
 * through one ClickListener passed to each holder.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.model.response.success.newsupdate.NewsUpdate
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list.viewholder.NewsUpdateListItemFirstViewHolder
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list.viewholder.NewsUpdateListItemPinViewHolder
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list.viewholder.NewsUpdateListItemViewHolder

/**
 * The news list: the pinned news as one horizontal strip on top (the strip folds away when there
 * are none), then the newest news as a large card and the others as rows.
 */
class NewsUpdateListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ClickListener {
        fun onNewsUpdateListItemClicked(mNewsUpdate: NewsUpdate)
    }

    companion object {
        const val VH_PIN = 0
        const val VH_FIRST = 1
        const val VH_ITEM = 2
    }

    /**
     * It is read when holders are created, so setClickListener must come before the rows are
     * built. Holders made earlier keep the old value.
     */
    private var clickListener: ClickListener? = null
    private var mPinList = arrayListOf<NewsUpdate>()
    private var mNewsUpdateList = arrayListOf<NewsUpdate>()

    /**
     * Position 0 always holds the pin strip, even with no pins, so 5 news give 6 rows and 0 news
     * give 1.
     */
    override fun getItemCount(): Int = 1 + mNewsUpdateList.size

    override fun getItemViewType(position: Int) = when (position) {
        0 -> VH_PIN
        1 -> VH_FIRST
        else -> VH_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        // The pin holder gets its list and listener at creation. onBindViewHolder does nothing for
        // it, so changes to the pins show only through a new holder.
        VH_PIN -> NewsUpdateListItemPinViewHolder.from(parent, mPinList, clickListener)
        VH_FIRST -> NewsUpdateListItemFirstViewHolder.from(parent, clickListener)
        else -> NewsUpdateListItemViewHolder.from(parent, clickListener)
    }

    /**
     * The row position is shifted by one to skip the pin strip. Row 1 shows news 0 and row 4 shows
     * news 3.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NewsUpdateListItemFirstViewHolder -> holder.bind(mNewsUpdateList[position - 1])
            is NewsUpdateListItemViewHolder -> holder.bind(mNewsUpdateList[position - 1])
        }
    }

    fun setClickListener(clickListener: ClickListener?) {
        this.clickListener = clickListener
    }

    /**
     * The caller's own lists are kept, not copies, so the caller's later changes show after a
     * notify.
     */
    fun setAdapter(mPinList: ArrayList<NewsUpdate>, mNewsUpdateList: ArrayList<NewsUpdate>) {
        this.mPinList = mPinList
        this.mNewsUpdateList = mNewsUpdateList
    }
}
