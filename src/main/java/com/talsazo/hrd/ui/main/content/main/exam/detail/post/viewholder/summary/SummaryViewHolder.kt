/*
 * Hosts the test-summary section of the exam post screen, which is a titled block holding a nested
 * list of submissions. bind stores the list, then checkViewVisible either collapses the row to
 * zero height when the list is empty, or restores wrap-content height and sets the title, a fresh
 * SummaryAdapter and the nested RecyclerView, in that order. Instances come from from, which
 * inflates the layout and passes in the DataManager and the click listener used by every summary
 * row.
 */
package com.talsazo.hrd.ui.main.content.main.exam.detail.post.viewholder.summary

import app.content.DisplayHelper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.databinding.VhInformationRecyclerviewBinding

class SummaryViewHolder(
    val binding: VhInformationRecyclerviewBinding,
    val mDataManager: DataManager,
    val summaryClickListener: SummaryAdapter.ClickListener
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var adapter: SummaryAdapter
    private lateinit var mExamProgressSubmitList: List<Exam.Progress.Submit>

    fun bind(mExamProgressSubmitList: List<Exam.Progress.Submit>) {
        this.mExamProgressSubmitList = mExamProgressSubmitList
        checkViewVisible()
    }

    fun checkViewVisible() {
        if(mExamProgressSubmitList.isEmpty()){
            // A height of 0 hides the section when there are no submissions, and the early return
            // skips building an adapter.
            itemView.rootView.layoutParams.height = 0
            return
        }
        // The height is reset here because a holder collapsed by an earlier empty bind would
        // otherwise keep its zero height.
        itemView.rootView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        setView()
        setAdapter()
        setRecyclerView()
    }

    fun setAdapter() {
        // A new adapter is built on every bind from the list stored by bind; this must run before
        // setRecyclerView, which attaches it.
        adapter = SummaryAdapter()
        adapter.setAdapter(mDataManager , mExamProgressSubmitList)
        adapter.setClickListener(summaryClickListener)
    }

    fun setRecyclerView() {
        binding.rvItem.layoutManager = LinearLayoutManager(itemView.context)
        binding.rvItem.adapter = adapter
        // This guard stops repeated binds from stacking another divider on the same RecyclerView.
        if (binding.rvItem.itemDecorationCount == 0) {
            binding.rvItem.addItemDecoration(DividerItemDecoration(itemView.context , LinearLayout.VERTICAL))
        }
        // Nested scrolling is turned off so that the outer list handles scrolling for this inner
        // list.
        binding.rvItem.isNestedScrollingEnabled = false
    }

    fun setView() {
        binding.tvTitle.text = mDataManager.getDict("test_summary")
        // Converts 16dp to pixels and applies it as top padding only.
        binding.layoutParent.setPadding(0 , DisplayHelper(itemView.context).dpToPx(16) , 0 , 0)
    }

    companion object {
        fun from(parent: ViewGroup, dataManager: DataManager, summaryClickListener: SummaryAdapter.ClickListener): SummaryViewHolder {
            val binding = VhInformationRecyclerviewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SummaryViewHolder(binding, dataManager, summaryClickListener)
        }
    }
}
