/*
 * Supplies the footer row for a paged RecyclerView: onCreateViewHolder inflates the progress
 * layout into a ViewHolder, and onBindViewHolder sets its bar spinning indeterminately.
 */
package com.talsazo.hrd.custom.view.recyclerview.loading

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.databinding.VhPagingLoadingBinding

/**
 * The footer of a paged list: a progress row while the next page loads.
 */
class PagingLoadingAdapter : LoadStateAdapter<PagingLoadingAdapter.ViewHolder>() {

    /**
     * loadState is ignored, so under the library default, which shows this row for both Loading
     * and Error, both states display the same spinner.
     */
    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) {
        holder.binding.progressBar.isIndeterminate = true
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ViewHolder =
        ViewHolder(VhPagingLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class ViewHolder(val binding: VhPagingLoadingBinding) : RecyclerView.ViewHolder(binding.root)
}
