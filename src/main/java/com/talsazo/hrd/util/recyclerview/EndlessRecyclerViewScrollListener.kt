/*
 * Calls onLoadMore when scrolling brings the last visible position within a threshold of the
 * list's end. Each onScrolled compares the layout manager's item count with the last count it saw.
 * If the count has grown, it clears the loading flag and ends that event. Otherwise, reaching the
 * threshold sets the flag and fires onLoadMore, which then fires only once until the count grows
 * again or reset is called.
 */
package com.talsazo.hrd.util.recyclerview

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

abstract class EndlessRecyclerViewScrollListener(layoutManager: RecyclerView.LayoutManager) :
    RecyclerView.OnScrollListener() {

    /**
     * This is the span count for grid layouts and 1 otherwise. With 1 and 20 items, a load fires
     * once position 19 is visible, because 19 + 1 > 19.
     */
    private val visibleThreshold: Int

    private val defaultThreshold: Int = 1

    private var previousTotalItemCount = defaultThreshold

    /**
     * Starts true, so no load fires before the item count first grows or reset is called.
     */
    private var loading = true

    private var mLayoutManager: RecyclerView.LayoutManager = layoutManager

    abstract fun onLoadMore(view: RecyclerView)

    init {
        visibleThreshold = when (layoutManager) {
            is GridLayoutManager -> layoutManager.spanCount;
            is StaggeredGridLayoutManager -> layoutManager.spanCount;
            else -> defaultThreshold;
        }
    }

    /**
     * Returns the largest entry across all spans; an empty array yields 0.
     */
    private fun getLastVisibleItem(lastVisibleItemPositions: IntArray): Int {
        var maxSize = 0
        for (i in lastVisibleItemPositions.indices) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i]
            }
        }
        return maxSize
    }

    private fun getLastVisibleItemPosition(): Int {
        val layoutManager = this.mLayoutManager

        if(layoutManager is StaggeredGridLayoutManager) {
            val lastVisibleItemPositions = layoutManager.findLastVisibleItemPositions(null)

            return this.getLastVisibleItem(lastVisibleItemPositions)
        } else if(layoutManager is GridLayoutManager) {
            return layoutManager.findLastVisibleItemPosition()
        } else if(layoutManager is LinearLayoutManager) {
            return layoutManager.findLastVisibleItemPosition()
        }

        // Any other layout manager type makes onScrolled throw.
        throw ClassNotFoundException()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val lastVisibleItemPosition = this.getLastVisibleItemPosition()
        val totalItemCount = mLayoutManager.itemCount

        if(totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
            return
        }

        if((lastVisibleItemPosition + visibleThreshold) > (totalItemCount - 1) && !loading) {
            loading = true
            onLoadMore(recyclerView)
        }
    }

    /**
     * With the count back at 1, the next scroll on a longer list only records the count. A later
     * scroll past the threshold then loads, even though no items were added.
     */
    fun reset() {
        this.previousTotalItemCount = defaultThreshold
        loading = false
    }
}
