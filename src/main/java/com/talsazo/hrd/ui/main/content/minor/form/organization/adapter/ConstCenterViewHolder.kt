/*
 * Inflates one cost-center row and fills it from a CostCenter, showing its code and display name
 * and reporting a debounced tap on the whole row through the callback given at creation.
 */
package com.talsazo.hrd.ui.main.content.minor.form.organization.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.data.model.response.filter.CostCenter
import com.talsazo.hrd.databinding.VhConstCenterBinding

class ConstCenterViewHolder(
    private val binding: VhConstCenterBinding,
    private val onItemSelected: (CostCenter) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: CostCenter) {
        binding.code.text = data.code
        binding.name.text = data.nameDisplay
        // Each bind replaces the row's click listener, so a recycled row reports the item it now
        // shows rather than an earlier one.
        itemView.setOnClickWithDebounce { onItemSelected(data) }
    }

    companion object {
        fun from(parent: ViewGroup, onItemSelected: (CostCenter) -> Unit): ConstCenterViewHolder {
            val binding =
                VhConstCenterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ConstCenterViewHolder(binding, onItemSelected)
        }
    }

}
