/*
 * Lists sub-level filter options in a RecyclerView with three row kinds (item, error and loading),
 * chosen by each state's type value. getItemViewType maps a position to a type, setView inflates
 * the matching layout, and bindView fills only item rows. Taps reach SearchFilterSubLevelListener:
 * an item row reports its id, and the error row's refresh icon asks for a retry. DiffCallBack
 * matches items by id and compares their contents by equality, while it treats all other states as
 * equal when their types match.
 */
package com.talsazo.hrd.ui.main.searchfiltersublevel.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.databinding.VhSearchByEarthza555xxErrorBinding
import com.talsazo.hrd.databinding.VhSearchByEarthza555xxItemBinding
import com.talsazo.hrd.databinding.VhSearchByEarthza555xxLoadingBinding
import com.talsazo.hrd.extension.colorStateList
import com.talsazo.hrd.ui.main.searchfiltersublevel.model.SearchFilterSubLevelUiState
import app.config.ConfigStore

class SearchFilterSubLevelAdapter(
    private val listener : SearchFilterSubLevelListener,
    private val pref : ConfigStore
) : BaseListAdapter<SearchFilterSubLevelUiState>(
    DiffCallBack()
){
    class DiffCallBack : DiffUtil.ItemCallback<SearchFilterSubLevelUiState>() {
        override fun areContentsTheSame(
            oldItem: SearchFilterSubLevelUiState,
            newItem: SearchFilterSubLevelUiState
        ): Boolean {
            // Two Item states compare by full equality, so any change in selection or loading
            // rebinds the row. Any other pair counts as unchanged when the types match.
            return if(oldItem is SearchFilterSubLevelUiState.Item && newItem is SearchFilterSubLevelUiState.Item) {
                oldItem == newItem
            }else{
                oldItem.type == newItem.type
            }
        }

        override fun areItemsTheSame(
            oldItem: SearchFilterSubLevelUiState,
            newItem: SearchFilterSubLevelUiState
        ): Boolean {
            // Items are the same row when their ids match; two Items with null ids also count as
            // the same, because null == null is true in Kotlin.
            return if(oldItem is SearchFilterSubLevelUiState.Item && newItem is SearchFilterSubLevelUiState.Item) {
                oldItem.item.id == newItem.item.id
            }else{
                oldItem.type == newItem.type
            }
        }
    }
    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Item().type builds a throwaway Item just to read its type, which needs Item to have a
        // no-argument constructor. Any viewType that matches neither Error nor Item gets a loading
        // row.
        return if(viewType == SearchFilterSubLevelUiState.Error.type){
            val binding = VhSearchByEarthza555xxErrorBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            ErrorViewHolder(binding,listener)
        }else if(viewType == SearchFilterSubLevelUiState.Item().type){
            val binding = VhSearchByEarthza555xxItemBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            ItemViewHolder(binding,listener,pref)
        }else{
            val binding = VhSearchByEarthza555xxLoadingBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            LoadingViewHolder(binding)
        }
    }

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Only item rows carry per-item data. The error holder wires its click listener in init,
        // and the loading holder has nothing to bind.
        if(item is SearchFilterSubLevelUiState.Item && holder is ItemViewHolder){
            holder.bind(item)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null entry at the position is shown as a loading row.
        return getItem(position)?.type ?: SearchFilterSubLevelUiState.Loading.type
    }

    class ItemViewHolder(
        private val binding: VhSearchByEarthza555xxItemBinding,
        private val listener : SearchFilterSubLevelListener,
        private val pref : ConfigStore,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item : SearchFilterSubLevelUiState.Item){
            // Loading overrides selection: with isSelect=true and isLoading=true, only ivLoading
            // shows. Otherwise exactly one of ivSelect or ivUnselect is visible.
            binding.ivLoading.isVisible = item.isLoading
            binding.ivSelect.isVisible = item.isSelect && !item.isLoading
            binding.ivSelect.backgroundTintList = colorStateList(
                pref.globalColorPrimary
            )
            binding.ivUnselect.isVisible = !(item.isSelect || item.isLoading)
            binding.root.setOnClickWithDebounce {
                // A tap on an item with a null id does nothing.
                item.item.id?.let {
                    listener.onItemClicked(it)
                }
            }
            binding.tvName.text = item.item.name.orEmpty()
        }
    }
    class ErrorViewHolder(
        binding: VhSearchByEarthza555xxErrorBinding,
        listener : SearchFilterSubLevelListener
        ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Set once at creation because the error row has no per-item data to rebind.
            binding.ivRefresh.setOnClickWithDebounce() {
                listener.onErrorClicked()
            }
        }
    }
    class LoadingViewHolder(binding : VhSearchByEarthza555xxLoadingBinding) : RecyclerView.ViewHolder(binding.root) {}
}
