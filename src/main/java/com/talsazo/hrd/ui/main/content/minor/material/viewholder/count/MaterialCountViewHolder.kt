/*
 * Wraps a horizontal RecyclerView of material counts as a single row of an outer list.
 * Construction builds a MaterialCountAdapter from the item view's context, a DataManager supplied
 * by Koin and the given list, then attaches it with a horizontal LinearLayoutManager. from()
 * inflates the layout and creates the holder.
 */
package com.talsazo.hrd.ui.main.content.minor.material.viewholder.count

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.material.MaterialCount
import com.talsazo.hrd.databinding.ViewRecyclerviewBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MaterialCountViewHolder(
    private val binding: ViewRecyclerviewBinding,
    private val mMaterialCountList: List<MaterialCount>?
) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {
    private lateinit var adapter: MaterialCountAdapter
    /**
     * Resolved lazily through Koin, on its first access inside setAdapter.
     */
    private val dataManager by inject<DataManager>()

    init {
        // setAdapter must run first, because setRecyclerView reads the lateinit adapter and would
        // throw if it were not yet assigned.
        setAdapter()
        setRecyclerView()
    }

    // ----------------------------------------------- Set Section In VIEW ---------------------------------------------------------------------
    fun setAdapter() {
        adapter = MaterialCountAdapter()
        adapter.setAdapter(itemView.context, dataManager, mMaterialCountList)
    }

    fun setRecyclerView() {
        // The items are laid out left to right, and the order is not reversed.
        binding.rvItem.layoutManager =
            LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvItem.adapter = adapter
    }

    companion object {
        fun from(
            parent: ViewGroup,
            mMaterialCountList: List<MaterialCount>?
        ): MaterialCountViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToParent is false because the RecyclerView adds the item view itself.
            val binding = ViewRecyclerviewBinding.inflate(layoutInflater, parent, false)
            return MaterialCountViewHolder(binding, mMaterialCountList)
        }
    }
}
