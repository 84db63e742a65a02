/*
 * A RecyclerView row that shows a loading spinner: from() inflates the loading layout without
 * attaching it, and bind() sets its progress bar to indeterminate.
 */
package com.talsazo.hrd.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.databinding.ViewLoadingItemBinding

class BaseProgressViewHolder(private val binding: ViewLoadingItemBinding): RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun from(parent: ViewGroup): BaseProgressViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToParent is false because RecyclerView adds the row to the parent itself.
            val binding = ViewLoadingItemBinding.inflate(inflater, parent, false)
            return BaseProgressViewHolder(binding)
        }
    }
    fun bind(){
        binding.progressBar.isIndeterminate = true
    }

}
