/*
 * Binds the answer-choice row by building a new AnswerGroupAdapter for the given choices on every
 * bind and attaching it with a layout chosen by count: one horizontal row for up to three choices,
 * otherwise a two-row horizontal grid. The cut at three matches AnswerGroupAdapter, which remaps
 * positions only above three items.
 */
package com.talsazo.hrd.custom.view.dynamic.exam.testing.matching.viewholder.answer

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.databinding.VhExamTestingMatchingAnswerGroupBinding

class AnswerGroupViewHolder(
    val binding: VhExamTestingMatchingAnswerGroupBinding
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var adapter: AnswerGroupAdapter

    private lateinit var mAnswerGroupList: List<Section.Question.Choice>

    fun bind(
        mAnswerGroupList: List<Section.Question.Choice>,
    ) {
        this.mAnswerGroupList = mAnswerGroupList

        // setAdapter must run first, because setRecyclerView attaches the adapter it creates.
        setAdapter()

        setRecyclerView()
    }

    fun setAdapter() {
        adapter = AnswerGroupAdapter()

        adapter.setAdapter(mAnswerGroupList)
    }

    fun setRecyclerView() {
        val context: Context = binding.root.context

        // An empty list also takes the linear branch, so the row shows no cards.
        if (mAnswerGroupList.size in 0..3) {
            binding.rvItem.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        } else {
            binding.rvItem.layoutManager = GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false)
        }
        binding.rvItem.adapter = adapter
    }
}
