/*
 * Shows approver profiles in a paged list inside a dialog. The host calls setAdapter with the
 * first page, then setRecyclerView; scrolling to the last row calls onLoadMore, which adds a null
 * progress row and asks ApprovalListener for the next page. The host delivers that page through
 * onLoadMoreSuccess. itemList, indexLoading and isLoadMore are shared across these calls, and both
 * lateinit fields must be set by setAdapter before the list is shown.
 */
package com.talsazo.hrd.custom.dialog.custom

import dictionary.Dictionary
import app.config.ConfigStore
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.model.response.Profile
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.custom.dialog.custom.adapter.ApproverItemViewHolder
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.databinding.DialogRecyclerviewCustomBinding
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import logging2.Logger
import org.koin.android.ext.android.inject

class DialogApproversCustom(val progressStepId: Int, val approvalListener: ApprovalListener) :
    BaseBindingDialogFragment<DialogRecyclerviewCustomBinding>() {

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var adapter: RecyclerViewAdapter
    /**
     * Holds the page data; its next value decides whether another page exists, and the scroll
     * listener reads it.
     */
    private lateinit var mBaseResponseList: BaseResponseList

    private var itemList = arrayListOf<Profile?>()
    private var isLoadMore: Boolean = false
    /**
     * Last requested page number, stored only for reference.
     */
    private var page_next: Int = 1
    /**
     * Set to the list size just after the null row is appended, so the placeholder sits at
     * indexLoading - 1; it is -1 when no load is pending.
     */
    private var indexLoading: Int = -1

    override fun getViewBinding(): DialogRecyclerviewCustomBinding {
        return DialogRecyclerviewCustomBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        isCancelable = true
        binding.tvTitle.text = dict.getDict("approver")
        binding.icClose.setOnDelayClickable { dismiss() }
    }

    fun onLoadMore(page_next: Int) {
        this.page_next = page_next
        // null entry shows the progress row while the next page loads
        itemList.add(null)
        // The adapter update is posted to the view's queue, so indexLoading is already set before
        // the adapter sees the new row.
        binding.rvItem.post {
            adapter.setAdapter(itemList)
            adapter.notifyItemInserted(itemList.size - 1)
        }
        // Example: 10 profiles plus the null gives size 11, so indexLoading is 11 and the
        // placeholder is at index 10.
        indexLoading = itemList.size
        approvalListener.onLoadMore(page_next, progressStepId)

    }

    fun onLoadMoreSuccess(itemList: ArrayList<Profile?>, mBaseResponseList: BaseResponseList) {
        this.mBaseResponseList = mBaseResponseList
        this.itemList = itemList
        Logger.d("itemlist is " + itemList.size)
        // This removes from the incoming list, not the old one, so the caller's list must still
        // hold the placeholder at indexLoading - 1.
        itemList.removeAt(indexLoading - 1)
        adapter.addAll(this.itemList)
        isLoadMore = false
        indexLoading = -1
    }

    /**
     * Must run before setRecyclerView and onLoadMore, because both use the adapter and
     * mBaseResponseList.
     */
    fun setAdapter(itemList: ArrayList<Profile?>, mBaseResponseList: BaseResponseList) {
        this.itemList = itemList
        this.mBaseResponseList = mBaseResponseList
        adapter = RecyclerViewAdapter()
        adapter.setAdapter(itemList)
    }

    fun setRecyclerView() {
        layoutManager = LinearLayoutManager(context)
        binding.rvItem.layoutManager = layoutManager
        binding.rvItem.adapter = adapter
        binding.rvItem.setScrollListenerLoadmore(layoutManager) { totalItemCount, lastVisibleItem ->
            if (!isLoadMore && totalItemCount <= (lastVisibleItem + 1) && totalItemCount != 0 && lastVisibleItem != -1) {
                val next = mBaseResponseList.next
                // A null next means there are no more pages, so no placeholder is added.
                if (next != null) {
                    onLoadMore(next.toInt())
                    isLoadMore = true
                }
            }
        }
    }

    interface ApprovalListener {
        fun onLoadMore(page_next: Int, progressStepId: Int)
    }

    class RecyclerViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        companion object {
            const val VH_ITEM = 0
            const val VH_PROG = 1
        }

        private var itemList = arrayListOf<Profile?>()
        /**
         * getItemCount reports this stored count, not the live list size, so it changes only when
         * setAdapter or addAll is called.
         */
        private var SIZE = 0


        fun addAll(itemList: ArrayList<Profile?>) {
            this.itemList = itemList
            SIZE = itemList.size
            notifyDataSetChanged()
        }

        fun setAdapter(itemList: ArrayList<Profile?>) {
            this.itemList = itemList

            SIZE = itemList.size
        }

        override fun getItemCount(): Int {
            return SIZE
        }

        override fun getItemViewType(position: Int): Int {
            // A null entry is the loading row and gets the progress view type.
            return if (itemList[position] != null) VH_ITEM else VH_PROG
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Progress rows have nothing to bind.
            if (holder is ApproverItemViewHolder) {
                holder.bind(itemList[position]!!)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == VH_ITEM) ApproverItemViewHolder.from(parent) else BaseProgressViewHolder.from(
                parent
            )
        }

    }

}
