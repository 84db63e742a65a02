/*
 * Shows a cancelable dialog that lists text items in a RecyclerView. The title is the Dictionary
 * entry "instructor_unit", formatted by MessageFormatHelper for the item count and followed by
 * that count in parentheses. setAdapter stores the list and builds a fresh RecyclerViewAdapter.
 * initView then attaches that adapter and reads itemList.size. A null entry is shown as a progress
 * row rather than as text.
 */
package com.talsazo.hrd.custom.dialog.custom

import dictionary.Dictionary
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.uppercaseFirst
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.custom.dialog.custom.adapter.TextItemViewHolder
import com.talsazo.hrd.databinding.DialogRecyclerviewListCustomBinding
import com.talsazo.hrd.helper.MessageFormatHelper
import org.koin.android.ext.android.inject

/**
 * setAdapter must run before the view is built, because initView attaches the adapter once and
 * would otherwise show an empty list.
 */
class DialogListCustom : BaseBindingDialogFragment<DialogRecyclerviewListCustomBinding>() {
    private val dict by inject<Dictionary>()
    /**
     * setAdapter swaps in a new instance each time; the RecyclerView keeps whichever instance was
     * current when initView ran.
     */
    private var adapter: RecyclerViewAdapter = RecyclerViewAdapter()
    private var layoutManager: LinearLayoutManager? = null
    private var itemList: List<String?> = listOf()

    override fun getViewBinding(): DialogRecyclerviewListCustomBinding {
        return DialogRecyclerviewListCustomBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        isCancelable = true
        val tvTitle = MessageFormatHelper.messageChoiceNoShowNumber(dict.getDict("instructor_unit"), itemList.size)
        // With three items, this gives the formatted unit text followed by " (3)", and
        // uppercaseFirst then capitalizes the first character.
        binding.tvTitle.text =( "$tvTitle (${itemList.size})").uppercaseFirst()
        binding.icClose.setOnDelayClickable {
            dismiss()
        }

        layoutManager = LinearLayoutManager(context)
        binding.rvItem.layoutManager = layoutManager
        binding.rvItem.adapter = adapter
    }

    fun setAdapter(itemList: List<String?>) {
        this.itemList = itemList
        adapter = RecyclerViewAdapter()
        // This sets the data without notifying observers, which works only because no RecyclerView
        // is attached to this new instance yet.
        adapter.setAdapter(itemList)
    }

    class RecyclerViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var itemList: List<String?> = listOf()
        /**
         * Holds the item count that getItemCount returns; addAll and setAdapter keep it equal to
         * itemList.size.
         */
        private var SIZE = 0

        /**
         * Replaces the data and calls notifyDataSetChanged, so it suits an adapter that is already
         * attached, unlike setAdapter.
         */
        fun addAll(itemList: List<String?>) {
            this.itemList = itemList
            this.SIZE = itemList.size
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return SIZE
        }

        override fun getItemViewType(position: Int): Int {
            return if (itemList[position] != null) {
                VH_ITEM
            } else {
                VH_PROG
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is TextItemViewHolder -> {
                    // The !! holds because only non-null entries get the view type that creates a
                    // TextItemViewHolder; progress holders are never bound.
                    holder.bind(itemList[position]!!)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == VH_ITEM) {
                TextItemViewHolder.from(parent)
            } else {
                BaseProgressViewHolder.from(parent)
            }
        }

        fun setAdapter(itemList: List<String?>) {
            this.itemList = itemList
            this.SIZE = itemList.size
        }

        companion object {
            const val VH_ITEM = 0
            const val VH_PROG = 1
        }
    }
}
