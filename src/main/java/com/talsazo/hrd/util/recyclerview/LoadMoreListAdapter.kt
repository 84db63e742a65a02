/*
 * Adapter base that shows its items followed by a loading row until finishLoading is called. It
 * asks for more data through onLoadMore when its scroll listener reaches the end of the list.
 * submitList diffs the old list against the new one, copies the new items in and dispatches the
 * changes. Subclasses create and bind only the content rows. finishLoadingWithError hides the
 * loading row; 200 ms later resetLoading restores it, and 200 ms after that the listener is
 * re-armed.
 */
package com.talsazo.hrd.util.recyclerview

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.R

abstract class LoadMoreListAdapter<T, VH: RecyclerView.ViewHolder>(
    val diffCallback: DiffUtil.ItemCallback<T>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * The layout id doubles as the view type; content rows get the default type 0 unless a
         * subclass overrides getItemViewType.
         */
        const val TYPE_LOADING = R.layout.item_loading_more
    }

    var isLoadFinished = false
        private set

    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    private val resetDelayLoadMore = 200L

    var onLoadMore: () -> Unit = {}

    private val dataList = arrayListOf<T>()

    fun finishLoading() {
        isLoadFinished = true
        notifyDataSetChanged()
    }

    fun finishLoadingWithError() {
        finishLoading()

        // Handler() binds to the calling thread's looper, so this must be called on a thread that
        // has one.
        val handler = Handler()
        handler.postDelayed({
            resetLoading()
        }, resetDelayLoadMore)
    }

    fun getItem(index: Int) = dataList[index]

    /**
     * With 10 items and loading not finished, this returns 11, and position 10 is the loading row.
     */
    override fun getItemCount(): Int {
        if(isLoadFinished) {
            return dataList.size
        }

        return dataList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        if(position == itemCount - 1 && !isLoadFinished) {
            return TYPE_LOADING;
        }
        return super.getItemViewType(position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        scrollListener?.let {
            recyclerView.removeOnScrollListener(it)
        }

        // The layout manager must be set before the adapter is attached, or the !! throws.
        scrollListener = object: EndlessRecyclerViewScrollListener(recyclerView.layoutManager!!) {
            override fun onLoadMore(view: RecyclerView) {
                if(!isLoadFinished) {
                    this@LoadMoreListAdapter.onLoadMore()
                }
            }
        }

        recyclerView.addOnScrollListener(scrollListener!!)
    }

    abstract fun onBindContentViewHolder(holder: VH, position: Int)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The loading row has no data to bind.
        if(holder is LoadMoreListAdapter<*, *>.LoadingHolder) return

        // This is an unchecked cast: every other holder is assumed to come from
        // onCreteContentViewHolder.
        this.onBindContentViewHolder(holder as VH, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType == TYPE_LOADING) {
            val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            return LoadingHolder(view)
        }

        return onCreteContentViewHolder(parent, viewType)
    }

    abstract fun onCreteContentViewHolder(parent: ViewGroup, viewType: Int): VH

    fun resetLoading() {
        // After finishLoading the loading row is gone, so it comes back as an inserted last row.
        if (isLoadFinished) {
            this.isLoadFinished = false
            notifyItemInserted(itemCount - 1)
        } else {
            // The loading row is already shown, so it only needs a refresh.
            notifyItemChanged(itemCount - 1)
        }

        // After 200 ms this clears the listener's loading flag, so a later scroll past the end can
        // call onLoadMore again.
        val handler = Handler()
        handler.postDelayed({
            scrollListener?.reset()
        }, resetDelayLoadMore)
    }

    inner class LoadingHolder(view: View): RecyclerView.ViewHolder(view)

    /**
     * Both list sizes count the loading row. Any position past either list, such as that row,
     * never matches. For example, going from 10 items to 20 gives old size 11 and new size 21, and
     * old position 10 matches nothing.
     */
    inner class LoadMoreDiffCallback(
        val oldList: List<T>,
        val newList: List<T>
    ): DiffUtil.Callback() {
        private fun getItemPair(oldItemPosition: Int, newItemPosition: Int): Pair<T, T>? {
            val oldItem = oldList.getOrNull(oldItemPosition)
            val newItem = newList.getOrNull(newItemPosition)

            if(oldItem != null && newItem != null) {
                return Pair(oldItem, newItem)
            }

            return null;
        }

        override fun getOldListSize(): Int {
            return this@LoadMoreListAdapter.itemCount
        }

        override fun getNewListSize(): Int {
            if(this@LoadMoreListAdapter.isLoadFinished) {
                return newList.size;
            }

            return newList.size + 1
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val pair = getItemPair(oldItemPosition, newItemPosition) ?: return false

            // getItemPair has already rejected nulls, so these !! operators cannot fail.
            return diffCallback.areItemsTheSame(pair.first!!, pair.second!!)
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val pair = getItemPair(oldItemPosition, newItemPosition) ?: return false

            return diffCallback.areContentsTheSame(pair.first!!, pair.second!!)
        }
    }

    open fun submitList(newList: List<T>) {
        // The diff must run before dataList is cleared, because the callback reads the same list
        // object and the adapter's itemCount.
        val result = DiffUtil.calculateDiff(LoadMoreDiffCallback(dataList, newList))

        dataList.clear()
        dataList.addAll(newList)

        result.dispatchUpdatesTo(this)
    }
}
