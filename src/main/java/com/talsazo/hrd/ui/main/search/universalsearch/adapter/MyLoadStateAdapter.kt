/*
 * Supplies the footer or header row for a paged list; every load state it is asked to show gets
 * the same progress row, because binding ignores loadState.
 */
package com.talsazo.hrd.ui.main.search.universalsearch.adapter

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import com.talsazo.hrd.base.BaseProgressViewHolder

class MyLoadStateAdapter(

) : LoadStateAdapter<BaseProgressViewHolder>() {
    override fun onBindViewHolder(holder: BaseProgressViewHolder, loadState: LoadState) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): BaseProgressViewHolder {
        return BaseProgressViewHolder.from(parent)
    }
}
