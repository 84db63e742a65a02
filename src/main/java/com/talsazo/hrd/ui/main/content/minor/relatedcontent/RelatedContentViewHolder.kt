/*
 * Shows a titled vertical list of related items inside one RecyclerView row, or calls goneLayout
 * on the row when there are none. Construction runs the check at once: a non-empty list tints the
 * background, builds a RelatedContentAdapter from the injected DataManager and the click listener,
 * then sets the title, layout manager and adapter. The factory inflates the row binding for the
 * parent.
 */
package com.talsazo.hrd.ui.main.content.minor.relatedcontent

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.databinding.VhDetailRelatedItemBinding
import com.talsazo.hrd.extension.goneLayout
import com.talsazo.hrd.util.ListenerUtils

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RelatedContentViewHolder(
    private val binding: VhDetailRelatedItemBinding,
    val headerText: String,
    val mRelatedItemList: ArrayList<Any>?,
    val multiContentListener: ListenerUtils.MultiContentListener
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Assigned only by setAdapter, so it stays uninitialized for a null or empty list, and
     * setRecyclerView must run after setAdapter.
     */
    private lateinit var adapter: RelatedContentAdapter
    private val dataManager: DataManager by inject()

    /**
     * Nothing in this class calls the check again, so the list given at construction decides the
     * row.
     */
    init {
        checkViewVisible()
    }

    fun checkViewVisible() {
        if (!mRelatedItemList.isNullOrEmpty()) {
            binding.root.setBackgroundColorExt(R.color.greyMedium)
            setAdapter()
            setRecyclerView()
        } else {
            binding.root.goneLayout()
        }
    }

    fun setAdapter() {
        adapter = RelatedContentAdapter()
        // The !! holds when reached through checkViewVisible, which calls this only after the
        // non-empty check.
        adapter.setAdapter(dataManager, mRelatedItemList!!)
        adapter.setClickListener(multiContentListener)

    }

    fun setRecyclerView() {
        binding.tvTitle.text = headerText
        binding.rvItem.layoutManager = LinearLayoutManager(itemView.context)
        binding.rvItem.adapter = adapter
    }

    companion object {
        fun from(
            parent: ViewGroup,
            headerText: String,
            mRelatedItemList: ArrayList<Any>?,
            multiContentListener: ListenerUtils.MultiContentListener
        ): RelatedContentViewHolder {
            // attachToParent is false because the RecyclerView attaches the row itself.
            return RelatedContentViewHolder(
                VhDetailRelatedItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), headerText, mRelatedItemList, multiContentListener
            )
        }
    }


}
